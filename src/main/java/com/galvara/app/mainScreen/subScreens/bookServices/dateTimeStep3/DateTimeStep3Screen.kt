/*
 * Renders the date-and-time step from a DateTimeStep3VM, showing its shimmer while the VM reports
 * isShimmerLoading. The flowKey only picks the step label and is passed unchanged to the checkout
 * route. The frequency sheet and summary sheet are driven by VM flags. The time-slot sheet is
 * driven by a local remembered flag. Every choice in the rows or sheets goes to a VM method and is
 * read back from VM state. The shared toolbar gets a favourite handler tied to the VM, whose
 * dispose result ToolBarFavoriteDisposable supplies when the VM changes or the screen leaves.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.dateTimeStep3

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.galvara.app.common.bottomSheet.chooseFrequency.ChooseFrequencyBottomSheet
import com.galvara.app.common.bottomSheet.chooseFrequency.FrequencyType
import com.galvara.app.common.bottomSheet.slots.TimeSlotBottomSheet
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
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.booking_date_and_time
import galvara.composeapp.generated.resources.change
import galvara.composeapp.generated.resources.every_two_weeks
import galvara.composeapp.generated.resources.how_often_professional
import galvara.composeapp.generated.resources.ic_change_freq
import galvara.composeapp.generated.resources.multiple_times_a_week
import galvara.composeapp.generated.resources.next
import galvara.composeapp.generated.resources.once_a_week
import galvara.composeapp.generated.resources.one_time
import galvara.composeapp.generated.resources.see_all
import galvara.composeapp.generated.resources.step_2_of_3
import galvara.composeapp.generated.resources.step_3_of_4
import galvara.composeapp.generated.resources.what_time_would_you_like
import galvara.composeapp.generated.resources.when_would_you_like_service
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Corner shape of the frequency summary row's clipped background.
 */
private val FrequencyShape = RoundedCornerShape(8.dp)

/**
 * Date and time: how often (the frequency sheet opens on arrival), the day, the start time (the
 * first slots inline, every slot under See All), then Next to the checkout of the same flowKey.
 * The subscription flow has three steps, so this is its second.
 */
@Composable
fun DateTimeStep3Screen(
    flowKey: String,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    val vm = koinViewModel<DateTimeStep3VM>()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // The flag lives only in this composition, so the time-slot sheet is closed again whenever the
    // screen is recreated.
    var showTimeSlotSheet by remember { mutableStateOf(false) }
    // Only the step label depends on this comparison; navigation uses flowKey as given.
    val isSubscription = flowKey == DashboardSubScreen.DateTimeStep3Screen.CleaningSubscription

    LaunchedEffect(isScrolled) {
        toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // Keyed on the VM, the effect seeds the toolbar with the current favourite state and installs
    // a click handler. The block's last value must be a DisposableEffectResult, which
    // ToolBarFavoriteDisposable supplies. Its cleanup runs when the VM instance changes or the
    // screen leaves composition.
    DisposableEffect(vm) {
        toolBarViewModel.setFavorite(vm.isFavorite)
        toolBarViewModel.setOnFavoriteClick {
            vm.toggleFavorite()
            // The toolbar keeps its own copy of the flag, so it is read back from the VM after the
            // toggle rather than flipped locally.
            toolBarViewModel.setFavorite(vm.isFavorite)
        }
        ToolBarFavoriteDisposable(toolBarViewModel)
    }

    // Same pattern as the subscription step: the breakdown closes first, and the checkout route,
    // built with the same flowKey, is opened only from the VM's onNext callback.
    val goNext: () -> Unit = {
        vm.dismissAmountBreakdown()
        vm.onNext { newRoute(DashboardSubScreen.CheckoutStepFoureScreen.createRoute(flowKey)) }
    }

    if (vm.isShimmerLoading) {
        DateTimeStep3Shimmer()
    } else {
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
            // With the CleaningSubscription key the label is step 2 of 3. Any other key shows step
            // 3 of 4.
            BookingStepHeader(
                step = stringResource(if (isSubscription) Res.string.step_2_of_3 else Res.string.step_3_of_4),
                title = stringResource(Res.string.booking_date_and_time)
            )

            Spacer(Modifier.height(28.dp))
            // The title comes from the VM's FrequencyType and the days from preferredDays. Change
            // asks the VM to open the frequency sheet.
            FrequencyRow(
                frequency = frequencyTitle(vm.frequencyType),
                days = vm.preferredDays,
                onChange = vm::openFrequencySheet
            )

            Spacer(Modifier.height(28.dp))
            BookingSectionTitle(stringResource(Res.string.when_would_you_like_service))
            Spacer(Modifier.height(14.dp))
            // The initial index is used only when the list state is first created, so later date
            // changes do not scroll the row. indexOf returns -1 for a date that is not in the
            // list, and coerceAtLeast turns that into 0. A selected date at index 5 opens with
            // that date as the first visible item.
            val dateListState = rememberLazyListState(
                initialFirstVisibleItemIndex = vm.availableDates.indexOf(vm.selectedDate).coerceAtLeast(0)
            )
            LazyRow(
                state = dateListState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(vm.availableDates) { date ->
                    val selected = date == vm.selectedDate
                    // Past days stay in the row, faded, and take no taps.
                    Column(
                        modifier = Modifier.alpha(if (vm.isDateSelectable(date)) 1f else 0.4f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The weekday name is cut to three letters and upper-cased, so MONDAY
                        // reads "MON".
                        Text(
                            text = date.dayOfWeek.name.take(3).uppercase(),
                            color = navUnselected,
                            style = Regular(TextSize12())
                        )
                        Spacer(Modifier.height(6.dp))
                        Box(
                            modifier = Modifier
                                .size(48.dp)
                                .clip(CircleShape)
                                .background(if (selected) navSelected else white)
                                .border(1.dp, if (selected) navSelected else borderColor, CircleShape)
                                .onClicked { vm.selectDate(date) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = date.day.toString(),
                                color = if (selected) white else navUnselected,
                                style = semiBold(TextSize14())
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(28.dp))
            // See All only raises the local flag; the sheet itself is composed further down.
            BookingSectionTitle(
                text = stringResource(Res.string.what_time_would_you_like),
                action = stringResource(Res.string.see_all),
                onAction = { showTimeSlotSheet = true }
            )
            Spacer(Modifier.height(14.dp))
            // A time picked under See All that is not among the first slots leads the row, so the
            // choice stays in sight.
            val times = if (vm.selectedTime in vm.availableTimes) vm.availableTimes
            else listOf(vm.selectedTime) + vm.availableTimes
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                items(times) { time ->
                    PillChip(time, time == vm.selectedTime) { vm.selectTime(time) }
                }
            }
        }
    }

    // Visibility, dismissal and selection all go through the VM, which also holds the current type
    // and days the sheet opens with.
    if (vm.showFrequencySheet) {
        ChooseFrequencyBottomSheet(
            selectedType = vm.frequencyType,
            selectedDays = vm.preferredDays,
            onDismiss = vm::dismissFrequencySheet,
            onSelect = vm::selectFrequency
        )
    }
    // The sheet is given every slot, not just the inline ones. A picked slot goes straight to
    // vm.selectTime. The local flag is cleared only through onDismiss.
    if (showTimeSlotSheet) {
        TimeSlotBottomSheet(
            selectedTime = vm.selectedTime,
            timeSlots = vm.allTimeSlots,
            onDismiss = { showTimeSlotSheet = false },
            onSlotSelected = vm::selectTime
        )
    }
    // Identical to the subscription step's summary sheet, with both the total and the payable
    // amount taken from formattedTotalPrice.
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

/**
 * Shows the frequency title and preferred days with a Change action. The days are joined in the
 * set's iteration order after a middle dot, so a title of "Once a week" with days Mon and Wed
 * reads "Once a week · Mon, Wed". An empty set shows the title alone.
 */
@Composable
private fun FrequencyRow(frequency: String, days: Set<String>, onChange: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(FrequencyShape)
            .background(simpleInputFieldBackground)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(Res.drawable.ic_change_freq),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(Res.string.how_often_professional),
                color = navUnselected,
                style = Regular(TextSize12())
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = if (days.isEmpty()) frequency else "$frequency · ${days.joinToString(", ")}",
                color = black,
                style = bold(TextSize14())
            )
        }
        Text(
            text = stringResource(Res.string.change),
            modifier = Modifier.onClicked(onChange),
            color = navSelected,
            style = Medium(TextSize14())
        )
    }
}

/**
 * Composable because stringResource is. The when has no else branch and is used as a value, so
 * every FrequencyType must map to a string here for the code to compile.
 */
@Composable
private fun frequencyTitle(type: FrequencyType): String = stringResource(
    when (type) {
        FrequencyType.ONE_TIME -> Res.string.one_time
        FrequencyType.EVERY_TWO_WEEKS -> Res.string.every_two_weeks
        FrequencyType.ONCE_A_WEEK -> Res.string.once_a_week
        FrequencyType.MULTIPLE_TIMES_A_WEEK -> Res.string.multiple_times_a_week
    }
)
