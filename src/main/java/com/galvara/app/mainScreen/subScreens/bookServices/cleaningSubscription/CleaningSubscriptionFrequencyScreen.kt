/*
 * Renders the first step of the cleaning subscription from the state of a
 * CleaningSubscriptionFrequencyVM, showing a shimmer placeholder instead while the VM reports
 * isShimmerLoading. Every tap on hours, package, visits per week or the offer goes straight to a
 * VM method, and the footer and summary sheet read the VM's formatted prices back. Next in the
 * footer and Next in the summary sheet share one goNext lambda. goNext closes the breakdown and
 * then leaves the route change to the callback it hands to vm.onNext. The scroll position drives
 * the shared toolbar's glass background, which is reset when the screen leaves composition.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.cleaningSubscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvara.app.common.bottomSheet.summary.SummaryBottomSheet
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.BookingSectionTitle
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepFooter
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepHeader
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepLayout
import com.galvara.app.mainScreen.subScreens.bookServices.NumberCircleRow
import com.galvara.app.mainScreen.subScreens.bookServices.PillChip
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize10
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.buttonYellow
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.apply
import galvara.composeapp.generated.resources.cleaning_subscription
import galvara.composeapp.generated.resources.exclusive_offer_for_you
import galvara.composeapp.generated.resources.get_150_off
import galvara.composeapp.generated.resources.how_many_hours
import galvara.composeapp.generated.resources.ic_check
import galvara.composeapp.generated.resources.ic_circular_tick
import galvara.composeapp.generated.resources.next
import galvara.composeapp.generated.resources.offer_code_format
import galvara.composeapp.generated.resources.one_month_packages
import galvara.composeapp.generated.resources.package_valid_1_month
import galvara.composeapp.generated.resources.package_valid_3_month
import galvara.composeapp.generated.resources.pick_a_package
import galvara.composeapp.generated.resources.step_1_of_3
import galvara.composeapp.generated.resources.three_month_packages
import galvara.composeapp.generated.resources.visit_per_week
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * FrequencyCard uses this shape for both its clip and its border, so the fill and the outline
 * round the same corners.
 */
private val CardShape = RoundedCornerShape(10.dp)
private val OfferShape = RoundedCornerShape(12.dp)
/**
 * Fill of the small saving chip on each frequency card; SaveTextColor is the colour of the chip's
 * text.
 */
private val SaveChipColor = Color(0xFFE2EFE5)
private val SaveTextColor = Color(0xFF3D8B4A)

/**
 * Cleaning subscription: hours per visit, a 1- or 3-month package, visits per week and the
 * offer, with the totals for the whole package; Next goes to the date-time step of the
 * subscription flow.
 */
@Composable
fun CleaningSubscriptionFrequencyScreen(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Koin resolves the VM for the current ViewModelStoreOwner, so recompositions get the same
    // instance and the selections held in it.
    val vm = koinViewModel<CleaningSubscriptionFrequencyVM>()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()
    // derivedStateOf turns the raw scroll offset into a boolean, so readers recompose only when it
    // flips. For example, scrolling from 0 to 40 to 120 changes isScrolled once, not three times.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Keyed on the boolean, so the toolbar flag is pushed once per flip and not on every scrolled
    // pixel.
    LaunchedEffect(isScrolled) {
        toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // The toolbar view model is shared through the dashboard and outlives this screen, so the
    // glass flag is cleared on exit. Without this, the next screen would open with a glass toolbar
    // if this one was scrolled.
    DisposableEffect(Unit) {
        onDispose { toolBarViewModel.setShowGlassBackground(false) }
    }

    // Closing the breakdown first means the summary sheet is not left open over the next
    // destination. The route is built inside the onNext callback, so navigation happens only if
    // the VM invokes it. The route carries the CleaningSubscription key, which the date-time
    // screen uses to pick its step label.
    val goNext: () -> Unit = {
        vm.dismissAmountBreakdown()
        vm.onNext {
            newRoute(
                DashboardSubScreen.DateTimeStep3Screen.createRoute(
                    DashboardSubScreen.DateTimeStep3Screen.CleaningSubscription
                )
            )
        }
    }

    // The placeholder replaces the whole layout, footer included, until the VM clears
    // isShimmerLoading.
    if (vm.isShimmerLoading) {
        CleaningSubscriptionFrequencyShimmer()
    } else {
        // The footer gets the original and total prices, the loading flag of Next and the shared
        // goNext. A tap on the price toggles the same breakdown flag that shows the summary sheet.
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
                    onClick = goNext,
                    meta = vm.footerMeta
                )
            }
        ) {
            BookingStepHeader(
                step = stringResource(Res.string.step_1_of_3),
                title = stringResource(Res.string.cleaning_subscription)
            )

            Spacer(Modifier.height(34.dp))
            BookingSectionTitle(stringResource(Res.string.how_many_hours))
            Spacer(Modifier.height(14.dp))
            // The row highlights whichever option equals vm.selectedHours, so the highlight
            // changes only after selectHours updates the VM.
            NumberCircleRow(vm.hourOptions, vm.selectedHours, vm::selectHours)

            Spacer(Modifier.height(28.dp))
            BookingSectionTitle(stringResource(Res.string.pick_a_package))
            Spacer(Modifier.height(14.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Both chips compare against the single selectedPackage, so exactly one of them
                // reads as selected at a time.
                PillChip(
                    stringResource(Res.string.one_month_packages),
                    vm.selectedPackage == SubscriptionPackageType.OneMonth
                ) { vm.selectPackage(SubscriptionPackageType.OneMonth) }
                PillChip(
                    stringResource(Res.string.three_month_packages),
                    vm.selectedPackage == SubscriptionPackageType.ThreeMonth
                ) { vm.selectPackage(SubscriptionPackageType.ThreeMonth) }
            }
            Spacer(Modifier.height(8.dp))
            // The when has no else branch, so it must cover every SubscriptionPackageType. A new
            // package type will not compile until it gets its own validity string here.
            Text(
                text = stringResource(
                    when (vm.selectedPackage) {
                        SubscriptionPackageType.OneMonth -> Res.string.package_valid_1_month
                        SubscriptionPackageType.ThreeMonth -> Res.string.package_valid_3_month
                    }
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = navUnselected,
                style = Regular(TextSize12())
            )

            Spacer(Modifier.height(28.dp))
            BookingSectionTitle(stringResource(Res.string.visit_per_week))
            Spacer(Modifier.height(14.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each card gets weight(1f), so the cards split the row equally after the 10dp
                // gaps. With four options, each takes a quarter of the width left after three
                // gaps. A card is selected when its visitsPerWeek equals the VM's value, so
                // options with the same count would highlight together.
                vm.currentFrequencies.forEach { option ->
                    FrequencyCard(
                        option = option,
                        selected = option.visitsPerWeek == vm.selectedVisitsPerWeek,
                        modifier = Modifier.weight(1f),
                        onClick = { vm.selectVisitsPerWeek(option.visitsPerWeek) }
                    )
                }
            }

            Spacer(Modifier.height(22.dp))
            // Each benefit line from the VM gets its own row with a check icon; the icon has no
            // content description and is decorative.
            vm.benefitLines.forEach { line ->
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(text = line, color = txtColor2, style = Regular(TextSize14()))
                }
            }

            Spacer(Modifier.height(22.dp))
            // Only the applied flag and the apply action cross into the card; what applying
            // changes in the prices is up to the VM.
            OfferCard(applied = vm.offerApplied, onApply = vm::applyOffer)
        }
    }

    // The sheet is composed after the layout so it draws above it. Its Next runs the same goNext
    // as the footer, so both paths close the breakdown and proceed the same way.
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

/** Visits per week, the hourly rate and the saving of one frequency. */
@Composable
private fun FrequencyCard(
    option: FrequencyOption,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The modifier order matters. clip comes before background, so the fill is rounded. onClicked
    // comes before padding, so the padded area is also tappable. The selected state changes both
    // the fill and the border colour.
    Column(
        modifier = modifier
            .clip(CardShape)
            .background(if (selected) Color(0xFFF2FEFE) else white)
            .border(1.dp, if (selected) navSelected else borderColor, CardShape)
            .onClicked(onClick)
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = option.visitsPerWeek.toString(), color = black, style = bold(TextSize18()))
        Spacer(Modifier.height(4.dp))
        // The rate is interpolated as given after the currency sign; a rate of 25 reads "GH₵
        // 25/h".
        Text(text = "GH₵ ${option.hourlyRate}/h", color = navUnselected, style = Regular(TextSize12()))
        Spacer(Modifier.height(6.dp))
        // The percent gets a leading minus and trailing sign, so 15 reads "-15%".
        Text(
            text = "-${option.savePercent}%",
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(SaveChipColor)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = SaveTextColor,
            style = bold(TextSize10())
        )
    }
}

/**
 * Offer banner with three fixed texts on the left and, on the right, an Apply action that calls
 * onApply or a tick once applied is true.
 */
@Composable
private fun OfferCard(applied: Boolean, onApply: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(OfferShape)
            .background(simpleInputFieldBackground)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts whatever width the trailing action leaves, so long text wraps
        // instead of pushing Apply out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(Res.string.exclusive_offer_for_you), color = navUnselected, style = Regular(TextSize12()))
            Spacer(Modifier.height(2.dp))
            Text(text = stringResource(Res.string.get_150_off), color = black, style = bold(TextSize14()))
            Spacer(Modifier.height(2.dp))
            Text(text = stringResource(Res.string.offer_code_format), color = txtColor2, style = Regular(TextSize12()))
        }
        // Once applied, the offer stays on, so the action gives way to a tick.
        if (applied) {
            Image(
                painter = painterResource(Res.drawable.ic_circular_tick),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        } else {
            Text(
                text = stringResource(Res.string.apply),
                modifier = Modifier.onClicked(onApply),
                color = buttonYellow,
                style = Medium(TextSize14())
            )
        }
    }
}
