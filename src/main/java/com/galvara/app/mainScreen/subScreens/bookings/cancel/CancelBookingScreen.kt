/*
 * Renders the cancel-booking page for a booking, with a shimmer placeholder while the injected
 * view model reports loading and the full layout otherwise. The layout is a title, a reschedule
 * card at the top and a cancellation policy card pushed to the bottom. Every action leaves through
 * the newRoute callback as a route string: reschedule and policy open their sub-screens, and the
 * cancel button only raises a local flag that shows a confirm dialog. Confirming in that dialog
 * pops the back stack. When the screen leaves composition, it resets the glass-background flag on
 * the shared dashboard toolbar state.
 */
package com.galvara.app.mainScreen.subScreens.bookings.cancel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.dialogue.AlertMessageDialog
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.buttonYellow
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.cancel
import galvara.composeapp.generated.resources.cancel_booking_confirm
import galvara.composeapp.generated.resources.cancel_policy_message
import galvara.composeapp.generated.resources.cancel_reschedule_pitch
import galvara.composeapp.generated.resources.cancel_this_booking
import galvara.composeapp.generated.resources.cancellation_policy
import galvara.composeapp.generated.resources.confirm
import galvara.composeapp.generated.resources.ic_reschedule_calendar
import galvara.composeapp.generated.resources.ic_warning
import galvara.composeapp.generated.resources.reschedule_booking
import galvara.composeapp.generated.resources.reschedule_option
import galvara.composeapp.generated.resources.view_our_policy

private val RescheduleCardBg = Color(0xFFFEE9D3)
private val RescheduleIconBg = Color(0xFFFFC853)
private val PolicyRed        = Color(0xFFE53935)
private val CardShape        = RoundedCornerShape(10.dp)
/**
 * A 50 percent corner radius gives fully rounded ends at any height; on the 46dp cancel button
 * each corner is 23dp, so the sides are half-circles.
 */
private val PillShape        = RoundedCornerShape(50)
private val CancelBorder     = Color(0xFFE1E1E1)

@Composable
fun CancelBookingScreen(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    // The view model comes from Koin, scoped to the nearest ViewModelStoreOwner; this screen reads
    // only its isShimmerLoading flag.
    val cancelBookingVM: CancelBookingVM = koinViewModel()

    // Plain remember keeps the dialog flag across recompositions but not across a configuration
    // change, so a rotation closes an open dialog.
    var showCancelDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, the effect is set up once when the screen enters composition. It sits before
    // the loading return, so the toolbar reset in onDispose runs even if the screen is removed
    // while still loading.
    DisposableEffect(Unit) {
        onDispose {
            dashboardViewModel.toolBarViewModel.showGlassBackground = false
        }
    }

    // Returning here skips the Column and the dialog block, so no dialog can appear during
    // loading, even if the flag was set earlier.
    if (cancelBookingVM.isShimmerLoading) {
        CancelBookingShimmer()
        return
    }

    Column(
        modifier            = Modifier.fillMaxSize().background(white).navigationBarsPadding().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These three spacers offset the content by the status-bar inset, the toolbar height and a
        // further 5dp, so the title starts below both bars.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(Modifier.height(toolBarHeight))
        Spacer(Modifier.height(5.dp))

        Text(
            text  = stringResource(Res.string.cancel_this_booking),
            color = black,
            style = bold(TextSize24())
        )

        Spacer(Modifier.height(20.dp))

        RescheduleOptionCard(
            onReschedule = { newRoute(DashboardSubScreen.RescheduleScreen.route) }
        )

        // Inside a fillMaxSize Column, the weight takes all leftover height, which pins the policy
        // card near the bottom. If the content is taller than the screen, the weight gets no space
        // and the cards simply stack.
        Spacer(Modifier.weight(1f))

        CancellationPolicyCard(
            onViewPolicy     = { newRoute(DashboardSubScreen.PolicyScreen.route) },
            onCancelBooking  = { showCancelDialog = true }
        )

        Spacer(Modifier.height(24.dp))
    }

    // The dialog is composed after the Column, outside it, so the column layout does not position
    // it. Its strings are resolved here because stringResource is composable and cannot be called
    // inside the result callback.
    if (showCancelDialog) {
        val dialogMessage     = stringResource(Res.string.cancel_booking_confirm)
        val dialogCancelText  = stringResource(Res.string.cancel)
        val dialogConfirmText = stringResource(Res.string.confirm)
        AlertMessageDialog(
            message     = dialogMessage,
            positiveButtonText = dialogConfirmText,
            negativeButtonText = dialogCancelText,
        ) { isPositive ->
            showCancelDialog = false
            // The flag is already cleared for both buttons, so the dialog closes either way. Only
            // the positive choice navigates, by sending the POPBackStack route back to the caller.
            if (isPositive) {
                newRoute(DashboardSubScreen.POPBackStack.route)
            }
        }
    }
}

// ── Reschedule Option Card ────────────────────────────────────────────────────

@Composable
private fun RescheduleOptionCard(onReschedule: () -> Unit) {
    // Modifier order matters: clip comes before background so the fill follows the rounded
    // corners, and padding comes after background so the 16dp inset is inside the coloured area.
    Column(
        modifier            = Modifier.fillMaxWidth().clip(CardShape).background(RescheduleCardBg).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment     = Alignment.CenterVertically
        ) {
            // A 40dp circle holding a 20dp icon leaves a 10dp margin on each side. The icon is
            // tinted white and has no content description, so screen readers skip it.
            Box(
                modifier         = Modifier.size(40.dp).clip(CircleShape).background(RescheduleIconBg),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter            = painterResource(Res.drawable.ic_reschedule_calendar),
                    contentDescription = null,
                    modifier           = Modifier.size(20.dp),
                    colorFilter        = ColorFilter.tint(white)
                )
            }
            Spacer(Modifier.width(12.dp))
            Text(
                text  = stringResource(Res.string.reschedule_option),
                color = black,
                style = bold(TextSize16())
            )
        }

        Spacer(Modifier.height(12.dp))

        // The 22sp line height against 14sp text adds about 8sp of leading per line, so the
        // wrapped pitch stays readable.
        Text(
            text       = stringResource(Res.string.cancel_reschedule_pitch),
            color      = txtColor2,
            lineHeight = 22.sp,
            style      = Regular(TextSize14())
        )

        Spacer(Modifier.height(16.dp))

        // A transparent shadow makes this a flat yellow pill. Its 46dp height matches the cancel
        // button below.
        AppRoundedButton(
            text        = stringResource(Res.string.reschedule_booking),
            modifier    = Modifier.fillMaxWidth().height(46.dp),
            backgroundColor = buttonYellow,
            shadowColor = Color.Transparent,
            onClick     = onReschedule
        )
    }
}

// ── Cancellation Policy Card ─────────────────────────────────────────────────

@Composable
private fun CancellationPolicyCard(
    onViewPolicy: () -> Unit,
    onCancelBooking: () -> Unit
) {
    // This card uses the same shape and modifier order as the reschedule card, with a different
    // background colour.
    Column(
        modifier            = Modifier.fillMaxWidth().clip(CardShape).background(simpleInputFieldBackground).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter            = painterResource(Res.drawable.ic_warning),
                contentDescription = null,
                modifier           = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text  = stringResource(Res.string.cancellation_policy),
                color = PolicyRed,
                style = bold(TextSize16())
            )
        }

        Spacer(Modifier.height(12.dp))

        Text(
            text       = stringResource(Res.string.cancel_policy_message),
            color      = txtColor2,
            lineHeight = 22.sp,
            style      = Regular(TextSize14())
        )

        // Because of fillMaxWidth and TextAlign.End, the link text sits at the right edge.
        // onClicked is attached after fillMaxWidth, so it covers the whole row width and not just
        // the words.
        Text(
            text      = stringResource(Res.string.view_our_policy),
            style     = Medium(TextSize14()),
            color     = navSelected,
            textAlign = TextAlign.End,
            modifier  = Modifier.fillMaxWidth().padding(top = 8.dp).onClicked(onViewPolicy)
        )

        Spacer(Modifier.height(16.dp))

        // Cancel This Booking — white/border ghost button
        Box(
            modifier         = Modifier.fillMaxWidth().height(46.dp).clip(PillShape).border(1.dp, CancelBorder, PillShape).background(white).onClicked(onCancelBooking),
            contentAlignment = Alignment.Center
        ) {
            // The label reuses the page title string. A tap only sets the dialog flag through
            // onCancelBooking; leaving the screen happens in the dialog callback.
            Text(
                text  = stringResource(Res.string.cancel_this_booking),
                color = navUnselected,
                style = bold(TextSize16())
            )
        }
    }
}
