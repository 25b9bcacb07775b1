/*
 * Builds a gift payment screen: while the AccountVM shimmer flag is set it shows only a loading
 * placeholder, otherwise a scrolling column with a title, package summary and the row for the
 * chosen payment method, above a bottom bar that navigates to the thanks route. The scroll offset
 * drives the shared toolbar's glass background, and that flag is cleared when the screen leaves
 * composition. A bottom sheet, opened through local state, changes the selected method. The
 * selection decides which method row appears, whether the card form is shown and whether the
 * bottom bar gets the Apple Pay flag.
 */
package com.galvara.app.mainScreen.subScreens.account.gift.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvara.app.common.bottomSheet.payment.PaymentMethodType
import com.galvara.app.common.bottomSheet.payment.SelectPaymentMethodBottomSheet
import com.galvara.app.common.payment.ApplePayMethodRow
import com.galvara.app.common.payment.CreditDebitCardMethodRow
import com.galvara.app.common.payment.GooglePayMethodRow
import com.galvara.app.common.payment.PaymentBottomBar
import com.galvara.app.common.payment.PaymentCardDetailsForm
import com.galvara.app.common.payment.PaymentMethodHeader
import com.galvara.app.common.payment.PaymentPackageSummarySection
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.mainScreen.subScreens.account.GiftPaymentScreenShimmer
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.bold
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.payment
import galvara.composeapp.generated.resources.promo_amount_150

@Composable
fun PaymentScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // The key picks the instance stored under that name in the current ViewModel store, so this
    // screen does not share an instance with AccountVM lookups that use other keys.
    val viewModel = koinViewModel<AccountVM>(key = "account_gift_payment")

    val scrollState = rememberScrollState()
    // derivedStateOf makes readers react only when the boolean flips. Scrolling from 0 to 1 px
    // turns it true, while moving from 1 to 300 px changes nothing.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Restarts only when isScrolled changes, so the toolbar is told once per transition, including
    // the initial false on first composition.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // Keyed on Unit, so it is set up once. On dispose it clears the glass background, so the
    // toolbar does not keep it after this screen goes away while scrolled.
    DisposableEffect(Unit) {
        onDispose {
            dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
        }
    }

    // Held with plain remember, so the sheet visibility and the chosen method start again as
    // hidden and APPLE_PAY whenever this composable re-enters composition.
    var showPaymentMethodSheet by remember { mutableStateOf(false) }
    var selectedPaymentMethod by remember { mutableStateOf(PaymentMethodType.APPLE_PAY) }
    // One resolved string feeds the summary, the card form and the bottom bar, so all three show
    // the same amount.
    val payAmount = stringResource(Res.string.promo_amount_150)


    // The early return also skips the bottom sheet below, so the sheet cannot appear while
    // loading. The effects above are already registered.
    if (viewModel.isShimmerLoading) {
        GiftPaymentScreenShimmer()
        return
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .navigationBarsPadding()
                .background(white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the scrolling part only the height left after the bottom bar, which
            // keeps the bar pinned below it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // These spacers reserve the status bar and toolbar heights, so the title starts
                // below them when the content is not scrolled.
                Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                Spacer(modifier = Modifier.height(toolBarHeight))
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = stringResource(Res.string.payment),
                    modifier = Modifier.fillMaxWidth(),
                    color = black,
                    textAlign = TextAlign.Start,
                    style = bold(TextSize24())
                )
                Spacer(modifier = Modifier.height(20.dp))
                PaymentPackageSummarySection(payAmount = payAmount)
                PaymentMethodHeader(onChangeClick = { showPaymentMethodSheet = true })

                // Only the card branch adds the details form. The other two branches show just a
                // row.
                when (selectedPaymentMethod) {
                    PaymentMethodType.APPLE_PAY -> ApplePayMethodRow()
                    PaymentMethodType.GOOGLE_PAY -> GooglePayMethodRow()
                    PaymentMethodType.CREDIT_DEBIT_CARD -> {
                        CreditDebitCardMethodRow()
                        PaymentCardDetailsForm(payAmount = payAmount)
                    }
                }
            }

            val isApplePaySelected = selectedPaymentMethod == PaymentMethodType.APPLE_PAY
            // Next always routes to the thanks screen through newRoute; the selected method is not
            // passed along.
            PaymentBottomBar(
                payAmount = payAmount,
                showApplePay = isApplePaySelected,
                onNextClick = { newRoute(DashboardSubScreen.WalletThanksScreenFlow.route) }
            )
        }
    }

    // onSelect only updates the method, and visibility goes back to false only through onDismiss.
    if (showPaymentMethodSheet) {
        SelectPaymentMethodBottomSheet(
            selectedMethod = selectedPaymentMethod,
            onDismiss = { showPaymentMethodSheet = false },
            onSelect = { selectedPaymentMethod = it }
        )
    }
}
