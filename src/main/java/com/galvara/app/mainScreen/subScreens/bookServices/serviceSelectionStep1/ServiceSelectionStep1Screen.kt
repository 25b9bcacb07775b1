/*
 * Builds the first booking step for a home service from ServiceSelectionStep1VM. The view model
 * holds the hour, professional and materials choices, the instructions, the prices and the loading
 * flags, and each choice tap goes back to it through its select and update methods. While it
 * reports shimmer loading, a placeholder replaces the whole layout. Otherwise BookingStepLayout
 * shows the choices above a price footer. The screen also drives the toolbar owned by
 * DashboardViewModel: it turns the glass background on once the content scrolls and binds the
 * favorite state while shown. Both Next paths, from the footer and from the summary sheet, go
 * through goNext, which closes the breakdown before asking the view model to move on to the
 * add-ons route.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galvara.app.common.bottomSheet.bookings.AddInstructionBottomSheet
import com.galvara.app.common.bottomSheet.summary.SummaryBottomSheet
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.BookingInfoBox
import com.galvara.app.mainScreen.subScreens.bookServices.BookingSectionTitle
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepFooter
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepHeader
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepLayout
import com.galvara.app.mainScreen.subScreens.bookServices.NumberCircleRow
import com.galvara.app.mainScreen.subScreens.bookServices.PillChip
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.black
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ac_service
import galvara.composeapp.generated.resources.any_specific_instructions
import galvara.composeapp.generated.resources.handyman
import galvara.composeapp.generated.resources.home_cleaning
import galvara.composeapp.generated.resources.how_many_hours
import galvara.composeapp.generated.resources.how_many_professionals
import galvara.composeapp.generated.resources.ic_account_chevron
import galvara.composeapp.generated.resources.need_cleaning_materials
import galvara.composeapp.generated.resources.next
import galvara.composeapp.generated.resources.no_i_have_them
import galvara.composeapp.generated.resources.service_duration_approx
import galvara.composeapp.generated.resources.step_1_of_4
import galvara.composeapp.generated.resources.yes_please
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Used for the clip before the background, so the instruction row's fill and content share the
 * same 16 dp corners.
 */
private val InstructionShape = RoundedCornerShape(16.dp)

/**
 * Step 1 of a home service (serviceKey home_cleaning, ac_service or handyman; other keys show as
 * home cleaning): hours, professionals, materials and instructions, the running total, the
 * support call-back sheet from the toolbar, and Next to the add-ons.
 */
@Composable
fun ServiceSelectionStep1Screen(
    serviceKey: String,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Resolved through Koin and held by the view-model owner, so the choices and prices it keeps
    // outlive recomposition of this screen.
    val vm = koinViewModel<ServiceSelectionStep1VM>()
    // The toolbar is shared by the dashboard screens, so what this screen sets on it has to be
    // undone when it leaves, as the effect below does.
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()
    // derivedStateOf turns each scroll offset into one boolean, so readers recompose only when the
    // content crosses the top. For example, offset 0 → 1 flips it to true, while 1 → 40 changes
    // nothing.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // Only whether the instruction sheet is open is kept here; the instruction text itself lives
    // in the view model.
    var showInstructionSheet by remember { mutableStateOf(false) }

    // Keyed on the boolean, so the toolbar gets one call per change of state rather than one per
    // scrolled pixel.
    LaunchedEffect(isScrolled) {
        toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // The toolbar's favorite action reaches this screen only while it is shown (its Support opens
    // the toolbar's own call-back sheet); ToolBarResetEffect clears them when it leaves.
    DisposableEffect(vm) {
        // Seeds the toolbar with the current favorite state before any tap can happen.
        toolBarViewModel.setFavorite(vm.isFavorite)
        // In the code shown, setFavorite is how the toolbar learns the value, so it is called
        // again after each toggle.
        toolBarViewModel.setOnFavoriteClick {
            vm.toggleFavorite()
            toolBarViewModel.setFavorite(vm.isFavorite)
        }
        // As the last expression of the effect, this supplies the DisposableEffectResult that runs
        // when vm changes or the screen leaves composition.
        ToolBarResetEffect(toolBarViewModel)
    }

    // Closing the breakdown first keeps the summary sheet from staying open over the next step.
    // The route change is handed to onNext as a callback, so it happens only when the view model
    // calls it.
    val goNext: () -> Unit = {
        vm.dismissAmountBreakdown()
        vm.onNext { newRoute(DashboardSubScreen.ServiceAddonScreenStep.route) }
    }

    // The shimmer replaces the whole step, footer included, so no price or Next button appears
    // until loading ends.
    if (vm.isShimmerLoading) {
        ServiceSelectionStep1Shimmer()
    } else {
        // The scroll state passed here also feeds isScrolled. Prices show as GH₵ followed by the
        // view model's value. Tapping the price toggles the same showAmountBreakdown flag that
        // opens the summary sheet below.
        BookingStepLayout(
            scrollState = scrollState,
            footer = {
                BookingStepFooter(
                    originalPrice = "GH₵ ${vm.originalPrice}",
                    totalPrice = "GH₵ ${vm.totalPrice}",
                    breakdownOpen = vm.showAmountBreakdown,
                    onPriceClick = vm::toggleAmountBreakdown,
                    buttonText = stringResource(Res.string.next),
                    isLoading = vm.nextLoading.isLoading,
                    onClick = goNext
                )
            }
        ) {
            BookingStepHeader(
                step = stringResource(Res.string.step_1_of_4),
                title = stringResource(
                    when (serviceKey) {
                        // The key is compared with the constants on
                        // DashboardSubScreen.ServiceSelectionStep1Screen, so a route must pass
                        // exactly those values to get the AC or handyman title.
                        DashboardSubScreen.ServiceSelectionStep1Screen.AcService -> Res.string.ac_service
                        DashboardSubScreen.ServiceSelectionStep1Screen.Handyman -> Res.string.handyman
                        else -> Res.string.home_cleaning
                    }
                )
            )

            Spacer(Modifier.height(34.dp))
            BookingSectionTitle(stringResource(Res.string.how_many_hours))
            Spacer(Modifier.height(14.dp))
            // Each row gets its options, the current choice and a select callback. The selection
            // lives in the view model, so a tap shows only once selectedHours or
            // selectedProfessionals changes there.
            NumberCircleRow(vm.hourOptions, vm.selectedHours, vm::selectHours)

            Spacer(Modifier.height(28.dp))
            BookingSectionTitle(stringResource(Res.string.how_many_professionals))
            Spacer(Modifier.height(14.dp))
            NumberCircleRow(vm.professionalOptions, vm.selectedProfessionals, vm::selectProfessionals)

            Spacer(Modifier.height(28.dp))
            BookingSectionTitle(stringResource(Res.string.need_cleaning_materials))
            Spacer(Modifier.height(14.dp))
            // Both chips read the one needsMaterials boolean, so exactly one of them is selected
            // at any time.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                PillChip(stringResource(Res.string.yes_please), vm.needsMaterials) {
                    vm.updateMaterialsNeeded(true)
                }
                PillChip(stringResource(Res.string.no_i_have_them), !vm.needsMaterials) {
                    vm.updateMaterialsNeeded(false)
                }
            }

            Spacer(Modifier.height(28.dp))
            // Shows the saved instruction once there is one; a tap opens the sheet to edit it.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(InstructionShape)
                    .background(simpleInputFieldBackground)
                    .onClicked { showInstructionSheet = true }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank instruction, including one of only spaces, shows the grey prompt
                // instead. Saved text shows in black on one line, cut with an ellipsis.
                Text(
                    text = vm.instructions.ifBlank { stringResource(Res.string.any_specific_instructions) },
                    modifier = Modifier.weight(1f),
                    color = if (vm.instructions.isBlank()) navUnselected else black,
                    style = Medium(TextSize14()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Image(
                    painter = painterResource(Res.drawable.ic_account_chevron),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }

            Spacer(Modifier.height(22.dp))
            // A fixed note from a string resource; it is not computed from the chosen hours.
            BookingInfoBox(stringResource(Res.string.service_duration_approx))
        }
    }

    // The sheet repeats the footer's figures, with total and payable both showing totalPrice.
    // Quantity changes go to the view model, and the sheet's Next uses goNext, which dismisses
    // this sheet before moving on.
    if (vm.showAmountBreakdown) {
        SummaryBottomSheet(
            services = vm.summaryServices,
            totalAmount = "GH₵ ${vm.totalPrice}",
            originalAmount = "GH₵ ${vm.originalPrice}",
            payableAmount = "GH₵ ${vm.totalPrice}",
            onDismiss = vm::dismissAmountBreakdown,
            onQuantityChange = vm::updateSummaryQuantity,
            onNext = goNext,
            nextLoading = vm.nextLoading.isLoading
        )
    }
    // onSave only stores the text through the view model; hiding the sheet happens through
    // onDismiss, which clears the local flag.
    if (showInstructionSheet) {
        AddInstructionBottomSheet(
            initialText = vm.instructions,
            onDismiss = { showInstructionSheet = false },
            onSave = vm::updateInstructions
        )
    }
}
