/*
 * Renders a payment screen for a fixed promo amount: a scrolling column shows the title, the
 * package summary, a payment-methods header and the row for the chosen method. A bottom bar stays
 * pinned beneath that column, and its click navigates to the wallet thanks route. Tapping the
 * header sets a flag that shows a bottom sheet, and picking a method there changes which row is
 * drawn. While the view model reports shimmer loading, a placeholder is drawn instead.
 */
package com.galvara.app.mainScreen.subScreens.wallet

import androidx.compose.foundation.background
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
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
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.payment
import galvara.composeapp.generated.resources.promo_amount_150

@Composable
fun PaymentScreen(
    newRoute: (String) -> Unit,
) {

    // The key "wallet_payment" makes Koin return a WalletVM instance stored under that key,
    // separate from WalletVM instances requested with other keys in the same owner.
    val walletViewModel =
        koinViewModel<WalletVM>(key = "wallet_payment")

    // The return comes before the remember calls below, so the sheet flag and the selected method
    // start again from their defaults each time loading ends.
    if (walletViewModel.isShimmerLoading) {
        WalletPaymentScreenShimmer()
        return
    }

    // The amount stays an unparsed string and is passed as-is to the summary, the card form and
    // the bottom bar, so all three show the same text.
    val payAmount = stringResource(Res.string.promo_amount_150)

    var showPaymentMethodSheet by remember {
        mutableStateOf(false)
    }
    // The default is APPLE_PAY, so the bottom bar first receives isApplePaySelected as true.
    var selectedPaymentMethod by remember {
        mutableStateOf(
            PaymentMethodType.APPLE_PAY
        )
    }
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.fillMaxSize().imePadding()
            .navigationBarsPadding()
            .background(white)

    ) {
        // weight(1f) gives this scrolling column the height left over, which keeps the bottom bar
        // fixed below it; the outer imePadding lifts both above the keyboard.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp)
        ) {
            // The content starts below the status bar inset, then 10 dp, then toolBarHeight.
            Spacer(
                modifier = Modifier.windowInsetsTopHeight(
                    WindowInsets.statusBars
                )
            )

            Spacer(modifier = Modifier.height(10.dp))
            Spacer(modifier = Modifier.height(toolBarHeight))

            /// Title of the screen
            Text(
                stringResource(Res.string.payment),
                modifier = Modifier.padding(top = 18.dp), color = black, style = bold(
                    TextSize24()
                )
            )
            /// Promo package details
            Spacer(modifier = Modifier.height(20.dp))
            PaymentPackageSummarySection(payAmount)

            /// payment methods header
            PaymentMethodHeader({ showPaymentMethodSheet = true })

            // Only the card branch adds the details form; the two wallet branches show just their
            // row.
            when (selectedPaymentMethod) {
                PaymentMethodType.APPLE_PAY -> {
                    ApplePayMethodRow()
                }

                PaymentMethodType.GOOGLE_PAY -> {
                    GooglePayMethodRow()
                }

                PaymentMethodType.CREDIT_DEBIT_CARD -> {
                    CreditDebitCardMethodRow()
                    PaymentCardDetailsForm(payAmount)

                }
            }
        }

        // Keying remember on newRoute keeps the same lambda across recompositions and builds a new
        // one only when newRoute changes.
        val onPaymentClick = remember(newRoute) {
            {
                newRoute(DashboardSubScreen.WalletThanksScreenFlow.route)
            }
        }
        // For example, GOOGLE_PAY or CREDIT_DEBIT_CARD give false here.
        val isApplePaySelected = selectedPaymentMethod == PaymentMethodType.APPLE_PAY

        PaymentBottomBar(payAmount, isApplePaySelected, onPaymentClick)
    }

    // onSelect only changes the selection; the flag is reset only through onDismiss.
    if (showPaymentMethodSheet) {
        // The sheet is composed outside the outer Column and is shown only while the flag is true;
        // it receives the current selection so it can mark it.
        SelectPaymentMethodBottomSheet(
            selectedMethod = selectedPaymentMethod,
            onDismiss = { showPaymentMethodSheet = false },
            onSelect = { selectedPaymentMethod = it }
        )
    }
}
