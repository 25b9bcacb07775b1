/*
 * Renders the checkout step from CheckoutStepFoureVM. Prices, voucher and wallet flags, and
 * service quantities are read from the view model, and every user action goes back through its
 * methods. The composable itself keeps only the chosen payment method and whether the method sheet
 * is open. It also drives the shared toolbar through dashboardViewModel.toolBarViewModel:
 * scrolling switches the glass background, and the favourite state and handler are installed for
 * as long as this view model is shown. The footer button and the summary sheet share one pay
 * action, which closes the amount breakdown before handing onPay the route to the thanks screen.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.galvara.app.common.bottomSheet.bookings.BookingSheetSeparator
import com.galvara.app.common.bottomSheet.payment.PaymentMethodType
import com.galvara.app.common.bottomSheet.payment.SelectPaymentMethodBottomSheet
import com.galvara.app.common.bottomSheet.summary.SummaryBottomSheet
import com.galvara.app.common.bottomSheet.summary.SummaryServiceItem
import com.galvara.app.common.extensionFunctions.onClicked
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
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize10
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.buttonYellow
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.apply
import galvara.composeapp.generated.resources.apply_voucher_or_wallet
import galvara.composeapp.generated.resources.booking_summary
import galvara.composeapp.generated.resources.checkout
import galvara.composeapp.generated.resources.first_booking_fuel_surcharge
import galvara.composeapp.generated.resources.free
import galvara.composeapp.generated.resources.ic_minus_btn
import galvara.composeapp.generated.resources.ic_plus_btns
import galvara.composeapp.generated.resources.ic_tag_ioc
import galvara.composeapp.generated.resources.ic_top_wallet
import galvara.composeapp.generated.resources.offer_first_3_bookings
import galvara.composeapp.generated.resources.pay
import galvara.composeapp.generated.resources.payment_summary
import galvara.composeapp.generated.resources.service_fee
import galvara.composeapp.generated.resources.session_amount_reserved
import galvara.composeapp.generated.resources.step_3_of_3
import galvara.composeapp.generated.resources.step_4_of_4
import galvara.composeapp.generated.resources.subtotal
import galvara.composeapp.generated.resources.temp_fuel_surcharge
import galvara.composeapp.generated.resources.total_incl_vat
import galvara.composeapp.generated.resources.voucher_code
import galvara.composeapp.generated.resources.wallet
import galvara.composeapp.generated.resources.wallet_balance_label
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * These are the corner radii of the voucher box, the two offer cards and the payment summary card,
 * in that order.
 */
private val BoxShape = RoundedCornerShape(8.dp)
private val CardShape = RoundedCornerShape(10.dp)
private val SummaryShape = RoundedCornerShape(12.dp)
/**
 * These are the fill and text colour of the discount badge that appears in the voucher box once a
 * voucher is applied.
 */
private val BadgeColor = Color(0xFFE2EFE5)
private val BadgeTextColor = Color(0xFF3D8B4A)

/**
 * Checkout: the voucher or the wallet (one at a time), the services' quantities, the payment
 * method and the payment summary; Pay leads to the thanks screen. The subscription flow has three
 * steps, so this is its last.
 */
@Composable
fun CheckoutStepFoureScreen(
    flowKey: String,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Koin returns the same CheckoutStepFoureVM for the current view model owner across
    // recompositions. Every value the screen shows below is read from it.
    val vm = koinViewModel<CheckoutStepFoureVM>()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()
    // derivedStateOf makes isScrolled change only when the scroll offset crosses zero, not on
    // every pixel. The effect below therefore restarts only on those two transitions.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // The chosen method is kept with remember only, so it lasts while the screen stays in
    // composition and starts again at APPLE_PAY when the screen is composed anew. The view model
    // is never given this value.
    var paymentMethod by remember { mutableStateOf(PaymentMethodType.APPLE_PAY) }
    // PaymentMethodHeader's onChangeClick sets this to true, and the sheet's onDismiss sets it
    // back to false.
    var showPaymentSheet by remember { mutableStateOf(false) }

    LaunchedEffect(isScrolled) {
        // The glass background is switched on once the content has left the top and switched off
        // when it returns to offset 0.
        toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // Keyed on vm, so this runs once per view model instance. The toolbar gets the current
    // favourite state and a click handler that toggles it in the VM and then calls setFavorite
    // again, so the toolbar shows the toggled value. The CheckoutStepFoureDisposable result is
    // what runs on dispose, when the screen leaves composition or vm changes.
    DisposableEffect(vm) {
        toolBarViewModel.setFavorite(vm.isFavorite)
        toolBarViewModel.setOnFavoriteClick {
            vm.toggleFavorite()
            toolBarViewModel.setFavorite(vm.isFavorite)
        }
        CheckoutStepFoureDisposable(toolBarViewModel)
    }

    // A promotion applied in the list that this checkout opened turns its voucher on.
    LaunchedEffect(Unit) { dashboardViewModel.takePromotion(vm::applyVoucher) }
    // Both the footer button and the summary sheet's next action call this. The breakdown is
    // dismissed first, so the sheet is already closed when payment starts. onPay receives the
    // navigation to ThanksScreenFlow as its callback, so this lambda does not navigate directly.
    val pay: () -> Unit = {
        vm.dismissAmountBreakdown()
        vm.onPay { newRoute(DashboardSubScreen.ThanksScreenFlow.route) }
    }

    // While the VM reports loading, only the placeholder is drawn. The two bottom sheets further
    // down sit outside this branch and follow their own flags either way.
    if (vm.isShimmerLoading) {
        CheckoutStepFoureShimmer()
    } else {
        // The footer's price tap toggles vm.showAmountBreakdown. That one flag both turns the
        // footer arrow and opens SummaryBottomSheet below.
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
            // Only the CleaningSubscription flow key picks the step_3_of_3 label. Every other key,
            // including an unknown one, falls through to step_4_of_4.
            BookingStepHeader(
                step = stringResource(
                    if (flowKey == DashboardSubScreen.CheckoutStepFoureScreen.CleaningSubscription) Res.string.step_3_of_3
                    else Res.string.step_4_of_4
                ),
                title = stringResource(Res.string.checkout)
            )

            Spacer(Modifier.height(28.dp))
            BookingSectionTitle(stringResource(Res.string.voucher_code))
            Spacer(Modifier.height(12.dp))
            // A promotion picked on AvailablePromotionsScreen comes back through takePromotion
            // above, not through this box. The box itself only applies, removes or opens the list.
            VoucherCodeBox(
                code = vm.voucherCode,
                discount = vm.voucherDiscountLabel,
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
            // The two cards share the row equally through weight(1f), with 10dp between them. On
            // each card the switch calls the toggle method and a tap on the card calls the apply
            // method, so whether one excludes the other is decided in the VM.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                OfferToggleCard(
                    icon = Res.drawable.ic_tag_ioc,
                    title = stringResource(Res.string.voucher_code),
                    detail = vm.voucherDiscountLabel,
                    checked = vm.isVoucherApplied,
                    onCheckedChange = vm::toggleVoucher,
                    onClick = vm::applyVoucher,
                    modifier = Modifier.weight(1f)
                )
                OfferToggleCard(
                    icon = Res.drawable.ic_top_wallet,
                    title = stringResource(Res.string.wallet),
                    detail = "${stringResource(Res.string.wallet_balance_label)} ${vm.walletBalance}",
                    checked = vm.isWalletApplied,
                    onCheckedChange = vm::toggleWallet,
                    onClick = vm::applyWallet,
                    modifier = Modifier.weight(1f)
                )
            }

            Spacer(Modifier.height(28.dp))
            BookingSectionTitle(stringResource(Res.string.booking_summary))
            // Each service gets 14dp above it. The row reports only the new quantity, and this
            // lambda adds the item's id so updateServiceQuantity knows which entry changed. An
            // empty list leaves just the section title.
            vm.summaryServices.forEach { item ->
                Spacer(Modifier.height(14.dp))
                ServiceQuantityRow(item) { quantity -> vm.updateServiceQuantity(item.id, quantity) }
            }

            // The header's change action only opens the selection sheet. The rows below switch on
            // the locally held paymentMethod.
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                PaymentMethodHeader(onChangeClick = { showPaymentSheet = true })
                when (paymentMethod) {
                    PaymentMethodType.APPLE_PAY -> ApplePayMethodRow()
                    PaymentMethodType.GOOGLE_PAY -> GooglePayMethodRow()
                    // Only the card method adds a details form, and the form is given
                    // vm.totalIncVat as the amount to pay.
                    PaymentMethodType.CREDIT_DEBIT_CARD -> {
                        CreditDebitCardMethodRow()
                        PaymentCardDetailsForm(payAmount = vm.totalIncVat)
                    }
                }
            }

            Spacer(Modifier.height(28.dp))
            PaymentSummaryCard(vm)
            Spacer(Modifier.height(16.dp))
            BookingInfoBox(stringResource(Res.string.session_amount_reserved))
        }
    }

    // The sheet gets the current method and writes a newly picked one into paymentMethod, which
    // swaps the rows above. Hiding the sheet is left to its onDismiss, which clears
    // showPaymentSheet.
    if (showPaymentSheet) {
        SelectPaymentMethodBottomSheet(
            selectedMethod = paymentMethod,
            onDismiss = { showPaymentSheet = false },
            onSelect = { paymentMethod = it }
        )
    }
    // Quantity changes made in this sheet go to the same updateServiceQuantity as the rows above,
    // so both views show one set of quantities. Its next action is the shared pay lambda, which
    // also closes this sheet first.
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

@Composable
internal fun VoucherCodeBox(
    code: String,
    discount: String,
    applied: Boolean,
    onApply: () -> Unit,
    onRemove: () -> Unit,
    onOpenPromotions: () -> Unit
) {
    // The outer padding comes before clip and background, so the grey field is inset 16dp from the
    // screen sides. The 14dp padding after the background keeps the text off the rounded ends.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp)
            .clip(BoxShape)
            .background(simpleInputFieldBackground)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The code opens the list of available promotions.
        Text(text = code, modifier = Modifier.weight(1f).onClicked(onOpenPromotions), color = black, style = bold(TextSize14()))
        // The applied flag picks which end is shown, so the apply action and the remove icon never
        // appear together.
        if (applied) {
            Badge(discount)
            Spacer(Modifier.width(10.dp))
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.size(18.dp).onClicked(onRemove),
                tint = navUnselected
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

@Composable
private fun Badge(text: String) {
    // The order is clip, then background, then padding: the fill takes the 4dp rounded shape and
    // the padding sits inside it around the text.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(BadgeColor)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = BadgeTextColor,
        style = bold(TextSize10())
    )
}

/** The voucher or the wallet as a card; its switch turns it on or off, a tap on the card applies it. */
@Composable
internal fun OfferToggleCard(
    icon: DrawableResource,
    title: String,
    detail: String,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes first, so its weight sizes the card before the card is clipped,
    // filled and made clickable. Padding comes last, so taps on the padding also trigger onClick.
    Column(
        modifier = modifier
            .clip(CardShape)
            .background(simpleInputFieldBackground)
            .onClicked(onClick)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.weight(1f))
            // The Boolean the Switch offers is dropped and onCheckedChange is called with no
            // argument. The switch shows a new position only when the caller passes back a changed
            // checked value.
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange() },
                colors = SwitchDefaults.colors(checkedTrackColor = navSelected, checkedThumbColor = white)
            )
        }
        Column {
            Text(text = title, color = black, style = bold(TextSize14()))
            Text(text = detail, color = txtColor2, style = Regular(TextSize12()))
        }
    }
}

@Composable
internal fun ServiceQuantityRow(item: SummaryServiceItem, onQuantityChange: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.title, color = black, style = bold(TextSize14()))
            Spacer(Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.price, color = black, style = Medium(TextSize12()))
                // A null originalPrice means there is no struck-through price, so only the current
                // price is drawn.
                if (item.originalPrice != null) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = item.originalPrice,
                        color = navUnselected,
                        style = Regular(TextSize12()).copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
            }
        }
        // The row does not bound the new quantity: at quantity 1 the minus sends 0, and the plus
        // has no upper limit. Any range check is left to onQuantityChange.
        Image(
            painter = painterResource(Res.drawable.ic_minus_btn),
            contentDescription = null,
            modifier = Modifier.size(24.dp).onClicked { onQuantityChange(item.quantity - 1) }
        )
        // padStart pads to two characters: 3 shows as "03", 12 stays "12", and 123 stays "123".
        Text(
            text = item.quantity.toString().padStart(2, '0'),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = black,
            style = bold(TextSize12())
        )
        Image(
            painter = painterResource(Res.drawable.ic_plus_btns),
            contentDescription = null,
            modifier = Modifier.size(24.dp).onClicked { onQuantityChange(item.quantity + 1) }
        )
    }
}

@Composable
private fun PaymentSummaryCard(vm: CheckoutStepFoureVM) {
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
        // The voucher and wallet lines appear only while their flags are set. The wallet line puts
        // "- " before the balance, while the voucher value is shown exactly as the VM formats it.
        SummaryLine(stringResource(Res.string.subtotal), vm.subtotal)
        if (vm.isVoucherApplied) SummaryLine(stringResource(Res.string.voucher_code), vm.voucherDiscount)
        if (vm.isWalletApplied) SummaryLine(stringResource(Res.string.wallet), "- ${vm.walletBalance}")
        SummaryLine(stringResource(Res.string.service_fee), vm.serviceFee)
        // The fuel surcharge row is drawn on every checkout: the struck original amount next to
        // the free label, followed by its note.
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
        // The separator sets the total apart, and emphasis draws it bold in black, unlike the
        // lines above it.
        SummaryLine(stringResource(Res.string.total_incl_vat), vm.totalIncVat, emphasis = true)
    }
}

@Composable
internal fun SummaryLine(label: String, value: String, emphasis: Boolean = false) {
    // The label takes the remaining width, so values line up at the right edge. Emphasis turns the
    // label black and both texts bold; without it the label is txtColor2 and the value medium
    // weight.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = if (emphasis) black else txtColor2,
            style = if (emphasis) bold(TextSize14()) else Regular(TextSize14())
        )
        Text(text = value, color = black, style = if (emphasis) bold(TextSize14()) else Medium(TextSize14()))
    }
}
