/*
 * Shows a wallet activity list built from fixed demo entries, with a horizontally scrolling row of
 * filter chips that narrows the list by kind. WalletActivityScreen holds the selected filter as
 * remembered state, recomputes the filtered list on every recomposition, and hands the selection
 * and a setter to WalletActivityFilters; WalletActivityCard draws each entry. The screen also
 * tells the dashboard's toolbar whether the list has scrolled, so the toolbar can switch its
 * background. While the wallet view model reports shimmer loading, a placeholder replaces the
 * list.
 */
package com.galvara.app.mainScreen.subScreens.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp

import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.all_wallet_activity
import galvara.composeapp.generated.resources.credit_expired
import galvara.composeapp.generated.resources.credit_received
import galvara.composeapp.generated.resources.expires_on_oct_06
import galvara.composeapp.generated.resources.filter_all
import galvara.composeapp.generated.resources.filter_promotion
import galvara.composeapp.generated.resources.filter_serviceghana_credit
import galvara.composeapp.generated.resources.home_cleaning
import galvara.composeapp.generated.resources.wallet_activity_month
import galvara.composeapp.generated.resources.wallet_credit_amount

/**
 * Builds the header, the filter chips and the entry cards in a single LazyColumn, so the header
 * scrolls away together with the cards.
 */
@Composable
fun WalletActivityScreen(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Every demo entry reuses these three strings, so all six cards show the same title, date and
    // amount and differ only in status.
    val demoTitle = stringResource(Res.string.home_cleaning)
    val demoExpiresOn = stringResource(Res.string.expires_on_oct_06)
    val demoAmount = stringResource(Res.string.wallet_credit_amount)

    // Four entries are Received and two are Expired, and all of them are Credit: the
    // ServiceGhanaCredit filter therefore keeps all six, while Promotion keeps none.
    val demoItems = listOf(
        WalletActivityItem(demoTitle, demoExpiresOn, demoAmount, WalletActivityStatus.Received, WalletActivityKind.Credit),
        WalletActivityItem(demoTitle, demoExpiresOn, demoAmount, WalletActivityStatus.Expired, WalletActivityKind.Credit),
        WalletActivityItem(demoTitle, demoExpiresOn, demoAmount, WalletActivityStatus.Received, WalletActivityKind.Credit),
        WalletActivityItem(demoTitle, demoExpiresOn, demoAmount, WalletActivityStatus.Received, WalletActivityKind.Credit),
        WalletActivityItem(demoTitle, demoExpiresOn, demoAmount, WalletActivityStatus.Received, WalletActivityKind.Credit),
        WalletActivityItem(demoTitle, demoExpiresOn, demoAmount, WalletActivityStatus.Expired, WalletActivityKind.Credit),
    )

    // Survives recomposition through remember and starts at All each time the screen enters
    // composition.
    var selectedFilter by remember { mutableStateOf(WalletActivityFilter.All) }

    // This when has no else branch, so a new WalletActivityFilter value needs a branch here before
    // the code compiles; the result is recomputed on every recomposition.
    val filteredActivities = when (selectedFilter) {
        WalletActivityFilter.All -> demoItems
        WalletActivityFilter.ServiceGhanaCredit -> demoItems.filter { it.kind == WalletActivityKind.Credit }
        WalletActivityFilter.Promotion -> demoItems.filter { it.kind == WalletActivityKind.Promotion }
    }

    // The fixed key makes every call in the same view model store owner return one WalletVM
    // instance, so its loading state outlives recomposition.
    val walletViewModel = koinViewModel<WalletVM>(key = "wallet_activity")

    val listState = rememberLazyListState()
    // derivedStateOf lets readers recompose only when the boolean flips, not on every scroll
    // pixel; for example, index 0 with offset 0 gives false, and a 1px offset already gives true.
    val isScrolled by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                    listState.firstVisibleItemScrollOffset > 0
        }
    }

    // Keyed on isScrolled, this effect runs once on entry with the starting value and then only
    // when the value flips, so the toolbar setter is not called on every scroll frame.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // Returns only after the state and effect above are set up. While the shimmer shows, no list
    // uses listState, so isScrolled stays false and the toolbar keeps its plain
    // background.
    if (walletViewModel.isShimmerLoading) {
        WalletActivityScreenShimmer()
        return
    }

    // Arrangement.spacedBy puts 12dp between all items, including between the header item and the
    // first card.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(white),
        state = listState,
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // These three spacers reserve the status bar height plus 10dp plus toolBarHeight,
                // so the title begins below the toolbar area while the list itself still fills the
                // whole screen.
                Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                Spacer(Modifier.height(10.dp))
                Spacer(Modifier.height(toolBarHeight))

                Text(
                    text = stringResource(Res.string.all_wallet_activity),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    color = black,
                    style = bold(TextSize24())
                )
                Spacer(Modifier.height(16.dp))
                // Writing selectedFilter here triggers recomposition, which recomputes
                // filteredActivities and rebuilds the items below.
                WalletActivityFilters(
                    selected = selectedFilter,
                    onSelected = { selectedFilter = it }
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    text = stringResource(Res.string.wallet_activity_month),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = black,
                    style = Medium(TextSize14())
                )
            }
        }

        // With the demo data, this branch is reached only under the Promotion filter.
        if (filteredActivities.isEmpty()) {
            item {
                WalletActivityEmptyItem()
            }
        } else {
            items(filteredActivities) { activity ->
                WalletActivityCard(
                    activity = activity,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )
            }
        }
    }
}

/**
 * Stateless: it draws one chip per filter and reports taps through onSelected, while the caller
 * owns the selection.
 */
@Composable
private fun WalletActivityFilters(
    selected: WalletActivityFilter,
    onSelected: (WalletActivityFilter) -> Unit
) {
    // The order of this list sets the chip order from left to right.
    val filters = listOf(
        WalletActivityFilter.All to stringResource(Res.string.filter_all),
        WalletActivityFilter.ServiceGhanaCredit to stringResource(Res.string.filter_serviceghana_credit),
        WalletActivityFilter.Promotion to stringResource(Res.string.filter_promotion)
    )

    // Padding comes after horizontalScroll, so the 16dp start inset scrolls along with the chips
    // instead of staying fixed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        filters.forEach { (filter, label) ->
            val isSelected = filter == selected
            // clip must come before background, or the fill would be drawn as a rectangle behind
            // the rounded border.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .clip(ChipShape)
                    .background(if (isSelected) navSelected else white)
                    .border(
                        width = 1.dp,
                        color = if (isSelected) navSelected else navUnselected,
                        shape = ChipShape
                    )
                    .onClicked { onSelected(filter) }
                    .padding(horizontal = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = if (isSelected) white else navUnselected,
                    style = Medium(TextSize14())
                )
            }
        }
        // Together with the row's 8dp spacing, this spacer leaves 16dp after the last chip,
        // matching the 16dp start inset.
        Spacer(Modifier.size(8.dp))
    }
}

/**
 * Draws one entry as a bordered card, with an icon, title, date and amount, plus a status badge in
 * the top-right corner.
 */
@Composable
private fun WalletActivityCard(
    activity: WalletActivityItem,
    modifier: Modifier = Modifier
) {
    // Only Received gets the green palette and the "received" text; every other status falls
    // through to red and "expired".
    val isReceived = activity.status == WalletActivityStatus.Received
    val statusColor = if (isReceived) ReceivedGreen else ExpiredRed
    val statusBackgroundColor = if (isReceived) ReceivedBg else ExpiredBg
    val statusText = stringResource(
        if (isReceived) Res.string.credit_received else Res.string.credit_expired
    )

    // A Box lets the badge overlay the row, and clipping to CardShape trims the badge's top-right
    // corner to the card's 12dp rounding, so the badge's own shape only needs a rounded
    // bottom-start corner.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(CardShape)
            .border(1.dp, CardBorder, CardShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(IconCircle),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Outlined.LocalOffer,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = IconTint
                )
            }

            Spacer(Modifier.size(12.dp))

            // weight(1f) gives this column the width left over after the 30dp icon circle and the
            // 12dp spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = activity.title,
                    modifier = Modifier.padding(end = 8.dp),
                    color = black,
                    style = bold(TextSize15())
                )

                Spacer(Modifier.height(8.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight here pushes the amount to the right edge, whatever the date's
                    // length.
                    Text(
                        text = activity.expiresOn,
                        modifier = Modifier.weight(1f),
                        color = navUnselected,
                        style = TextSize12()
                    )
                    Text(
                        text = activity.amount,
                        color = statusColor,
                        style = bold(TextSize15())
                    )
                }
            }
        }

        // Declared after the Row, so it is drawn on top of it.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .background(
                    color = statusBackgroundColor,
                    shape = RoundedCornerShape(bottomStart = 8.dp)
                )
                .padding(horizontal = 10.dp, vertical = 6.dp)
        ) {
            Text(
                text = statusText,
                color = statusColor,
                style = TextSize12()
            )
        }
    }
}


/**
 * File-private styling shared by the chips and cards; the chips use the 25dp radius, and the cards
 * use the 12dp radius.
 */
private val CardBorder = Color(0xFF767695)
private val CardShape = RoundedCornerShape(12.dp)
private val ChipShape = RoundedCornerShape(25.dp)

/**
 * Each status has a color for text and amount and a lighter color for the badge background,
 * selected through isReceived in WalletActivityCard.
 */
private val ReceivedGreen = Color(0xFF49955F)
private val ReceivedBg = Color(0xFFE0F3E8)
private val ExpiredRed = Color(0xFFDD0D1D)
private val ExpiredBg = Color(0xFFFFD9DD)
private val IconCircle = Color(0xFFE0F1E8)
private val IconTint = Color(0xFF000000)
