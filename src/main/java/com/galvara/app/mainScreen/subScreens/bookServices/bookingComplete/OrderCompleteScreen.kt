/*
 * Draws the booking confirmation screen: a colored header holding the "Order placed" title, a
 * white card pulled up so it overlaps that header, a banner, a booking details card, and a row
 * that opens the booking details route. OrderCompleteScreen holds two booleans that open the
 * booking-detail and status bottom sheets. It keeps the dashboard toolbar's glass background in
 * step with whether the scroll position has left zero, and clears it when the screen leaves
 * composition. While the Koin-supplied OrderCompleteVM reports shimmer loading, only the
 * placeholder is drawn. Apart from the heart glyph, every displayed string is a resource lookup.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.compose.viewmodel.koinViewModel
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import com.galvara.app.common.bottomSheet.bookings.BookingDetailBottomSheet
import com.galvara.app.common.bottomSheet.bookings.StatusDetailBottomSheet
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookings.BookingDisplayStatus
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.bold
import com.galvara.app.theme.black
import com.galvara.app.theme.giftTopColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_account_chevron
import galvara.composeapp.generated.resources.ic_account_settings
import galvara.composeapp.generated.resources.ic_calendar_black
import galvara.composeapp.generated.resources.ic_clock_black
import galvara.composeapp.generated.resources.ic_tick_confirmed
import galvara.composeapp.generated.resources.booking_confirmed_message
import galvara.composeapp.generated.resources.booking_confirmed_status
import galvara.composeapp.generated.resources.booking_date_and_time
import galvara.composeapp.generated.resources.booking_date_value
import galvara.composeapp.generated.resources.booking_details
import galvara.composeapp.generated.resources.booking_kind_word
import galvara.composeapp.generated.resources.booking_reference_value
import galvara.composeapp.generated.resources.booking_service
import galvara.composeapp.generated.resources.booking_status
import galvara.composeapp.generated.resources.mens_salon
import galvara.composeapp.generated.resources.manage_this_booking
import galvara.composeapp.generated.resources.order_placed
import galvara.composeapp.generated.resources.order_placed_day
import galvara.composeapp.generated.resources.order_placed_time_slot
import galvara.composeapp.generated.resources.reference_code
import galvara.composeapp.generated.resources.show_more

/**
 * Colors used only in this file: the green marks the status value in the details card, the next
 * two color the banner, and the pink colors the heart glyph.
 */
private val ConfirmedGreen = Color(0xFF268657)
private val KindWordBg = Color(0xFFFEEFD1)
private val KindWordText = Color(0xFF656565)
private val HeartColor = Color(0xFFFF4B7D)

/**
 * Used only for the details card's background; the confirmed card sets its own 12dp corners.
 */
private val SectionShape = RoundedCornerShape(10.dp)

// How far the confirmed card overlaps the header above it.
private val HeaderOverlap = 35.dp
/**
 * Also used as the gap below the confirmed card and below the banner, so changing it moves three
 * spacings at once.
 */
private val TitleToCardGap = 18.dp

/** Shifts content up by [amount] and shrinks its layout height by the same amount. */
private fun Modifier.overlapUp(amount: Dp): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Capping at the measured height keeps the reported height from going negative. For example,
    // 35dp at density 2 is 70px: a 300px card reports 230px, while a 50px card would overlap by
    // only 50px and report 0.
    val overlapPx = amount.roundToPx().coerceAtMost(placeable.height)
    // The reported height is reduced by the overlap, so the next sibling in the Column starts
    // right at the card's visible bottom edge instead of 35dp lower.
    layout(placeable.width, placeable.height - overlapPx) {
        // A negative y draws the card above its own slot, into the header. Because the Column
        // places the card after the header, the card is drawn on top of it.
        placeable.place(0, -overlapPx)
    }
}

/**
 * newRoute takes a route string. The back press and the manage row both navigate through it.
 */
@Composable
fun OrderCompleteScreen(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    val orderCompleteVM = koinViewModel<OrderCompleteVM>()
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers react only when the boolean flips, not on every scrolled pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    var showBookingDetailSheet by remember { mutableStateOf(false) }
    var showStatusSheet by remember { mutableStateOf(false) }

    // Keyed on newRoute, so BackHandler gets the same lambda instance until the caller supplies a
    // different callback.
    val navigateToHome: () -> Unit = remember(newRoute) {
        { newRoute(DashboardSubScreen.LaunchHomeScreenFlow.route) }
    }

    // Back presses are intercepted and sent to the home flow route instead of being handled by the
    // default back behavior.
    BackHandler(onBack = navigateToHome)

    // Glass toolbar background only while the content is scrolled.
    LaunchedEffect(isScrolled) {
        // The effect restarts on each flip of isScrolled and pushes the new value to the shared
        // toolbar state.
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // Keyed on Unit, so it is set up once. Its dispose step resets the glass flag, so a scrolled
    // state does not linger on the toolbar after this screen is gone.
    DisposableEffect(Unit) {
        onDispose { dashboardViewModel.toolBarViewModel.setShowGlassBackground(false) }
    }

    // The back handler and toolbar effects are registered before this early return, so they stay
    // active during loading. The bottom sheets are skipped until loading ends, but their
    // remembered flags survive.
    if (orderCompleteVM.isShimmerLoading) {
        OrderCompleteShimmer()
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(white)
    ) {
        // weight(1f) gives the scrolling column all height left inside the outer column.
        // scrollState is the same state that drives isScrolled.
        Column(modifier = Modifier.weight(1f).verticalScroll(scrollState)) {

            // ── Header: status bar + toolbar + "Order placed" title ────────────
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(giftTopColor)
                    .padding(horizontal = 20.dp)
            ) {
                // The header's color starts at the very top of the screen. These three spacers
                // keep the title below the status-bar inset, the toolbar height and a further 5dp.
                Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                Spacer(Modifier.height(toolBarHeight))
                Spacer(Modifier.height(5.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.string.order_placed),
                    style = bold(TextSize24()),
                    color = white,
                    textAlign = TextAlign.Start
                )
                // Leave room under the title for the card to hang into the header.
                Spacer(Modifier.height(TitleToCardGap + HeaderOverlap))
            }

            // ── Booking confirmed card, overlapping the header ───────────────
            OrderConfirmedCard(
                modifier = Modifier
                    .overlapUp(HeaderOverlap)
                    .padding(horizontal = 20.dp),
                onStatusClick = { showStatusSheet = true }
            )

            // Same gap as between the title and the card, placed below the card.
            Spacer(Modifier.height(TitleToCardGap))

            // Sits outside the 20dp-padded columns, so the banner runs edge to edge.
            KindWordBanner()

            Spacer(Modifier.height(TitleToCardGap))

            // ── Booking details + manage ────────────────────────
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                // Tapping "show more" only sets the flag; the sheet itself is composed at the end
                // of OrderCompleteScreen.
                BookingDetailsCard(onShowMore = { showBookingDetailSheet = true })

                Spacer(Modifier.height(8.dp))

                // Horizontal padding is zeroed because the enclosing column already pads by 20dp.
                // The route is built from the Confirmed status's route key.
                ActionRow(
                    icon = Res.drawable.ic_account_settings,
                    title = stringResource(Res.string.manage_this_booking),
                    onClick = {
                        newRoute(
                            DashboardSubScreen.BookingDetailsScreen.createRoute(
                                BookingDisplayStatus.Confirmed.routeKey
                            )
                        )
                    },
                    horizontalPadding = 0.dp
                )

                // Bottom space so the manage row does not sit flush against the end of the scroll.
                Spacer(Modifier.height(28.dp))
            }
        }
    }

    // Each sheet is composed after the main layout while its flag is true, and its dismiss
    // callback clears that flag.
    if (showBookingDetailSheet) {
        BookingDetailBottomSheet(onDismiss = { showBookingDetailSheet = false })
    }
    if (showStatusSheet) {
        StatusDetailBottomSheet(onDismiss = { showStatusSheet = false })
    }
}

@Composable
private fun OrderConfirmedCard(modifier: Modifier = Modifier, onStatusClick: () -> Unit) {
    // The caller's modifier comes first, so overlapUp and the outer padding wrap the card;
    // fillMaxWidth is appended after them.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Status row — tappable
            Row(
                modifier = Modifier.onClicked(onStatusClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only this status text and its chevron form the tap target for the status sheet,
                // not the whole card.
                Text(
                    text = stringResource(Res.string.booking_confirmed_status),
                    style = bold(TextSize16()),
                    color = navSelected
                )
                Spacer(Modifier.width(4.dp))
                // Tinted with navSelected to match the status text. The chevron in ActionRow has
                // no tint.
                Image(
                    painter = painterResource(Res.drawable.ic_account_chevron),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(navSelected)
                )
            }

            Spacer(Modifier.height(10.dp))

            // Date + time row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both labels are fixed resource strings rather than values taken from a booking.
                DateTimeChip(icon = Res.drawable.ic_calendar_black, label = stringResource(Res.string.order_placed_day))
                DateTimeChip(icon = Res.drawable.ic_clock_black, label = stringResource(Res.string.order_placed_time_slot))
            }

            Spacer(Modifier.height(10.dp))

            // Message + check
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the message wrap within the space left after the 12dp gap and
                // the fixed 56dp tick image.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(Res.string.booking_confirmed_message),
                    style = Regular(TextSize14()),
                    color = navUnselected,
                    lineHeight = 20.sp
                )
                Spacer(Modifier.width(12.dp))
                Image(
                    painter = painterResource(Res.drawable.ic_tick_confirmed),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

@Composable
private fun DateTimeChip(icon: org.jetbrains.compose.resources.DrawableResource, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(text = label, style = Medium(TextSize14()), color = black)
    }
}

/**
 * horizontalPadding defaults to 20dp. The only caller here passes 0dp because its parent already
 * pads.
 */
@Composable
private fun ActionRow(
    icon: org.jetbrains.compose.resources.DrawableResource,
    title: String,
    onClick: () -> Unit,
    horizontalPadding: androidx.compose.ui.unit.Dp = 20.dp
) {
    // onClicked is applied before padding, so the padded area is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onClicked(onClick)
            .padding(horizontal = horizontalPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(10.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = bold(TextSize16()),
            color = black
        )
        // Trailing chevron at 16dp, drawn with its own colors.
        Image(painter = painterResource(Res.drawable.ic_account_chevron), contentDescription = null, modifier = Modifier.size(16.dp))
    }
}

@Composable
private fun KindWordBanner() {
    // Centered horizontally, with a 16dp by 12dp inner padding over a full-width tinted
    // background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(KindWordBg)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The heart is a literal glyph, not a string resource, so it does not change with
        // localization.
        Text(text = "♥", style = bold(TextSize14()), color = HeartColor)
        Spacer(Modifier.width(6.dp))
        Text(
            text = stringResource(Res.string.booking_kind_word),
            style = Regular(TextSize12()),
            color = KindWordText
        )
    }
}

@Composable
private fun BookingDetailsCard(onShowMore: () -> Unit) {
    // The rounded background is applied before the padding, so the fill also covers the 16dp
    // inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(simpleInputFieldBackground, SectionShape)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(Res.string.booking_details),
            style = Medium(TextSize14()),
            color = black
        )
        Spacer(Modifier.height(16.dp))
        // Only the status row overrides the defaults, using green and the medium weight. Every
        // value in these rows is a fixed resource string.
        DetailRow(label = stringResource(Res.string.booking_status), value = stringResource(Res.string.booking_confirmed_status), valueColor = ConfirmedGreen, valueBold = true)
        Spacer(Modifier.height(12.dp))
        DetailRow(label = stringResource(Res.string.reference_code), value = stringResource(Res.string.booking_reference_value))
        Spacer(Modifier.height(12.dp))
        DetailRow(label = stringResource(Res.string.booking_service), value = stringResource(Res.string.mens_salon))
        Spacer(Modifier.height(12.dp))
        DetailRow(label = stringResource(Res.string.booking_date_and_time), value = stringResource(Res.string.booking_date_value))
        Spacer(Modifier.height(10.dp))
        // align(End) pushes "show more" to the right within the Column. Only the text is tappable,
        // not the card.
        Text(
            text = stringResource(Res.string.show_more),
            modifier = Modifier.align(Alignment.End).onClicked(onShowMore),
            style = Medium(TextSize14()),
            color = navSelected
        )
    }
}

@Composable
private fun DetailRow(
    label: String,
    value: String,
    labelColor: Color = txtColor2,
    valueColor: Color = black,
    valueBold: Boolean = false
) {
    // SpaceBetween keeps the label at the start and the value at the end of each row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, style = Regular(TextSize14()), color = labelColor)
        // valueBold selects the Medium style rather than the bold style used in the headings.
        Text(text = value, style = if (valueBold) Medium(TextSize14()) else Regular(TextSize14()), color = valueColor)
    }
}
