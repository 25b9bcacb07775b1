/*
 * Shows a confirmation screen made of a scrollable column (status-bar spacer, image, title,
 * subtitle and a summary card) with a full-width button pinned below it. ThanksScreenFlow builds
 * the layout and passes three strings to BookingSummaryCard, which turns each into a label/value
 * line through SummaryRow. The screen leaves only through the newRoute callback: system back sends
 * the LaunchHomeScreenFlow route, and the button sends the OrderCompleteScreen route. No state is
 * kept here apart from the scroll position and the remembered back lambda.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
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
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.Regular
import com.galvara.app.theme.bold
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.black
import com.galvara.app.theme.navUnselected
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
 * Light grey fill for the summary card, drawn inside SummaryCardShape so the fill has rounded
 * corners.
 */
private val SummaryCardBg = Color(0xFFF5F7FA)
/**
 * 16dp corner radius used by the card background; the card's padding is applied after the
 * background, so the text sits inside the filled shape.
 */
private val SummaryCardShape = RoundedCornerShape(16.dp)

@Composable
fun ThanksScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // remember keyed on newRoute keeps the same lambda across recompositions; when a different
    // newRoute instance arrives, a new lambda that calls it is built.
    val handleBack = remember(newRoute) {
        { newRoute(DashboardSubScreen.LaunchHomeScreenFlow.route) }
    }
    // Replaces the default system back behaviour with navigation to the home screen route.
    BackHandler(onBack = handleBack)
    // The outer column fills the screen, and navigationBarsPadding keeps the bottom button clear
    // of the system navigation bar.
    Column(
        Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // weight(1f) gives this column all the height the button does not take, so only this part
        // scrolls and the button stays fixed at the bottom.
        Column(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The outer column pads only for the navigation bar, so this spacer pushes the content
            // below the status bar inset.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(48.dp))
            // A null contentDescription marks the image as decorative for accessibility services;
            // the title text below carries the message.
            Image(
                painter = painterResource(Res.drawable.ic_booking_complete),
                contentDescription = null,
                modifier = Modifier.size(160.dp)
            )
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(Res.string.booking_confirmed_title),
                style = bold(TextSize20()),
                color = black,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(Res.string.booking_thank_you_subtitle),
                style = Regular(TextSize14()),
                color = navUnselected,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 12.dp)
            )
            Spacer(modifier = Modifier.height(28.dp))
            // The card receives fixed literal strings and formats none of them, so they appear
            // exactly as written here.
            BookingSummaryCard(
                bookingId = "#12345",
                dateTime = "29 09 2026 10:30 AM",
                total = "GH₵ 150.50"
            )
            Spacer(modifier = Modifier.height(24.dp))
        }

        // This button sits outside the scrolling column, so it stays visible however long the
        // content is; its 16dp bottom padding is added on top of the navigation bar padding.
        AppRoundedButton(
            stringResource(Res.string.my_bookings),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .height(50.dp)
        ) {
            // The button opens the OrderCompleteScreen route, unlike back, which goes to
            // LaunchHomeScreenFlow.
            newRoute(DashboardSubScreen.OrderCompleteScreen.route)
        }
    }
}

/**
 * Draws a heading and three label/value rows on a rounded grey background, showing each value
 * string unchanged.
 */
@Composable
private fun BookingSummaryCard(
    bookingId: String,
    dateTime: String,
    total: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SummaryCardBg, SummaryCardShape)
            .padding(horizontal = 16.dp, vertical = 18.dp)
    ) {
        Text(
            text = stringResource(Res.string.booking_summary),
            style = bold(TextSize16()),
            color = black
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each label comes from a string resource, while each value is the caller's raw string.
        SummaryRow(stringResource(Res.string.booking_id), bookingId)
        Spacer(modifier = Modifier.height(12.dp))
        SummaryRow(stringResource(Res.string.date_and_time), dateTime)
        Spacer(modifier = Modifier.height(12.dp))
        SummaryRow(stringResource(Res.string.total_inc_vat), total)
    }
}

/**
 * SpaceBetween places the label at the left edge and the value at the right edge; no maxLines is
 * set, so long strings wrap instead of being cut off.
 */
@Composable
private fun SummaryRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = Regular(TextSize14()),
            color = navUnselected
        )
        Text(
            text = value,
            style = semiBold(TextSize14()),
            color = black
        )
    }
}
