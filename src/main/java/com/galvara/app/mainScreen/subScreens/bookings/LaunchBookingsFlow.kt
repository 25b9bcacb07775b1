/*
 * Runs the bookings tab. rememberSaveable keeps the selected tab, the booking list is chosen from
 * that tab, and BookingsVM only decides whether the shimmer shows. Rows are built by
 * BookingItemContent, which receives newRoute and the showEditSheet holder. Once the holder holds
 * a status, the edit sheet at the end of LaunchBookingsFlow appears, and dismissing it clears the
 * holder. An empty tab still shows its section title, followed by a Book Now prompt that routes to
 * the home flow.
 */
package com.galvara.app.mainScreen.subScreens.bookings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.bottomSheet.bookings.EditBookingBottomSheet
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.book_now
import galvara.composeapp.generated.resources.no_bookings_prefix
import galvara.composeapp.generated.resources.past
import galvara.composeapp.generated.resources.past_bookings
import galvara.composeapp.generated.resources.upcoming
import galvara.composeapp.generated.resources.upcoming_bookings_title

/**
 * The bookings tab: Upcoming and Past, a shimmer while the bookings load, one card per booking
 * (details → BookingDetailsScreen, manage → EditBookingBottomSheet) and an empty state that leads
 * back to booking.
 */
@Composable
fun LaunchBookingsFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    val bookingsVM = koinViewModel<BookingsVM>()
    // rememberSaveable keeps the chosen tab across configuration changes and recreation; the enum
    // value is saved directly.
    var selectedTab by rememberSaveable { mutableStateOf(BookingTab.Upcoming) }
    // Holds the booking whose edit sheet is open, or null when none is. It is kept as a
    // MutableState object rather than a delegated var, so the same holder can be handed to
    // BookingItemContent and written from there.
    val showEditSheet = remember { mutableStateOf<BookingDisplayStatus?>(null) }

    // Upcoming holds one booking in each display status; none has finished yet, so Past is empty.
    val bookings = if (selectedTab == BookingTab.Upcoming) BookingDisplayStatus.entries else emptyList()
    // remember compares its keys with equals, so switching tabs (all entries versus an empty list)
    // builds a new content object, while recompositions on the same tab reuse it.
    val itemContent = remember(bookings, newRoute) { BookingItemContent(bookings, newRoute, showEditSheet) }

    Column(modifier = Modifier.fillMaxSize().background(white)) {
        // Together these spacers reserve the status bar height plus toolBarHeight, so the tabs
        // start below the toolbar area.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(Modifier.height(toolBarHeight))

        BookingTabRow(selected = selectedTab, onSelect = { selectedTab = it })

        // Only the list area swaps to the shimmer; the tab row above stays usable while loading.
        if (bookingsVM.isShimmerLoading) {
            BookingsScreenShimmer()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The title is its own item, so it scrolls away with the cards and takes the same
                // 14 dp spacing.
                item {
                    Text(
                        text = stringResource(
                            if (selectedTab == BookingTab.Upcoming) Res.string.upcoming_bookings_title else Res.string.past_bookings
                        ),
                        style = semiBold(TextSize16()),
                        color = black
                    )
                }
                // On an empty tab the prompt becomes the second item; the items call below then
                // adds nothing, since count is 0.
                if (bookings.isEmpty()) {
                    item { NoBookings(onBookNow = { newRoute(DashboardSubScreen.LaunchHomeScreenFlow.route) }) }
                }
                // Each row's key is its status's routeKey, so list state follows a booking rather
                // than a position. LazyColumn rejects duplicate keys, so routeKey must differ
                // between statuses. Each row's content is produced by calling itemContent with the
                // row index.
                items(
                    count = bookings.size,
                    key = ItemKeyAt({ (it as BookingDisplayStatus).routeKey }, bookings),
                    contentType = ItemContentTypeAt(ItemNullContentType, bookings),
                ) { index ->
                    with(itemContent) { invoke(index) }
                }
            }
        }
    }

    // The sheet gets the selected booking's routeKey. onNavigate is newRoute itself, so routing
    // from the sheet uses the same navigator as the cards.
    showEditSheet.value?.let { booking ->
        EditBookingBottomSheet(
            bookingKey = booking.routeKey,
            onDismiss = { showEditSheet.value = null },
            onNavigate = newRoute
        )
    }
}

/**
 * Draws one equal-width column per BookingTab entry, so a new entry adds a tab. Any tab other than
 * Upcoming shows the Past label.
 */
@Composable
private fun BookingTabRow(selected: BookingTab, onSelect: (BookingTab) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        BookingTab.entries.forEach { tab ->
            val isSelected = tab == selected
            // The whole column, label and underline, is the tap target; tapping the selected tab
            // just reports it again.
            Column(
                modifier = Modifier.weight(1f).onClicked { onSelect(tab) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(if (tab == BookingTab.Upcoming) Res.string.upcoming else Res.string.past),
                    style = if (isSelected) bold(TextSize14()) else Medium(TextSize14()),
                    color = if (isSelected) navSelected else navUnselected,
                    modifier = Modifier.padding(vertical = 12.dp)
                )
                // The selected tab is underlined in the accent colour, the other by the plain rule.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(if (isSelected) 2.dp else 1.dp)
                        .background(if (isSelected) navSelected else borderColor)
                )
            }
        }
    }
}

/**
 * The empty state: a centred prompt 60 dp below the title, then a fixed 180 × 46 dp Book Now
 * button that runs onBookNow.
 */
@Composable
private fun NoBookings(onBookNow: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 60.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.no_bookings_prefix),
            style = Regular(TextSize14()),
            color = txtColor2,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(20.dp))
        AppRoundedButton(
            text = stringResource(Res.string.book_now),
            modifier = Modifier.width(180.dp).height(46.dp),
            onClick = onBookNow
        )
    }
}
