/*
 * Renders the dashboard's wallet tab and turns its taps into routes. LaunchWalletFlow gets a
 * WalletVM from Koin and shows WalletScreenShimmer while isShimmerLoading is set. Once loading
 * ends, it shows one scrolling page: a dark header with the balance card, the gift-card banner, a
 * credit-packages heading, and a sideways row of three items. The page's scroll offset also feeds
 * the dashboard toolbar, which is told to use its glass background once the page leaves the top.
 * Every tap leaves through newRoute with a DashboardSubScreen route.
 */
package com.galvara.app.mainScreen.subScreens.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.giftCardBg
import com.galvara.app.theme.giftTopColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.credit_packages
import galvara.composeapp.generated.resources.ic_gift_card
import galvara.composeapp.generated.resources.ic_top_wallet
import galvara.composeapp.generated.resources.see_all
import galvara.composeapp.generated.resources.wallet_balance_label
import galvara.composeapp.generated.resources.wallet_credit_amount
import galvara.composeapp.generated.resources.wallet_gift_card_description
import galvara.composeapp.generated.resources.wallet_gift_card_title

/**
 * One 16dp corner radius shared by the balance card and the gift banner, so both clip to the same
 * outline.
 */
private val CardShape = RoundedCornerShape(16.dp)

/** The wallet tab: balance, gift-card banner and the credit packages, laid out as WalletScreenShimmer. */
@Composable
fun LaunchWalletFlow(dashboardViewModel: DashboardViewModel, newRoute: (String) -> Unit) {
    // The key stores this instance as "wallet_home" in the owner's ViewModel store, so later
    // compositions here get the same WalletVM back; another key would give a separate instance.
    val walletViewModel = koinViewModel<WalletVM>(key = "wallet_home")

    val scrollState = rememberScrollState()
    // derivedStateOf turns the pixel offset into a yes/no, so readers see a change only when the
    // page crosses the top: scrolling 0 → 5 → 40 flips it to true once, and it turns false only
    // back at 0.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // Keyed on isScrolled, the effect restarts only on those flips and pushes the new value to the
    // toolbar; it sits above the shimmer return together with the scroll state, so both are kept
    // while loading shows.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // While loading, only the shimmer is composed and nothing below runs.
    if (walletViewModel.isShimmerLoading) {
        WalletScreenShimmer()
        return
    }

    // The white background comes before verticalScroll, so it fills the viewport instead of moving
    // with the content; this is the scroll state isScrolled reads.
    Column(
        modifier = Modifier.fillMaxSize().background(white).verticalScroll(scrollState)
    ) {
        // The wallet toolbar draws its title in white, so the header behind it is dark.
        Column(
            modifier = Modifier.fillMaxWidth().background(giftTopColor).padding(horizontal = 12.dp)
        ) {
            // Status bar height, a 10dp gap and the toolbar height stacked together start the
            // balance card below the toolbar band, whatever the device's inset.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(10.dp))
            Spacer(Modifier.height(toolBarHeight))
            WalletBalanceCard()
            Spacer(Modifier.height(16.dp))
        }
        Spacer(Modifier.height(10.dp))
        WalletGiftCardBanner(onClick = { newRoute(DashboardSubScreen.SendGiftScreenFlow.route) })
        Spacer(Modifier.height(45.dp))
        // SpaceBetween keeps the heading at the start and See all at the end; See all opens the
        // full credit-packages screen.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(Res.string.credit_packages), color = black, style = bold(TextSize16()))
            Text(
                stringResource(Res.string.see_all),
                modifier = Modifier.onClicked { newRoute(DashboardSubScreen.CreditPackagesScreen.route) },
                color = navSelected,
                style = Medium(TextSize14())
            )
        }
        Spacer(Modifier.height(20.dp))
        // This row remembers its own scroll state, so sideways scrolling leaves the page offset
        // and the toolbar's glass state alone.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // 2 + 10 = 12dp at each end, the inset of the rows above.
            Spacer(Modifier.width(2.dp))
            // Each item is passed null as its first argument and a pay-now action that routes to
            // the payment screen.
            repeat(3) {
                HorizontalRowItem(null, onPayNowClick = { newRoute(DashboardSubScreen.PaymentScreen.route) })
            }
            Spacer(Modifier.width(2.dp))
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Fixed at 102dp high. clip comes before background so the white fill takes the rounded corners,
 * and padding comes after so the 16dp lies inside the card; the header column supplies the 12dp
 * outer margin.
 */
@Composable
private fun WalletBalanceCard() {
    Row(
        modifier = Modifier.fillMaxWidth().height(102.dp).clip(CardShape).background(white).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts all the width the 48dp icon leaves, which keeps the icon at
        // the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(Res.string.wallet_balance_label), color = navUnselected, style = Medium(TextSize14()))
            Spacer(Modifier.height(8.dp))
            Text(stringResource(Res.string.wallet_credit_amount), color = black, style = bold(TextSize24()))
        }
        Image(painterResource(Res.drawable.ic_top_wallet), null, Modifier.size(48.dp))
    }
}

/**
 * Modifier order matters: the first padding is a 12dp margin outside the card, then the card is
 * clipped, filled and made clickable, so taps land only on the rounded card, and the last padding
 * insets the content.
 */
@Composable
private fun WalletGiftCardBanner(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(102.dp)
            .clip(CardShape)
            .background(giftCardBg)
            .onClicked(onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(Res.string.wallet_gift_card_title), color = black, style = bold(TextSize15()))
            Spacer(Modifier.height(6.dp))
            // maxLines caps the description at three lines inside the fixed-height card.
            Text(stringResource(Res.string.wallet_gift_card_description), color = navUnselected, style = TextSize12(), maxLines = 3)
        }
        // 12dp gap plus the 56dp image leave the text column the width minus 68dp.
        Spacer(Modifier.width(12.dp))
        Image(painterResource(Res.drawable.ic_gift_card), null, Modifier.size(56.dp))
    }
}
