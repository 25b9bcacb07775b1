/*
 * Renders a booking confirmation page: a scrollable column with an illustration, a title, a
 * subtitle and a summary card, with a button fixed below it. The screen leaves only through the
 * newRoute callback. System back sends the home route and the button sends the bookings route.
 * BookingSummaryCard lays out three label/value pairs through SummaryRow and takes its values as
 * ready-made strings, so any formatting must happen before they are passed in.
 */
package com.galvara.app.mainScreen.subScreens.saloon.bookingComplete

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.Regular
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.booking_confirmed_title
import galvara.composeapp.generated.resources.booking_id
import galvara.composeapp.generated.resources.booking_summary
import galvara.composeapp.generated.resources.booking_thank_you_subtitle
import galvara.composeapp.generated.resources.date_and_time
import galvara.composeapp.generated.resources.ic_booking_complete
import galvara.composeapp.generated.resources.my_bookings
import galvara.composeapp.generated.resources.total_inc_vat

/**
 * Top-level values are created once, so every recomposition of the summary card reuses the same
 * shape and colour.
 */
private val SummaryCardShape = RoundedCornerShape(16.dp)
private val SummaryCardBg = Color(0xFFF5F7FA)

/**
 * Booking confirmed screen shown after the user completes the saloon booking
 * flow. Back returns the user to [DashboardSubScreen.LaunchHomeScreenFlow];
 * the button opens [DashboardSubScreen.LaunchBookingsFlow].
 */
@Composable
fun SaloonBookingCompleteScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    // Back returns to Home.
    val onHomeClick = remember(newRoute) {
        { newRoute(DashboardSubScreen.LaunchHomeScreenFlow.route) }
    }
    // While this composable is in composition, BackHandler intercepts system back. The lambda is
    // remembered with newRoute as its key, so the same instance is reused until the callback
    // itself changes.
    BackHandler(onBack = onHomeClick)

    // The outer column splits the height between the scrolling content and the button.
    // navigationBarsPadding keeps the button above the system navigation bar while the white
    // background still fills the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding(),
    ) {
        // weight(1f) gives this column whatever height the button leaves, so long content scrolls
        // here instead of pushing the button off screen. Padding comes after verticalScroll, so
        // the 24dp inset scrolls with the content.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer is as tall as the status bar, so the content starts below it. Because it
            // sits inside the scrolling column, it scrolls away with the content.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(48.dp))

            // A null contentDescription marks the illustration as decorative for accessibility
            // services, and the title text below carries the meaning.
            Image(
                painter = painterResource(Res.drawable.ic_booking_complete),
                contentDescription = null,
                modifier = Modifier.size(160.dp),
            )

            Spacer(Modifier.height(28.dp))

            Text(
                text = stringResource(Res.string.booking_confirmed_title),
                style = bold(TextSize20()),
                color = black,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(10.dp))

            // The extra 12dp adds to the column's 24dp, so the subtitle wraps within a narrower
            // width than the title.
            Text(
                text = stringResource(Res.string.booking_thank_you_subtitle),
                style = Regular(TextSize14()),
                color = navUnselected,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 12.dp),
            )

            Spacer(Modifier.height(28.dp))

            // Hard-coded demo values.
            BookingSummaryCard(
                bookingId = "#12345",
                dateTime = "29 09 2026 10:30 AM",
                total = "GH₵ 150.50",
            )

            Spacer(Modifier.height(24.dp))
        }

        // The button sits outside the scrolling column, so it stays visible. Both paddings come
        // before height, so the button is 50dp tall and takes 66dp in total with the bottom gap.
        AppRoundedButton(
            text = stringResource(Res.string.my_bookings),
            onClick = {
                // After a booking completes the user goes to the Bookings
                // dashboard, not back to Home.
                newRoute(DashboardSubScreen.LaunchBookingsFlow.route)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .height(50.dp),
        )
    }
}

@Composable
private fun BookingSummaryCard(
    bookingId: String,
    dateTime: String,
    total: String,
) {
    // The background is drawn in the rounded shape before the padding, so the tinted area covers
    // the padding. The padding then insets the text by 16dp horizontally and 18dp vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SummaryCardBg, SummaryCardShape)
            .padding(horizontal = 16.dp, vertical = 18.dp),
    ) {
        Text(
            text = stringResource(Res.string.booking_summary),
            style = bold(TextSize16()),
            color = black,
        )
        Spacer(Modifier.height(16.dp))
        // The rows always appear in this order: ID, date and time, then total. Labels come from
        // string resources, and values are shown exactly as passed.
        SummaryRow(label = stringResource(Res.string.booking_id), value = bookingId)
        Spacer(Modifier.height(12.dp))
        SummaryRow(label = stringResource(Res.string.date_and_time), value = dateTime)
        Spacer(Modifier.height(12.dp))
        SummaryRow(label = stringResource(Res.string.total_inc_vat), value = total)
    }
}

@Composable
private fun SummaryRow(label: String, value: String) {
    // SpaceBetween pins the label to the left edge and the value to the right. Centering lines
    // them up vertically when their heights differ.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = Regular(TextSize14()),
            color = navUnselected,
        )
        Text(
            text = value,
            style = semiBold(TextSize14()),
            color = black,
        )
    }
}
