/*
 * Renders the account favourites screen: a heading, a three-tab strip, a middle area and a bottom
 * button that sends the back-stack route through newRoute. The selected tab index is held in
 * FavouriteScreenFlow and passed down to FavouriteTabs, for highlighting, and to
 * FavouriteEmptyState, for the message. Scrolling of the list is reduced to one boolean that is
 * pushed to the dashboard toolbar to toggle its glass background. While the account view model
 * reports shimmer loading, a placeholder is shown in place of the whole layout.
 */
package com.galvara.app.mainScreen.subScreens.account.favourite

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.compose.viewmodel.koinViewModel

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.mainScreen.subScreens.account.FavouriteScreenShimmer
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.bold
import com.galvara.app.theme.black
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.splashBackground
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

/**
 * The order of these titles defines the tab indices, and FavouriteEmptyState relies on that order:
 * 0 is categories, 1 is services, and anything else is professionals. Adding or reordering tabs
 * means updating that when as well.
 */
private val favouriteTabs = listOf("Categories", "Services", "Professionals")

@Composable
fun FavouriteScreenFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute:(String)->Unit
){
    // The key gives this screen its own AccountVM instance, separate from any AccountVM requested
    // under a different key from the same owner.
    val accountViewModel: AccountVM = koinViewModel(key = "account_favourites")
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    // derivedStateOf only changes when the boolean flips, so readers react only at that threshold
    // and not on every scrolled pixel. For example, an offset going from 0 to 12 flips it to true,
    // but going from 12 to 40 changes nothing.
    val isScrolled by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                    listState.firstVisibleItemScrollOffset > 0
        }
    }
    // rememberSaveable keeps the chosen tab across configuration changes; it starts at 0, the
    // first title.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    val favoriteItems: List<Any> = emptyList()
    // The effect restarts whenever isScrolled flips, and it also runs once on entry with the
    // current value. As a result, the toolbar always mirrors the list's scroll state.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    DisposableEffect(Unit) {
        onDispose {
        }
    }

    // The early return sits after the state and effect calls, so those calls happen in the same
    // order whether or not loading is in progress.
    if (accountViewModel.isShimmerLoading) {
        FavouriteScreenShimmer()
        return
    }


    val isEmpty = favoriteItems.isEmpty()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .background(white)
    ) {
        // The three spacers reserve the status bar height plus the toolbar height, plus a 5 dp
        // gap. This keeps the heading below the toolbar, which is drawn over this content.
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(modifier = Modifier.height(toolBarHeight))
        Spacer(modifier = Modifier.height(5.dp))

        Text(
            "Favorites",
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 30.sp,
            style = bold(TextSize24())
        )



        Spacer(modifier = Modifier.height(20.dp))
        // Writing selectedTab triggers recomposition, which moves the tab highlight and swaps the
        // empty-state message.
        FavouriteTabs(selectedTab) { index ->
            selectedTab = index
        }
        if (isEmpty) {
            // weight(1f) gives the middle area all the height that is left over, which keeps the
            // button pinned at the bottom. Both branches use it for that reason.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                FavouriteEmptyState(selectedTab)
            }
        } else {
            // Only this branch attaches listState, so only scrolling here can change isScrolled.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = listState
            ) {
                items(favoriteItems) { favoriteItem ->
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AppRoundedButton(
                "Back to Browsing",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                onClick = {
                    newRoute(com.galvara.app.navigationControler.DashboardSubScreen.POPBackStack.route)
                })
        }
    }
}

@Composable
private fun FavouriteTabs(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    // The grey 2 dp baseline is placed first and aligned to the bottom. The row drawn after it
    // ends in each tab's 2 dp underline, so the selected tab's colour covers the baseline beneath
    // that tab.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .align(Alignment.BottomCenter)
                .background(introDotInactive)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            favouriteTabs.forEachIndexed { index, title ->
                val isSelected = index == selectedIndex
                // A fresh interaction source with indication null removes the ripple on tab taps.
                val interactionSource = remember { MutableInteractionSource() }
                // Keying the lambda on the callback and the index reuses the same click handler
                // across recompositions until either of them changes.
                val onClickTab = remember(onTabSelected, index) { { onTabSelected(index) } }
                // Each tab takes an equal share of the width, one third each with three titles.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClickTab
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(vertical = 12.dp),
                        color = if (isSelected) splashBackground else black,
                        style = Medium(TextSize16()),

                        )
                    // Unselected tabs keep a transparent 2 dp underline, so their height matches
                    // the selected tab and the text does not shift when the selection changes.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .background(if (isSelected) splashBackground else Color.Transparent)
                    )
                }
            }
        }
    }
}

@Composable
private fun FavouriteEmptyState(selectedTab: Int) {
    // Any index other than 0 or 1, including a negative one, falls through to the professionals
    // message.
    val (title, message) = when (selectedTab) {
        0 -> "No Favorite Categories" to
                "Tap the heart icon on a category to add it to your favorites."
        1 -> "No Favorites Services" to
                "Tap the heart icon on the service detail page to add a service to your favorites."
        else -> "No Favorite Professionals" to
                "Tap the heart icon on a professional's profile to add them to your favorites."
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = black,
            style = bold(TextSize16()),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = message,
            color = black,
            style = Regular(TextSize14()),
            textAlign = TextAlign.Center
        )
    }
}
