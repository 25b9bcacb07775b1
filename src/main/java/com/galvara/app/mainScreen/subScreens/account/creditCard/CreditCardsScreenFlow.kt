/*
 * Renders the credit card screen: a heading, then either an empty-state message or a scrolling
 * list, with an add-card button below. While the account view model reports shimmer loading, a
 * placeholder replaces the whole layout. The list's scroll position drives the dashboard toolbar's
 * glass background, which is switched off again when the screen leaves composition.
 */
package com.galvara.app.mainScreen.subScreens.account.creditCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.androidx.compose.koinViewModel

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.mainScreen.subScreens.account.CreditCardsScreenShimmer
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

@Composable
fun CreditCardsScreenFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute: (route: String) -> Unit
) {
    // The key gives this screen its own AccountVM instance, separate from any instance requested
    // under another key or with no key from the same owner.
    val accountViewModel = koinViewModel<AccountVM>(key = "account_credit_cards")
    val listState = rememberLazyListState()
    // derivedStateOf reduces the raw scroll values to one boolean, so readers recompose only when
    // it flips and not on every pixel of scrolling. For example, index 0 with offset 12 gives
    // true, and index 0 with offset 0 gives false.
    val isScrolled by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
        }
    }
    // No credit cards are loaded yet, so the list is always empty
    val creditCardItems = emptyList<Unit>()

    // This reruns each time isScrolled changes and pushes the new value to the shared toolbar.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // Keyed on Unit, so it is set up once and resets the glass flag on leaving composition. It
    // sits before the shimmer return so the reset also happens if the screen leaves while still
    // loading.
    DisposableEffect(Unit) {
        onDispose {
            dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
        }
    }

    if (accountViewModel.isShimmerLoading) {
        CreditCardsScreenShimmer()
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .background(white),
    ) {
        // These three spacers reserve the status bar inset, the toolbar height and a 5dp gap, so
        // the title starts below the toolbar.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.Companion.statusBars))
        Spacer(Modifier.height(toolBarHeight))
        Spacer(Modifier.height(5.dp))

        Text(
            text = "Credit Cards", modifier = Modifier
                .padding(horizontal = 20.dp),
            style = bold(TextSize24()),
            lineHeight = 30.sp
        )
        if (creditCardItems.isEmpty()) {
            // weight(1f) gives the message area all the height left over by the title and the
            // button. This centres the text and keeps the button at the bottom.
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp), contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "You don’t have a registered credit card",
                    color = black,
                    textAlign = TextAlign.Center,
                    style = Regular(TextSize14())
                )
            }
        } else {
            // This uses the same weight as the empty box. It is the only place listState is
            // attached, so isScrolled can change only while this list is shown.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(), state = listState
            ) {
                items(creditCardItems) {
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The lambda is remembered against newRoute, so the button gets the same lambda across
            // recompositions until a different callback is passed.
            val onAddClick = remember(newRoute) {
                {
                    newRoute(DashboardSubScreen.POPBackStack.route)
                }
            }
            AppRoundedButton(
                text = "Add A New Card",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                onClick = onAddClick
            )
        }
    }
}
