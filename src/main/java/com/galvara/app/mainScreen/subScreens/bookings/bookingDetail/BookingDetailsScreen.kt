/*
 * Builds the booking detail page as one vertically scrolling column: a coloured header, an id card
 * pulled up over it, a help row, a notice strip, and padded cards for the professional, details
 * and price. Apart from the status title, the values shown come from string resources, so only the
 * passed BookingDisplayStatus changes what appears. Five remembered flags each open one bottom
 * sheet; a click handler sets a flag and that sheet's onDismiss clears it. The scroll position
 * drives the dashboard toolbar's glass background through DashboardViewModel, and while BookingsVM
 * reports loading only BookingDetailsShimmer is drawn.
 */
package com.galvara.app.mainScreen.subScreens.bookings.bookingDetail

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvara.app.common.bottomSheet.bookings.BookingDetailBottomSheet
import com.galvara.app.common.bottomSheet.bookings.CancellationReschedulePolicyBottomSheet
import com.galvara.app.common.bottomSheet.bookings.EditBookingBottomSheet
import com.galvara.app.common.bottomSheet.bookings.StatusDetailBottomSheet
import com.galvara.app.common.bottomSheet.support.RequestSupportCallbackBottomSheet
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookings.BookingDisplayStatus
import com.galvara.app.mainScreen.subScreens.bookings.BookingsVM
import com.galvara.app.mainScreen.subScreens.bookings.title
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.giftTopColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.booking_confirmed_message
import galvara.composeapp.generated.resources.booking_date_and_time
import galvara.composeapp.generated.resources.booking_date_value
import galvara.composeapp.generated.resources.booking_details
import galvara.composeapp.generated.resources.booking_fuel_value
import galvara.composeapp.generated.resources.booking_id
import galvara.composeapp.generated.resources.booking_kind_word
import galvara.composeapp.generated.resources.booking_professional_assigned_message_line1
import galvara.composeapp.generated.resources.booking_professional_assigned_message_line2
import galvara.composeapp.generated.resources.booking_professional_name
import galvara.composeapp.generated.resources.booking_professional_rating
import galvara.composeapp.generated.resources.booking_reference_value
import galvara.composeapp.generated.resources.booking_service
import galvara.composeapp.generated.resources.booking_service_fee_value
import galvara.composeapp.generated.resources.booking_status
import galvara.composeapp.generated.resources.booking_subtotal_value
import galvara.composeapp.generated.resources.booking_total_value
import galvara.composeapp.generated.resources.call
import galvara.composeapp.generated.resources.cancellation_policy
import galvara.composeapp.generated.resources.chat
import galvara.composeapp.generated.resources.help
import galvara.composeapp.generated.resources.ic_account_chevron
import galvara.composeapp.generated.resources.ic_account_settings
import galvara.composeapp.generated.resources.ic_call
import galvara.composeapp.generated.resources.ic_chat
import galvara.composeapp.generated.resources.ic_support
import galvara.composeapp.generated.resources.ic_tick_confirmed
import galvara.composeapp.generated.resources.ic_warning
import galvara.composeapp.generated.resources.manage_this_booking
import galvara.composeapp.generated.resources.mens_salon
import galvara.composeapp.generated.resources.price_details
import galvara.composeapp.generated.resources.prof1
import galvara.composeapp.generated.resources.professional_details
import galvara.composeapp.generated.resources.service_fee
import galvara.composeapp.generated.resources.show_more
import galvara.composeapp.generated.resources.subtotal
import galvara.composeapp.generated.resources.temp_fuel_surcharge
import galvara.composeapp.generated.resources.total_incl_vat

/**
 * Value colour of the status row in DetailsCard.
 */
private val ConfirmedGreen = Color(0xFF268657)
/**
 * Background of the full-width notice strip under the help row.
 */
private val KindWordBg = Color(0xFFFEEFD1)
/**
 * Shared by the professional, details and price cards, so all three get the same 10 dp corners.
 */
private val SectionShape = RoundedCornerShape(10.dp)

/** Distance the booking id card is drawn up over the header, as in BookingDetailsShimmer. */
private val HeaderOverlap = 35.dp

/**
 * One booking: its id card with the status (→ status sheet), help (→ support call-back), the
 * professional with call and chat once one is assigned, the details (→ details sheet), policy and
 * manage (→ edit sheet) rows and the price breakdown.
 */
@Composable
fun BookingDetailsScreen(
    bookingStatus: BookingDisplayStatus,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    // Resolved through Koin; this screen reads only its isShimmerLoading flag.
    val bookingsVM = koinViewModel<BookingsVM>()
    // Needed only to start the dialer from the call button.
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // derivedStateOf turns the pixel offset into a boolean, so readers recompose only when it
    // flips between 0 and above 0, not on every scrolled pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Each flag is set by one click handler and cleared only by its own sheet's onDismiss; the
    // sheets are composed at the end of this function.
    var showStatusSheet by remember { mutableStateOf(false) }
    var showDetailSheet by remember { mutableStateOf(false) }
    var showSupportSheet by remember { mutableStateOf(false) }
    var showPolicySheet by remember { mutableStateOf(false) }
    var showEditSheet by remember { mutableStateOf(false) }

    // Glass toolbar only while scrolled; reset on leaving so the next screen starts without it.
    LaunchedEffect(isScrolled) { dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled) }
    DisposableEffect(Unit) {
        onDispose { dashboardViewModel.toolBarViewModel.setShowGlassBackground(false) }
    }

    // The flags and effects above are set up before this return, so they exist while loading;
    // while loading, none of the layout or sheets below is composed.
    if (bookingsVM.isShimmerLoading) {
        BookingDetailsShimmer()
        return
    }

    // navigationBarsPadding comes before verticalScroll, so the bottom inset stays outside the
    // scrolled viewport instead of scrolling with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(white)
            .verticalScroll(scrollState)
    ) {
        // The first two spacers reserve the status-bar inset and the toolbar height, so the title
        // starts below the toolbar while the header colour still fills the area behind them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(giftTopColor)
                .padding(horizontal = 20.dp)
        ) {
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(toolBarHeight))
            Spacer(Modifier.height(5.dp))
            Text(text = stringResource(Res.string.booking_details), style = bold(TextSize24()), color = white)
            // The id card is drawn into this gap: with HeaderOverlap at 35 dp, 53 − 35 = 18 dp of
            // header colour stays visible between the title and the card's top edge.
            Spacer(Modifier.height(53.dp))
        }

        // The click only raises a flag; the status sheet itself is composed after the column.
        BookingIdCard(bookingStatus, onStatusClick = { showStatusSheet = true })

        // The card is only drawn higher, so its slot leaves a gap of the overlap below it.
        Spacer(Modifier.height(10.dp))
        // This row sits outside the padded column below, so it gets its own 20 dp side padding,
        // which ActionRow applies outside its clickable area.
        ActionRow(Res.drawable.ic_support, stringResource(Res.string.help), Modifier.padding(horizontal = 20.dp)) {
            showSupportSheet = true
        }
        Spacer(Modifier.height(10.dp))

        // Placed outside the padded column so the strip's background runs edge to edge.
        Row(
            modifier = Modifier.fillMaxWidth().background(KindWordBg).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // The heart glyph is added in code and is not part of the string resource.
            Text(text = "♥ " + stringResource(Res.string.booking_kind_word), style = Regular(TextSize12()), color = txtColor2)
        }

        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Spacer(Modifier.height(18.dp))
            // The contact card appears only for ProfessionalAssigned; for any other status the
            // details card follows the 18 dp spacer directly.
            if (bookingStatus == BookingDisplayStatus.ProfessionalAssigned) {
                // Call fires an ACTION_DIAL intent, which opens the dialer without placing a call;
                // the new-task flag lets startActivity work even if the context is not an
                // Activity. Chat builds the chat route from the status's routeKey and hands it to
                // newRoute.
                ProfessionalCard(
                    onCall = { context.startActivity(Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
                    onChat = { newRoute(DashboardSubScreen.ChatScreen.createRoute(bookingStatus.routeKey)) }
                )
                Spacer(Modifier.height(18.dp))
            }
            // Show more only raises the detail-sheet flag; the card itself does not know about the
            // sheet.
            DetailsCard(bookingStatus, onShowMore = { showDetailSheet = true })
            Spacer(Modifier.height(8.dp))
            // Both action rows inherit the column's 20 dp padding, so, unlike the help row, they
            // need no modifier.
            ActionRow(Res.drawable.ic_warning, stringResource(Res.string.cancellation_policy)) { showPolicySheet = true }
            ActionRow(Res.drawable.ic_account_settings, stringResource(Res.string.manage_this_booking)) { showEditSheet = true }
            Spacer(Modifier.height(8.dp))
            // Takes no arguments; every amount it shows comes from string resources.
            PriceCard()
            Spacer(Modifier.height(28.dp))
        }
    }

    // Composed after the scroll column, so no sheet is part of the scrolling content; each one
    // stays until its onDismiss clears its flag.
    if (showStatusSheet) StatusDetailBottomSheet(onDismiss = { showStatusSheet = false })
    if (showDetailSheet) BookingDetailBottomSheet(onDismiss = { showDetailSheet = false })
    if (showSupportSheet) RequestSupportCallbackBottomSheet(onDismiss = { showSupportSheet = false })
    if (showPolicySheet) CancellationReschedulePolicyBottomSheet(onDismiss = { showPolicySheet = false })
    // The edit sheet also gets the route key and newRoute, so it can navigate away on its own.
    if (showEditSheet) EditBookingBottomSheet(bookingStatus.routeKey, onDismiss = { showEditSheet = false }, onNavigate = newRoute)
}

/**
 * Shows the reference, a tappable status title and a message chosen by status. Padding comes
 * before offset, so the 20 dp side margins hold and the whole card is shifted up by HeaderOverlap;
 * the 8 dp elevation shadow sets it apart from the header it covers.
 */
@Composable
private fun BookingIdCard(status: BookingDisplayStatus, onStatusClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).offset(y = -HeaderOverlap),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = stringResource(Res.string.booking_id) + ": " + stringResource(Res.string.booking_reference_value),
                style = Regular(TextSize12()),
                color = txtColor2
            )
            Spacer(Modifier.height(6.dp))
            // Only the status title and chevron respond to taps, not the whole card.
            Row(modifier = Modifier.onClicked(onStatusClick), verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(status.title), style = bold(TextSize16()), color = navSelected)
                Spacer(Modifier.width(4.dp))
                Image(
                    painter = painterResource(Res.drawable.ic_account_chevron),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(navSelected)
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = if (status == BookingDisplayStatus.Confirmed) {
                        stringResource(Res.string.booking_confirmed_message)
                    } else {
                        stringResource(Res.string.booking_professional_assigned_message_line1) + "\n" +
                            stringResource(Res.string.booking_professional_assigned_message_line2)
                    },
                    style = Regular(TextSize14()),
                    color = navUnselected,
                    lineHeight = 20.sp,
                    modifier = Modifier.weight(1f)
                )
                // weight(1f) on the message leaves the 12 dp gap and the 40 dp tick at fixed
                // widths, and the message wraps in the width that remains.
                Spacer(Modifier.width(12.dp))
                Image(painter = painterResource(Res.drawable.ic_tick_confirmed), contentDescription = null, modifier = Modifier.size(40.dp))
            }
        }
    }
}

/**
 * Photo, name and rating come from fixed resources; only the call and chat callbacks vary. The two
 * buttons share the bottom row through RowScope weight.
 */
@Composable
private fun ProfessionalCard(onCall: () -> Unit, onChat: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().background(simpleInputFieldBackground, SectionShape).padding(16.dp)) {
        Text(text = stringResource(Res.string.professional_details), style = Medium(TextSize14()), color = black)
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(Res.drawable.prof1),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(44.dp).clip(CircleShape)
            )
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(Res.string.booking_professional_name), style = bold(TextSize16()), color = black)
                Text(text = "★ " + stringResource(Res.string.booking_professional_rating), style = Regular(TextSize12()), color = navUnselected)
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            ContactButton(Res.drawable.ic_call, stringResource(Res.string.call), onCall)
            ContactButton(Res.drawable.ic_chat, stringResource(Res.string.chat), onChat)
        }
    }
}

/**
 * A RowScope extension so it can use weight(1f); in the 10 dp spaced row, each of the two buttons
 * gets half the width minus 5 dp. RoundedCornerShape(50) means 50 percent, so at 40 dp height the
 * corners are 20 dp and the ends fully round. Clip comes before background, so the white fill is
 * cut to that pill, and the border draws the same shape.
 */
@Composable
private fun RowScope.ContactButton(icon: DrawableResource, label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .weight(1f)
            .height(40.dp)
            .clip(RoundedCornerShape(50))
            .background(white)
            .border(1.dp, borderColor, RoundedCornerShape(50))
            .onClicked(onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(text = label, style = bold(TextSize14()), color = black)
    }
}

/**
 * The status value comes from status.title; service and date are fixed resources. Show more is
 * aligned to the card's end and only calls onShowMore.
 */
@Composable
private fun DetailsCard(status: BookingDisplayStatus, onShowMore: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().background(simpleInputFieldBackground, SectionShape).padding(16.dp)) {
        Text(text = stringResource(Res.string.booking_details), style = Medium(TextSize14()), color = black)
        Spacer(Modifier.height(16.dp))
        DetailRow(stringResource(Res.string.booking_status), stringResource(status.title), valueColor = ConfirmedGreen)
        DetailRow(stringResource(Res.string.booking_service), stringResource(Res.string.mens_salon))
        DetailRow(stringResource(Res.string.booking_date_and_time), stringResource(Res.string.booking_date_value))
        Text(
            text = stringResource(Res.string.show_more),
            modifier = Modifier.align(Alignment.End).onClicked(onShowMore),
            style = Medium(TextSize14()),
            color = navSelected
        )
    }
}

@Composable
private fun PriceCard() {
    Column(modifier = Modifier.fillMaxWidth().background(simpleInputFieldBackground, SectionShape).padding(16.dp)) {
        Text(text = stringResource(Res.string.price_details), style = Medium(TextSize14()), color = black)
        Spacer(Modifier.height(16.dp))
        DetailRow(stringResource(Res.string.subtotal), stringResource(Res.string.booking_subtotal_value))
        DetailRow(stringResource(Res.string.service_fee), stringResource(Res.string.booking_service_fee_value))
        DetailRow(stringResource(Res.string.temp_fuel_surcharge), stringResource(Res.string.booking_fuel_value))
        // The divider follows the fuel row's 12 dp bottom padding, and the 12 dp spacer after it
        // matches that, so the line sits centred between the fuel and total rows.
        Box(Modifier.fillMaxWidth().height(1.dp).background(borderColor))
        Spacer(Modifier.height(12.dp))
        DetailRow(stringResource(Res.string.total_incl_vat), stringResource(Res.string.booking_total_value), valueColor = black, emphasised = true)
    }
}

/**
 * SpaceBetween puts the label at the start and the value at the end. Each row adds 12 dp below
 * itself, so stacked rows are spaced without spacers. emphasised makes both texts bold and the
 * label black; valueColor applies only to the value and defaults to black.
 */
@Composable
private fun DetailRow(label: String, value: String, valueColor: Color = black, emphasised: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, style = if (emphasised) bold(TextSize14()) else Regular(TextSize14()), color = if (emphasised) black else txtColor2)
        Text(text = value, style = if (emphasised) bold(TextSize14()) else Medium(TextSize14()), color = valueColor)
    }
}

/**
 * The caller's modifier is applied first, so any padding passed in lies outside the clickable
 * area. The 12 dp vertical padding comes after onClicked and so lies inside it, which makes the
 * tap target taller than the content. The title's weight(1f) pushes the chevron to the end.
 */
@Composable
private fun ActionRow(icon: DrawableResource, title: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .onClicked(onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(10.dp))
        Text(text = title, modifier = Modifier.weight(1f), style = bold(TextSize16()), color = black)
        Image(painter = painterResource(Res.drawable.ic_account_chevron), contentDescription = null, modifier = Modifier.size(16.dp))
    }
}
