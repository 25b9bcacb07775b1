/*
 * Shows a booking policy help page as a scrolling column of text sections, with a reschedule
 * button and a red cancel link fixed below the scroll area. PolicyScreen gets a PolicyVM from Koin
 * and shows a shimmer placeholder while its loading flag is set; otherwise it lays out the text.
 * The scroll position drives the shared toolbar's glass background through the dashboard's
 * toolBarViewModel. Navigation happens only through the newRoute callback: the button sends the
 * reschedule route, and confirming the cancel dialog sends the back-stack-pop route.
 */
package com.galvara.app.mainScreen.subScreens.bookings.cancel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.dialogue.AlertMessageDialog
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Black
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.ToolBarHeight
import com.galvara.app.theme.TxtColor2
import com.galvara.app.theme.White
import com.galvara.app.theme.bold
import com.galvara.app.theme.semiBold

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.booking_policy_cancellation_fees
import galvara.composeapp.generated.resources.booking_policy_cancellation_fees_title
import galvara.composeapp.generated.resources.booking_policy_footer
import galvara.composeapp.generated.resources.booking_policy_how_to
import galvara.composeapp.generated.resources.booking_policy_intro
import galvara.composeapp.generated.resources.booking_policy_reschedule_fees
import galvara.composeapp.generated.resources.booking_policy_reschedule_fees_title
import galvara.composeapp.generated.resources.cancel
import galvara.composeapp.generated.resources.cancel_appointment
import galvara.composeapp.generated.resources.cancel_booking_confirm
import galvara.composeapp.generated.resources.confirm
import galvara.composeapp.generated.resources.help
import galvara.composeapp.generated.resources.help_always_ready
import galvara.composeapp.generated.resources.reschedule

/**
 * Private to this file and used only for the cancel link text.
 */
private val PolicyRed = Color(0xFFE53935)

@Composable
fun PolicyScreen(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    val policyVM = koinViewModel<PolicyVM>()
    // Read directly during composition, so the screen switches between shimmer and content only
    // when a recomposition sees a new value.
    val isShimmerActive = policyVM.isShimmerLoading
    // Kept with remember rather than rememberSaveable, so an open dialog does not survive a
    // configuration change.
    var showCancelDialog by remember { mutableStateOf(false) }
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()

    // Show the toolbar's glass background once the content is scrolled; reset it when leaving
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // Keyed on the boolean rather than the raw offset. Scrolling 0 → 40 → 200 px calls
    // setShowGlassBackground(true) once, not once per pixel, and derivedStateOf stops each pixel
    // from recomposing this screen.
    LaunchedEffect(isScrolled) { toolBarViewModel.setShowGlassBackground(isScrolled) }
    DisposableEffect(Unit) {
        // Runs once when the screen leaves composition, so the next screen that shares this
        // toolbar starts without the glass background.
        onDispose { toolBarViewModel.setShowGlassBackground(false) }
    }

    // The early return comes after both effects are set up, so toolbar handling still runs while
    // shimmering. The column and the cancel dialog below are skipped until loading ends.
    if (isShimmerActive) {
        PolicyScreenShimmer()
        return
    }

    // The navigation bar padding keeps the button and link above the system navigation bar. The
    // inner column's weight(1f) gives the scroll area only the height left after those two are
    // measured.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White)
            .navigationBarsPadding()
    ) {
        // Scrollable content
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp)
        ) {
            // Status bar inset plus 16dp plus ToolBarHeight starts the title below the toolbar
            // area. These spacers sit inside the scroll, so they scroll away first, and that is
            // when isScrolled turns true.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(ToolBarHeight))

            // Title
            Text(
                text = stringResource(Res.string.help),
                style = bold(TextSize24()),
                color = Black
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Heading
            Text(
                text = stringResource(Res.string.help_always_ready),
                style = semiBold(TextSize16()),
                color = Black
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Body paragraphs
            PolicyParagraph(text = stringResource(Res.string.booking_policy_intro))
            PolicyParagraph(text = stringResource(Res.string.booking_policy_how_to))
            // PolicyParagraph already adds 8dp after itself, so this leaves a 24dp gap before the
            // cancellation heading.
            Spacer(modifier = Modifier.height(16.dp))

            // Cancellation fees section
            Text(
                text = stringResource(Res.string.booking_policy_cancellation_fees_title),
                style = semiBold(TextSize14()),
                color = Black
            )
            // Only 8dp between a section heading and its paragraph, so each heading reads as tied
            // to its text.
            Spacer(modifier = Modifier.height(8.dp))
            PolicyParagraph(text = stringResource(Res.string.booking_policy_cancellation_fees))
            Spacer(modifier = Modifier.height(16.dp))

            // Reschedule fees section
            Text(
                text = stringResource(Res.string.booking_policy_reschedule_fees_title),
                style = semiBold(TextSize14()),
                color = Black
            )
            Spacer(modifier = Modifier.height(8.dp))
            PolicyParagraph(text = stringResource(Res.string.booking_policy_reschedule_fees))
            // This 16dp plus the paragraph's own trailing 8dp again gives 24dp before the next
            // block.
            Spacer(modifier = Modifier.height(16.dp))

            // Footer
            PolicyParagraph(text = stringResource(Res.string.booking_policy_footer))

            // This gap plus the footer paragraph's 8dp leaves 24dp between the last text and the
            // bottom of the scroll area.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Reschedule Appointment button
        AppRoundedButton(
            text = stringResource(Res.string.reschedule),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .height(46.dp),
            onClick = remember(newRoute) { { newRoute(DashboardSubScreen.RescheduleScreen.route) } }
        )

        // Cancel Appointment link
        Text(
            text = stringResource(Res.string.cancel_appointment),
            style = bold(TextSize16()),
            color = PolicyRed,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 24.dp)
                .onClicked { showCancelDialog = true }
        )
    }

    // Drawn after the column so the dialog appears over the page. The callback clears the flag
    // before acting, so the dialog closes whichever button is pressed.
    if (showCancelDialog) {
        AlertMessageDialog(
            message = stringResource(Res.string.cancel_booking_confirm),
            positiveButtonText = stringResource(Res.string.confirm),
            negativeButtonText = stringResource(Res.string.cancel),
            onClick = remember(newRoute) {
                { isOk: Boolean ->
                    showCancelDialog = false
                    if (isOk) {
                        // Only a true result from the dialog leaves the screen. A false result
                        // just closes the dialog and keeps the policy page shown.
                        newRoute(DashboardSubScreen.POPBackStack.route)
                    }
                }
            }
        )
    }
}

/**
 * Gives every body string the same regular 14 style, secondary colour and 22sp line height,
 * followed by an 8dp gap. Callers count on that gap when they add their own spacers.
 */
@Composable
private fun PolicyParagraph(text: String) {
    Text(
        text = text,
        style = Regular(TextSize14()),
        color = TxtColor2,
        lineHeight = 22.sp
    )
    Spacer(modifier = Modifier.height(8.dp))
}
