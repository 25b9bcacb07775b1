/*
 * Renders the salon booking's third step from a SaloonDateTimeVM resolved through Koin, showing
 * SaloonDateTimeShimmer while it loads. Afterwards it shows a scrollable list of professionals, a
 * start-time row, optional date and time pickers and an instructions field above the price footer.
 * Selections, the start-time mode, the start-time sheet's visibility and the breakdown sheet all
 * live in the view model; only the See All sheet's visibility is local state. The date and time
 * pickers appear only in slot mode, and a time chosen in the See All sheet flows back through
 * selectTime into the chip row.
 */
package com.galvara.app.mainScreen.subScreens.saloon.dateTimeStep3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvara.app.common.DescriptionField
import com.galvara.app.common.bottomSheet.slots.TimeSlotBottomSheet
import com.galvara.app.common.bottomSheet.startTime.StartTimeBottomSheet
import com.galvara.app.common.bottomSheet.startTime.StartTimeMode
import com.galvara.app.common.bottomSheet.summary.SummaryBottomSheet
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.BookingSectionTitle
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepFooter
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepHeader
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepLayout
import com.galvara.app.mainScreen.subScreens.bookServices.PillChip
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.additional_instruction_hint
import galvara.composeapp.generated.resources.any_specific_instructions
import galvara.composeapp.generated.resources.booking_date_and_time
import galvara.composeapp.generated.resources.earliest
import galvara.composeapp.generated.resources.earliest_tomorrow_0800
import galvara.composeapp.generated.resources.next
import galvara.composeapp.generated.resources.pick_a_slot
import galvara.composeapp.generated.resources.see_all
import galvara.composeapp.generated.resources.service_start_time
import galvara.composeapp.generated.resources.step_3_of_4
import galvara.composeapp.generated.resources.what_time_would_you_like
import galvara.composeapp.generated.resources.when_would_you_like_service
import galvara.composeapp.generated.resources.which_professional_prefer

/**
 * Corner shape shared by the start-time row and the professional cards.
 */
private val CardShape = RoundedCornerShape(12.dp)
/**
 * Tint of the star icon beside a professional's rating.
 */
private val RatingStar = Color(0xFFFFB800)

/**
 * Date and time of a salon booking: the professional (a listed one's photo opens their
 * profile), the start time (its sheet opens on arrival: the earliest, or a slot picked from the
 * dates and times) and instructions; Next leads to the checkout.
 */
@Composable
fun SaloonDateTimeScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    val vm = koinViewModel<SaloonDateTimeVM>()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    var showTimeSlotSheet by remember { mutableStateOf(false) }

    // Restarts only when isScrolled flips, because derivedStateOf reduces the scroll offset to
    // whether it is above zero.
    LaunchedEffect(isScrolled) {
        toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // Runs once per view model instance; its cleanup is the result of
    // SaloonDateTimeToolBarDisposable, which runs when the screen leaves composition.
    DisposableEffect(vm) {
        toolBarViewModel.setUseDrawableActionIcons(true)
        SaloonDateTimeToolBarDisposable(toolBarViewModel)
    }

    // Used by both the footer and the breakdown sheet. It closes the breakdown first, and the
    // checkout route is pushed only from the callback passed to onNext.
    val goNext: () -> Unit = {
        vm.dismissAmountBreakdown()
        vm.onNext { newRoute(DashboardSubScreen.SaloonCheckoutScreenFlow.route) }
    }

    // Returning here skips the layout and every sheet below, while the toolbar effects above are
    // already registered.
    if (vm.isShimmerLoading) {
        SaloonDateTimeShimmer()
        return
    }

    BookingStepLayout(
        scrollState = scrollState,
        footer = {
            BookingStepFooter(
                originalPrice = vm.formattedOriginalPrice,
                totalPrice = vm.formattedTotalPrice,
                breakdownOpen = vm.showAmountBreakdown,
                onPriceClick = vm::toggleAmountBreakdown,
                buttonText = stringResource(Res.string.next),
                isLoading = vm.nextLoading.isLoading,
                onClick = goNext
            )
        }
    ) {
        BookingStepHeader(
            step = stringResource(Res.string.step_3_of_4),
            title = stringResource(Res.string.booking_date_and_time)
        )

        Spacer(Modifier.height(28.dp))
        BookingSectionTitle(stringResource(Res.string.which_professional_prefer))
        Spacer(Modifier.height(14.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A card counts as selected when its id equals selectedProfessionalId. The auto-assign
            // entry still selects on a card tap, but its photo tap does nothing; any other photo
            // navigates to that professional's details route.
            items(vm.professionals) { professional ->
                ProfessionalCard(
                    professional = professional,
                    selected = professional.id == vm.selectedProfessionalId,
                    onClick = { vm.selectProfessional(professional.id) },
                    onPhotoClick = {
                        if (!professional.isAutoAssign) {
                            newRoute(DashboardSubScreen.ProfessionalDetailsScreenFlow.createRoute(professional.id))
                        }
                    }
                )
            }
        }

        Spacer(Modifier.height(28.dp))
        // The row's action and the start-time sheet both call selectStartTimeMode, so the view
        // model holds the one mode that both of them read.
        StartTimeRow(mode = vm.startTimeMode, onSwitch = vm::selectStartTimeMode)

        // Dates and times render only in slot mode; in the earliest mode nothing sits between the
        // start-time row and the instructions.
        if (vm.startTimeMode == StartTimeMode.PICK_A_SLOT) {
            Spacer(Modifier.height(28.dp))
            BookingSectionTitle(stringResource(Res.string.when_would_you_like_service))
            Spacer(Modifier.height(14.dp))
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The weekday label is the first three letters of the enum name, so WEDNESDAY
                // gives WED and does not follow the device language. A circle is selected when its
                // date equals selectedDate.
                items(vm.availableDates) { date ->
                    DateCircle(
                        weekDay = date.dayOfWeek.name.take(3).uppercase(),
                        day = date.day.toString(),
                        selected = date == vm.selectedDate,
                        onClick = { vm.selectDate(date) }
                    )
                }
            }

            Spacer(Modifier.height(28.dp))
            // See All only sets the local flag that shows TimeSlotBottomSheet further down.
            BookingSectionTitle(
                text = stringResource(Res.string.what_time_would_you_like),
                action = stringResource(Res.string.see_all),
                onAction = { showTimeSlotSheet = true }
            )
            Spacer(Modifier.height(14.dp))
            // A time chosen under See All that is not among the first slots leads the row.
            val times = if (vm.selectedTime in vm.availableTimes) vm.availableTimes
            else listOf(vm.selectedTime) + vm.availableTimes
            // Example: with available times 09:00 and 10:00 and 15:00 picked from the sheet, the
            // list is 15:00, 09:00, 10:00. Choosing 09:00 afterwards rebuilds it as just 09:00,
            // 10:00, and the extra chip disappears.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                items(times) { time ->
                    PillChip(time, time == vm.selectedTime) { vm.selectTime(time) }
                }
            }
        }

        Spacer(Modifier.height(28.dp))
        // Each edit goes straight to updateInstructions, and the field shows whatever
        // vm.instructions holds, so the view model owns the text.
        DescriptionField(
            value = vm.instructions,
            onValueChange = vm::updateInstructions,
            modifier = Modifier.padding(horizontal = 16.dp),
            label = stringResource(Res.string.any_specific_instructions),
            hint = stringResource(Res.string.additional_instruction_hint)
        )
    }

    // The view model owns this sheet's visibility; choosing a mode in it calls the same
    // selectStartTimeMode as the row's action.
    if (vm.showStartTimeSheet) {
        StartTimeBottomSheet(
            selectedMode = vm.startTimeMode,
            onDismiss = vm::dismissStartTimeSheet,
            onSelect = vm::selectStartTimeMode
        )
    }
    // Offers allTimeSlots rather than the shorter availableTimes. A pick becomes selectedTime,
    // which the chip row above then shows even when it falls outside availableTimes.
    if (showTimeSlotSheet) {
        TimeSlotBottomSheet(
            selectedTime = vm.selectedTime,
            timeSlots = vm.allTimeSlots,
            onDismiss = { showTimeSlotSheet = false },
            onSlotSelected = vm::selectTime
        )
    }
    // At this step both totalAmount and payableAmount receive formattedTotalPrice, and quantity
    // edits go to updateSummaryQuantity.
    if (vm.showAmountBreakdown) {
        SummaryBottomSheet(
            services = vm.summaryServices,
            totalAmount = vm.formattedTotalPrice,
            originalAmount = vm.formattedOriginalPrice,
            payableAmount = vm.formattedTotalPrice,
            onDismiss = vm::dismissAmountBreakdown,
            onQuantityChange = vm::updateSummaryQuantity,
            onNext = goNext,
            nextLoading = vm.nextLoading.isLoading
        )
    }
}

/** The chosen start: the earliest time, or a picked slot; the action switches to the other one. */
@Composable
private fun StartTimeRow(mode: StartTimeMode, onSwitch: (StartTimeMode) -> Unit) {
    // Any mode other than INSTANT counts as a picked slot, both for the value shown and for the
    // mode the action switches to.
    val instant = mode == StartTimeMode.INSTANT
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(CardShape)
            .background(simpleInputFieldBackground)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(Res.string.service_start_time), color = navUnselected, style = Regular(TextSize12()))
            Spacer(Modifier.height(4.dp))
            Text(
                text = if (instant) {
                    "${stringResource(Res.string.earliest)} · ${stringResource(Res.string.earliest_tomorrow_0800)}"
                } else stringResource(Res.string.pick_a_slot),
                color = black,
                style = bold(TextSize14())
            )
        }
        // The action names the mode not in use: in INSTANT it reads as pick a slot, and a tap
        // requests PICK_A_SLOT.
        Text(
            text = stringResource(if (instant) Res.string.pick_a_slot else Res.string.earliest),
            modifier = Modifier.onClicked {
                onSwitch(if (instant) StartTimeMode.PICK_A_SLOT else StartTimeMode.INSTANT)
            },
            color = navSelected,
            style = Medium(TextSize14())
        )
    }
}

@Composable
private fun DateCircle(weekDay: String, day: String, selected: Boolean, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = weekDay, color = navUnselected, style = Regular(TextSize12()))
        Spacer(Modifier.height(6.dp))
        // Clip comes before background, so the fill is the 48 dp circle; when selected, the fill
        // and border become navSelected and the day number turns white.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(if (selected) navSelected else white)
                .border(1.dp, if (selected) navSelected else borderColor, CircleShape)
                .onClicked(onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(text = day, color = if (selected) white else navUnselected, style = semiBold(TextSize14()))
        }
    }
}

/** A tap on the card chooses the professional; a tap on a listed one's photo opens their profile. */
@Composable
private fun ProfessionalCard(
    professional: SalonProfessional,
    selected: Boolean,
    onClick: () -> Unit,
    onPhotoClick: () -> Unit
) {
    // Fixed at 148 by 168 dp, so every card in the row has the same size whatever the length of
    // the name or subtitle. A selected card gets a 2 dp navSelected border in place of the 1 dp
    // default one.
    Column(
        modifier = Modifier
            .width(148.dp)
            .height(168.dp)
            .clip(CardShape)
            .background(white)
            .border(if (selected) 2.dp else 1.dp, if (selected) navSelected else borderColor, CardShape)
            .onClicked(onClick)
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The photo has its own click handler, separate from the card's, and uses the name as its
        // content description; Crop fills the 56 dp circle.
        Image(
            painter = painterResource(professional.image),
            contentDescription = professional.name,
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .onClicked(onPhotoClick),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(8.dp))
        Text(professional.name, color = black, style = bold(TextSize14()), maxLines = 1)
        // A null rating omits the whole star row; the rating is already a string and is shown as
        // given.
        professional.rating?.let {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Star, null, modifier = Modifier.size(14.dp), tint = RatingStar)
                Spacer(Modifier.width(2.dp))
                Text(it, color = black, style = Medium(TextSize12()))
            }
        }
        Spacer(Modifier.height(4.dp))
        // The subtitle is centred and cut at two lines, which keeps it inside the fixed card
        // height.
        Text(
            text = professional.subtitle,
            color = navUnselected,
            style = Regular(TextSize12()),
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}
