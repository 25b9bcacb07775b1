/*
 * Renders the salon booking's last step from a SaloonCheckoutVM resolved through Koin. While the
 * view model reports loading it shows a shimmer placeholder; afterwards it shows the scrollable
 * voucher, wallet, service quantity, payment method and summary sections above a price footer.
 * Voucher and wallet state, quantities, prices and the amount-breakdown sheet all live in the view
 * model, and this composable only reads them and forwards taps. The chosen payment method and the
 * payment sheet's visibility are local remembered state instead. Scroll position drives the shared
 * toolbar's glass background, and the footer button and the breakdown sheet both run one pay
 * lambda.
 */
package com.galvara.app.mainScreen.subScreens.saloon.checkoutStep4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.galvara.app.common.bottomSheet.bookings.BookingSheetSeparator
import com.galvara.app.common.bottomSheet.payment.PaymentMethodType
import com.galvara.app.common.bottomSheet.payment.SelectPaymentMethodBottomSheet
import com.galvara.app.common.bottomSheet.summary.SummaryBottomSheet
import com.galvara.app.common.payment.ApplePayMethodRow
import com.galvara.app.common.payment.CreditDebitCardMethodRow
import com.galvara.app.common.payment.GooglePayMethodRow
import com.galvara.app.common.payment.PaymentCardDetailsForm
import com.galvara.app.common.payment.PaymentMethodHeader
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.BookingInfoBox
import com.galvara.app.mainScreen.subScreens.bookServices.BookingSectionTitle
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepFooter
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepHeader
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepLayout
import com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure.OfferToggleCard
import com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure.ServiceQuantityRow
import com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure.SummaryLine
import com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure.VoucherCodeBox
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.txtColor2

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.apply_voucher_or_wallet
import galvara.composeapp.generated.resources.booking_summary
import galvara.composeapp.generated.resources.checkout
import galvara.composeapp.generated.resources.first_booking_fuel_surcharge
import galvara.composeapp.generated.resources.free
import galvara.composeapp.generated.resources.ic_tag_ioc
import galvara.composeapp.generated.resources.ic_top_wallet
import galvara.composeapp.generated.resources.offer_first_3_bookings
import galvara.composeapp.generated.resources.pay
import galvara.composeapp.generated.resources.payment_summary
import galvara.composeapp.generated.resources.service_fee
import galvara.composeapp.generated.resources.session_amount_reserved
import galvara.composeapp.generated.resources.step_4_of_4
import galvara.composeapp.generated.resources.subtotal
import galvara.composeapp.generated.resources.temp_fuel_surcharge
import galvara.composeapp.generated.resources.total_incl_vat
import galvara.composeapp.generated.resources.voucher_code
import galvara.composeapp.generated.resources.voucher_code_value
import galvara.composeapp.generated.resources.voucher_off_badge
import galvara.composeapp.generated.resources.wallet
import galvara.composeapp.generated.resources.wallet_balance_label
import galvara.composeapp.generated.resources.wallet_credit_amount

/**
 * Rounded corners of the payment summary panel; the panel is clipped before its background is
 * drawn, so the fill takes the rounded outline.
 */
private val SummaryShape = RoundedCornerShape(12.dp)

/**
 * Salon checkout, laid out as the home-services one: the voucher or the wallet (one at a
 * time), the services' quantities, the payment method and the payment summary; Pay leads to the
 * booking-complete screen.
 */
@Composable
fun SaloonCheckoutScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // koinViewModel ties the instance to the current view model store owner, so recomposition
    // reuses it and its state instead of building a new one.
    val vm = koinViewModel<SaloonCheckoutVM>()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()
    // derivedStateOf reduces the pixel offset to a boolean that only changes at the top edge.
    // Scrolling from 0 to 5 to 300 gives a single false-to-true change, so the effect keyed on it
    // restarts once rather than on every pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // Starts on the APPLE_PAY method; plain remember keeps the choice only while this composable
    // stays in composition, so leaving and reopening the screen resets it.
    var paymentMethod by remember { mutableStateOf(PaymentMethodType.APPLE_PAY) }
    var showPaymentSheet by remember { mutableStateOf(false) }
    // The wallet amount is a fixed string resource, not a balance read from the view model; the
    // wallet card's detail and the summary's deduction line both show this same text.
    val walletBalance = stringResource(Res.string.wallet_credit_amount)

    // Runs on each flip of isScrolled, including the first composition, so at offset zero the
    // toolbar is told to drop the glass background.
    LaunchedEffect(isScrolled) {
        toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // Keyed on vm, so it runs once per view model instance; the result of
    // SaloonCheckoutToolBarDisposable is what runs when the screen leaves composition or vm
    // changes.
    DisposableEffect(vm) {
        toolBarViewModel.setUseDrawableActionIcons(true)
        SaloonCheckoutToolBarDisposable(toolBarViewModel)
    }

    // A promotion applied in the list that this checkout opened turns its voucher on.
    LaunchedEffect(Unit) { dashboardViewModel.takePromotion(vm::applyVoucher) }
    // Shared by the footer button and the breakdown sheet's next action. It closes the breakdown
    // before paying, and newRoute is called only from inside the callback given to onPay, so
    // navigation waits on the view model invoking it.
    val pay: () -> Unit = {
        vm.dismissAmountBreakdown()
        vm.onPay { newRoute(DashboardSubScreen.SaloonBookingCompleteScreenFlow.route) }
    }

    // The effects above are registered before this early return, so the toolbar is configured
    // while the shimmer shows; the sheets further down cannot appear until loading ends.
    if (vm.isShimmerLoading) {
        SaloonCheckoutShimmer()
        return
    }

    BookingStepLayout(
        scrollState = scrollState,
        footer = {
            BookingStepFooter(
                originalPrice = vm.footerOriginalPrice,
                totalPrice = vm.footerTotalPrice,
                breakdownOpen = vm.showAmountBreakdown,
                onPriceClick = vm::toggleAmountBreakdown,
                buttonText = stringResource(Res.string.pay),
                isLoading = vm.nextLoading.isLoading,
                onClick = pay
            )
        }
    ) {
        BookingStepHeader(
            step = stringResource(Res.string.step_4_of_4),
            title = stringResource(Res.string.checkout)
        )

        Spacer(Modifier.height(28.dp))
        BookingSectionTitle(stringResource(Res.string.voucher_code))
        Spacer(Modifier.height(12.dp))
        // The code and discount text come from fixed resources; only applied reflects the view
        // model, and opening promotions navigates away from this step.
        VoucherCodeBox(
            code = stringResource(Res.string.voucher_code_value),
            discount = stringResource(Res.string.voucher_off_badge),
            applied = vm.isVoucherApplied,
            onApply = vm::applyVoucher,
            onRemove = vm::removeVoucher,
            onOpenPromotions = { newRoute(DashboardSubScreen.AvailablePromotionsScreen.route) }
        )
        Spacer(Modifier.height(16.dp))
        BookingInfoBox(stringResource(Res.string.offer_first_3_bookings))

        Spacer(Modifier.height(28.dp))
        BookingSectionTitle(stringResource(Res.string.apply_voucher_or_wallet))
        Spacer(Modifier.height(14.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The switch calls toggleVoucher while a tap on the card body calls applyVoucher, so a
            // body tap asks to apply rather than flipping the current state.
            OfferToggleCard(
                icon = Res.drawable.ic_tag_ioc,
                title = stringResource(Res.string.voucher_code),
                detail = stringResource(Res.string.voucher_off_badge),
                checked = vm.isVoucherApplied,
                onCheckedChange = vm::toggleVoucher,
                onClick = vm::applyVoucher,
                modifier = Modifier.weight(1f)
            )
            // Follows the voucher card's pattern: the switch toggles the wallet and a body tap
            // applies it. The detail joins the balance label and the fixed wallet amount with a
            // space.
            OfferToggleCard(
                icon = Res.drawable.ic_top_wallet,
                title = stringResource(Res.string.wallet),
                detail = "${stringResource(Res.string.wallet_balance_label)} $walletBalance",
                checked = vm.isWalletApplied,
                onCheckedChange = vm::toggleWallet,
                onClick = vm::applyWallet,
                modifier = Modifier.weight(1f)
            )
        }

        Spacer(Modifier.height(28.dp))
        BookingSectionTitle(stringResource(Res.string.booking_summary))
        // Each service row gets its own 14 dp spacer in front and reports quantity changes with
        // the item's id; an empty list renders no rows or spacers here.
        vm.summaryServices.forEach { item ->
            Spacer(Modifier.height(14.dp))
            ServiceQuantityRow(item) { quantity -> vm.updateServiceQuantity(item.id, quantity) }
        }

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            PaymentMethodHeader(onChangeClick = { showPaymentSheet = true })
            // Only the card option adds the details form, and that form is given totalIncVat, the
            // same amount shown on the summary's last line and as the breakdown sheet's payable
            // amount.
            when (paymentMethod) {
                PaymentMethodType.APPLE_PAY -> ApplePayMethodRow()
                PaymentMethodType.GOOGLE_PAY -> GooglePayMethodRow()
                PaymentMethodType.CREDIT_DEBIT_CARD -> {
                    CreditDebitCardMethodRow()
                    PaymentCardDetailsForm(payAmount = vm.totalIncVat)
                }
            }
        }

        Spacer(Modifier.height(28.dp))
        // Modifier order matters here. The outer 16 dp padding insets the panel from the screen
        // edges, clip and background then paint the rounded panel, and the last 16 dp padding
        // insets the lines inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(SummaryShape)
                .background(simpleInputFieldBackground)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = stringResource(Res.string.payment_summary), color = black, style = bold(TextSize16()))
            SummaryLine(stringResource(Res.string.subtotal), vm.subtotal)
            // The voucher and wallet lines appear only while the view model reports them applied,
            // so the summary grows or shrinks as the toggles above change.
            if (vm.isVoucherApplied) SummaryLine(stringResource(Res.string.voucher_code), vm.voucherDiscount)
            if (vm.isWalletApplied) SummaryLine(stringResource(Res.string.wallet), "- $walletBalance")
            SummaryLine(stringResource(Res.string.service_fee), vm.serviceFee)
            // Not tied to any state: the view model's original surcharge is always drawn struck
            // through, followed by the free label.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(Res.string.temp_fuel_surcharge),
                    modifier = Modifier.weight(1f),
                    color = txtColor2,
                    style = Regular(TextSize14())
                )
                Text(
                    text = vm.fuelSurchargeOriginal,
                    color = navUnselected,
                    style = Regular(TextSize12()).copy(textDecoration = TextDecoration.LineThrough)
                )
                Spacer(Modifier.width(6.dp))
                Text(text = stringResource(Res.string.free), color = black, style = Medium(TextSize14()))
            }
            Text(
                text = stringResource(Res.string.first_booking_fuel_surcharge),
                color = navUnselected,
                style = Regular(TextSize12())
            )
            BookingSheetSeparator()
            SummaryLine(stringResource(Res.string.total_incl_vat), vm.totalIncVat, emphasis = true)
        }
        Spacer(Modifier.height(16.dp))
        BookingInfoBox(stringResource(Res.string.session_amount_reserved))
    }

    // onSelect only replaces the local payment method; hiding the sheet is left to onDismiss,
    // which clears the local flag.
    if (showPaymentSheet) {
        SelectPaymentMethodBottomSheet(
            selectedMethod = paymentMethod,
            onDismiss = { showPaymentSheet = false },
            onSelect = { paymentMethod = it }
        )
    }
    // Visibility comes from the view model and is toggled by the footer price. Quantity edits in
    // the sheet go to the same updateServiceQuantity as the inline rows, and the sheet shows
    // totalIncVat as the payable amount beside the footer totals.
    if (vm.showAmountBreakdown) {
        SummaryBottomSheet(
            services = vm.summaryServices,
            totalAmount = vm.footerTotalPrice,
            originalAmount = vm.footerOriginalPrice,
            payableAmount = vm.totalIncVat,
            onDismiss = vm::dismissAmountBreakdown,
            onQuantityChange = vm::updateServiceQuantity,
            onNext = pay,
            nextLoading = vm.nextLoading.isLoading
        )
    }
}
