/*
 * Lets the user pick a new date and time for a booking and submit the change. RescheduleScreen
 * reads the dates, times, current selections and loading flags from a RescheduleVM, and sends taps
 * back through its selectDate, selectTime and onReschedule methods. It also tells the shared
 * toolbar view model whether the content has scrolled. Two local flags open the full time-slot
 * sheet and the policy sheet. The private composables below only draw rows from the lists they are
 * given and report taps through callbacks; they hold no state of their own.
 */
package com.galvara.app.mainScreen.subScreens.bookings.reschedule

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.bottomSheet.bookings.CancellationReschedulePolicyBottomSheet
import com.galvara.app.common.bottomSheet.slots.TimeSlotBottomSheet
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.date_and_time
import galvara.composeapp.generated.resources.details
import galvara.composeapp.generated.resources.ic_info
import galvara.composeapp.generated.resources.reschedule
import galvara.composeapp.generated.resources.reschedule_policy_message
import galvara.composeapp.generated.resources.see_all
import galvara.composeapp.generated.resources.what_time_would_you_like
import galvara.composeapp.generated.resources.when_would_you_like_service

private val DateCircleSize = 48.dp
private val OptionBorder = Color(0xFFC9C9D8)
private val InfoShape = RoundedCornerShape(8.dp)

/**
 * Builds the screen inside a fixed layout: a scrolling body on top and a reschedule bar pinned at
 * the bottom. While vm.isShimmerLoading is true, a placeholder is drawn instead and neither bottom
 * sheet can open. A successful reschedule navigates back through newRoute with the POPBackStack
 * route.
 */
@Composable
fun RescheduleScreen(dashboardViewModel: DashboardViewModel, newRoute: (String) -> Unit) {
    val vm: RescheduleVM = koinViewModel()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel

    var showTimeSlotSheet by remember { mutableStateOf(false) }
    var showPolicySheet by remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()
    // derivedStateOf turns the scroll offset into a yes/no value, so only a crossing of 0 changes
    // it. Scrolling from 40 to 300 px leaves it true and causes no new toolbar update.
    val isScrolled by remember {
        derivedStateOf { scrollState.value > 0 }
    }
    // Keyed on the boolean, this effect runs once at first composition and then only when the flag
    // flips.
    LaunchedEffect(isScrolled) {
        toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // The block passed to DisposableEffect must end in a DisposableEffectResult, so
    // RescheduleScreenDisposableEffect returns that result. It runs once when the screen enters
    // composition.
    DisposableEffect(Unit) { RescheduleScreenDisposableEffect(toolBarViewModel) }
    // The effects above are declared before this early return, so they are already registered
    // while the shimmer is showing.
    if (vm.isShimmerLoading) {
        RescheduleShimmer()
        return
    }

    // navigationBarsPadding keeps the bottom bar above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        //Scrollable content
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(bottom = 16.dp)
        ) {
            // Together, these three spacers reserve the status-bar inset plus toolBarHeight plus
            // 5dp. At scroll 0 the title starts below that band, and it scrolls up into it
            // afterwards.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(toolBarHeight))
            Spacer(modifier = Modifier.height(5.dp))
            //Title
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = stringResource(Res.string.date_and_time),
                    style = bold(TextSize24()),
                    color = black
                )
            }
            Spacer(modifier = Modifier.height(20.dp))

            //Info banner
            RescheduleInfoBanner(onDetailsClick = { showPolicySheet = true })

            Spacer(modifier = Modifier.height(28.dp))
            //Date selector
            SectionHeader(
                title = stringResource(Res.string.when_would_you_like_service),
                action = ""
            )
            Spacer(modifier = Modifier.height(14.dp))
            // Selection goes one way: the row shows vm.selectedDate and only asks the view model
            // to change it.
            DateSelectorRow(
                dates = vm.availableDates,
                selected = vm.selectedDate,
                onSelected = vm::selectDate
            )
            // The date header passes an empty action with no click handler, so nothing in its
            // action slot responds to taps.
            Spacer(modifier = Modifier.height(28.dp))
            //Time selector
            SectionHeader(
                title = stringResource(Res.string.what_time_would_you_like),
                action = stringResource(Res.string.see_all),
                onActionClick = { showTimeSlotSheet = true }
            )
            Spacer(modifier = Modifier.height(14.dp))
            // Both this row and the time-slot sheet call vm::selectTime, so a slot picked in the
            // sheet is highlighted here when it also appears in availableTimes.
            TimeSelectorRow(
                times = vm.availableTimes,
                selected = vm.selectedTime,
                onSelected = vm::selectTime
            )
        }
        //Reschedule button
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Draws a 6dp fade from transparent to a faint black, followed by a 1dp line of the
            // same colour. This gives the pinned bar a soft top edge over the scrolled content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color(0x1A000000)
                            )
                        )
                    )
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0x1A000000))
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .background(white),
                contentAlignment = Alignment.Center
            )
            {
                // Because this bar sits outside the weighted scroll column, the button stays
                // visible whatever the scroll position.
                AppRoundedButton(
                    text = stringResource(Res.string.reschedule),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(46.dp),
                    isLoading = vm.rescheduleLoading.isLoading,
                    onClick = {
                        vm.onReschedule { newRoute(DashboardSubScreen.POPBackStack.route) }
                    }
                )
            }

        }
    }
    //TIME-SLOT BOTTOM SHEET
    if (showTimeSlotSheet) {
        // Declared after the main Column, so it is composed above the screen content. Dismissing
        // only clears the local flag, and the selection is kept.
        TimeSlotBottomSheet(
            selectedTime = vm.selectedTime,
            timeSlots = vm.allTimeSlots,
            onDismiss = { showTimeSlotSheet = false },
            onSlotSelected = vm::selectTime
        )
    }
    //RESCHEDULE POLICY BOTTOM SHEET
    if (showPolicySheet) {
        CancellationReschedulePolicyBottomSheet(
            onDismiss = { showPolicySheet = false }
        )
    }
}

/**
 * Shows the reschedule policy message and a right-aligned Details link that calls onDetailsClick.
 * The outer padding works as a margin; the clip and background come next, and the inner padding
 * spaces the text inside the grey box.
 */
@Composable
private fun RescheduleInfoBanner(onDetailsClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(InfoShape)
            .background(Color(0xFFF5F7FA))
            .padding(horizontal = 12.dp, vertical = 15.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // The 1dp top padding brings the 16dp icon down toward the first line of the 12sp text
            // beside it.
            Image(
                painter = painterResource(Res.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(Color(0xFF656565))
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the message the rest of the row's width, so long text wraps instead
            // of pushing past the icon.
            Text(
                text = stringResource(Res.string.reschedule_policy_message),
                style = Regular(TextSize12()),
                color = txtColor2,
                modifier = Modifier.weight(1f)
            )
        }
        Text(
            text = stringResource(Res.string.details),
            style = bold(TextSize12()),
            color = navSelected,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 6.dp)
                .onClicked { onDetailsClick() }
        )
    }
}

/**
 * Draws a title with an optional tappable action at the far end. The action text is shown even
 * with no handler, and a null handler adds no click modifier.
 */
@Composable
private fun SectionHeader(title: String, action: String, onActionClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because of weight(1f), the title takes the remaining space and wraps. The action keeps
        // its own width at the end, with 12dp between the two.
        Text(
            text = title,
            style = semiBold(TextSize14()),
            color = black,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
        )
        Text(
            text = action,
            style = bold(TextSize14()),
            color = navSelected,
            modifier = if (onActionClick != null) Modifier.onClicked(onActionClick) else Modifier
        )
    }
}

/**
 * Draws one tappable circle per date in a horizontal scroll. A date is highlighted when it equals
 * selected. If selected is not in the list, no circle is highlighted; an empty list draws an empty
 * row.
 */
@Composable
private fun DateSelectorRow(
    dates: List<LocalDate>,
    selected: LocalDate,
    onSelected: (LocalDate) -> Unit
) {
    // horizontalScroll comes before padding, so the 16dp inset belongs to the scrolled content and
    // moves with the first and last items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        dates.forEach { date ->
            val isSelected = date == selected
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Takes the first three letters of the enum name and uppercases them, so a
                // Wednesday date shows WED.
                Text(
                    text = date.dayOfWeek.name.take(3).uppercase(),
                    style = Regular(TextSize12()),
                    color = navUnselected
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A selected date is filled with navSelected and has no border. An unselected date
                // is white with a 1dp OptionBorder ring in the same circle shape.
                Box(
                    modifier = Modifier
                        .size(DateCircleSize)
                        .clip(CircleShape)
                        .background(if (isSelected) navSelected else white)
                        .then(
                            if (!isSelected) Modifier.border(1.dp, OptionBorder, CircleShape) else Modifier
                        )
                        .onClicked { onSelected(date) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = date.dayOfMonth.toString(),
                        style = semiBold(TextSize14()),
                        color = if (isSelected) white else navUnselected
                    )
                }
            }
        }
    }
}

/**
 * Draws the time chips the same way as the dates, comparing strings. Two identical time strings in
 * the list would both appear selected.
 */
@Composable
private fun TimeSelectorRow(
    times: List<String>,
    selected: String,
    onSelected: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        times.forEach { time ->
            val isSelected = time == selected
            // RoundedCornerShape(50) means 50 percent corners, which makes a pill at the fixed
            // 36dp height. The width is the text width plus 16dp on each side.
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .clip(RoundedCornerShape(50))
                    .background(if (isSelected) navSelected else white)
                    .then(
                        if (!isSelected) Modifier.border(1.dp, OptionBorder, RoundedCornerShape(50))
                        else Modifier
                    )
                    .onClicked { onSelected(time) }
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = time,
                    style = Medium(TextSize12()),
                    color = if (isSelected) white else navUnselected
                )
            }
        }
    }
}
