/*
 * Shows the confirmation page after a credit package is paid for and sends the user back to the
 * wallet. The page is a column in two parts. The upper part scrolls and takes all the height the
 * bottom button leaves; it holds the success image, title, subtitle and a summary card of three
 * label/value rows. The Go-to-wallet button is pinned below it. One remembered lambda, goToWallet,
 * serves both the button and the system back handler, so both exits lead to the same route.
 */
package com.galvara.app.mainScreen.subScreens.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ghc_250
import galvara.composeapp.generated.resources.go_to_wallet
import galvara.composeapp.generated.resources.ic_booking_complete
import galvara.composeapp.generated.resources.package_basic
import galvara.composeapp.generated.resources.pay
import galvara.composeapp.generated.resources.promo_amount_150
import galvara.composeapp.generated.resources.wallet_credits_added
import galvara.composeapp.generated.resources.wallet_package_label
import galvara.composeapp.generated.resources.wallet_payment_summary
import galvara.composeapp.generated.resources.wallet_payment_thanks_subtitle
import galvara.composeapp.generated.resources.wallet_payment_thanks_title

/**
 * Light grey fill of the summary card, private to this file.
 */
private val SummaryCardBg = Color(0xFFF5F7FA)
private val SummaryCardShape = RoundedCornerShape(16.dp)

/** After a credit package payment: the package bought and the credit added; back and the button lead to the wallet. */
@Composable
fun WalletThanksScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // remember keyed on newRoute keeps one lambda across recompositions and builds a new one only
    // when a different newRoute arrives, so BackHandler and the button never hold an outdated
    // navigation callback.
    val goToWallet = remember(newRoute) {
        { newRoute(DashboardSubScreen.LaunchWalletFlow.route) }
    }
    // System back leads to the wallet too, never back into the paid payment screen.
    BackHandler(onBack = goToWallet)
    // navigationBarsPadding on the outer column lifts both the scrolling part and the button above
    // the system navigation bar.
    Column(
        Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // weight(1f) gives this part the height left after the button is measured, so the button
        // stays at the bottom and only the content above scrolls. The padding comes after
        // verticalScroll, so the 24dp sides belong to the scrolled content.
        Column(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The status-bar spacer is inside the scroll, so it scrolls away with the content
            // instead of staying as a fixed gap.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(48.dp))
            Image(
                painter = painterResource(Res.drawable.ic_booking_complete),
                contentDescription = null,
                modifier = Modifier.size(160.dp)
            )
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(Res.string.wallet_payment_thanks_title),
                style = bold(TextSize20()),
                color = black,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Its own 12dp plus the column's 24dp give the subtitle 36dp on each side, narrower
            // than the title above it.
            Text(
                text = stringResource(Res.string.wallet_payment_thanks_subtitle),
                style = Regular(TextSize14()),
                color = navUnselected,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 12.dp)
            )
            Spacer(modifier = Modifier.height(28.dp))
            // The card spans the 24dp-inset width and draws its shape through background(color,
            // shape); its 16dp and 18dp padding lie inside that shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SummaryCardBg, SummaryCardShape)
                    .padding(horizontal = 16.dp, vertical = 18.dp)
            ) {
                Text(
                    text = stringResource(Res.string.wallet_payment_summary),
                    style = bold(TextSize16()),
                    color = black
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Each row pairs a label resource with a value resource, in the order package,
                // amount paid, credits added.
                WalletSummaryRow(stringResource(Res.string.wallet_package_label), stringResource(Res.string.package_basic))
                Spacer(modifier = Modifier.height(12.dp))
                WalletSummaryRow(stringResource(Res.string.pay), stringResource(Res.string.promo_amount_150))
                Spacer(modifier = Modifier.height(12.dp))
                WalletSummaryRow(stringResource(Res.string.wallet_credits_added), stringResource(Res.string.ghc_250))
            }
            Spacer(modifier = Modifier.height(24.dp))
        }

        // Padding comes before height, so the button itself is 50dp tall and the bottom padding
        // adds 16dp below it, 66dp in all, with 16dp free on each side.
        AppRoundedButton(
            stringResource(Res.string.go_to_wallet),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .height(50.dp),
            onClick = goToWallet
        )
    }
}

/**
 * One summary line: SpaceBetween puts the grey label at the start and the semi-bold value at the
 * end, whatever their lengths.
 */
@Composable
private fun WalletSummaryRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, style = Regular(TextSize14()), color = navUnselected)
        Text(text = value, style = semiBold(TextSize14()), color = black)
    }
}
