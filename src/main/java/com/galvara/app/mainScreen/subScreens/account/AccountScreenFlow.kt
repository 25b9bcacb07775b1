/*
 * Renders the account tab as one scrolling list: a header with the user's avatar, name and phone
 * number, nine menu rows that each open a sub-screen, and a logout entry guarded by a confirm
 * dialog. AccountScreenFlow reads a loading flag from AccountVM, user details from UserModel, and
 * writes the list's scroll state into the dashboard's toolbar view model, so the toolbar shows its
 * glass background once the list has moved. Navigation leaves through the newRoute callback.
 * AccountRow draws a single menu row, and the private colors at the end style the secondary text,
 * the dividers and the logout label.
 */
package com.galvara.app.mainScreen.subScreens.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.galvara.app.common.dialogue.AlertMessageDialog
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.navigationControler.Screen
import com.galvara.app.theme.black
import com.galvara.app.theme.white
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.bold
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize20
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.address
import galvara.composeapp.generated.resources.bg_account_header
import galvara.composeapp.generated.resources.cancel
import galvara.composeapp.generated.resources.contact_us
import galvara.composeapp.generated.resources.favorites
import galvara.composeapp.generated.resources.gift_card
import galvara.composeapp.generated.resources.get_help
import galvara.composeapp.generated.resources.ic_account_address
import galvara.composeapp.generated.resources.ic_account_chevron
import galvara.composeapp.generated.resources.ic_account_contact
import galvara.composeapp.generated.resources.ic_account_credit_card
import galvara.composeapp.generated.resources.ic_account_favourite
import galvara.composeapp.generated.resources.ic_account_gift_card
import galvara.composeapp.generated.resources.ic_account_help
import galvara.composeapp.generated.resources.ic_account_profile
import galvara.composeapp.generated.resources.ic_account_referral
import galvara.composeapp.generated.resources.ic_account_settings
import galvara.composeapp.generated.resources.ic_profile_placeholder
import galvara.composeapp.generated.resources.logout
import galvara.composeapp.generated.resources.logout_confirm
import galvara.composeapp.generated.resources.ok
import galvara.composeapp.generated.resources.payment_methods
import galvara.composeapp.generated.resources.profile
import galvara.composeapp.generated.resources.referral_credits
import galvara.composeapp.generated.resources.settings

/**
 * Builds the whole account screen; newRoute receives a route string for every menu tap and for the
 * final move to login after logout, and userViewModel defaults to the instance Koin provides.
 */
@Composable
fun AccountScreenFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute:(String) -> Unit
) {
    // The key makes Koin hand back the AccountVM stored under "account_menu" in the current owner,
    // so recompositions reuse one instance instead of creating new ones.
    val accountViewModel = koinViewModel<AccountVM>(key = "account_menu")
    var showLogoutDialog by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // derivedStateOf turns the raw scroll position into a yes/no value, so readers recompose only
    // when it flips, not on every scrolled pixel; for example index 0 with offset 0 gives false,
    // while index 0 with offset 1 gives true.
    val isScrolled by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemScrollOffset > 0
        }
    }

    // Keyed on isScrolled, the effect restarts on each flip and copies the new value into the
    // toolbar flag.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.showGlassBackground = isScrolled
    }

    // Clears the glass flag when this screen leaves composition; without it, leaving while
    // scrolled would keep the toolbar glassy for whatever screen comes next.
    DisposableEffect(Unit) {
        onDispose {
            dashboardViewModel.toolBarViewModel.showGlassBackground = false
        }
    }

    // Built during composition because stringResource is composable; the order here sets both the
    // on-screen row order and the indices the divider check below depends on.
    val accountItems = listOf(
        AccountMenuItemData(AccountOption.PROFILE, stringResource(Res.string.profile), Res.drawable.ic_account_profile),
        AccountMenuItemData(AccountOption.FAVORITES, stringResource(Res.string.favorites), Res.drawable.ic_account_favourite),
        AccountMenuItemData(AccountOption.ADDRESS, stringResource(Res.string.address), Res.drawable.ic_account_address),
        AccountMenuItemData(AccountOption.PAYMENT_METHODS, stringResource(Res.string.payment_methods), Res.drawable.ic_account_credit_card),
        AccountMenuItemData(AccountOption.REFERRAL_CREDITS, stringResource(Res.string.referral_credits), Res.drawable.ic_account_referral),
        AccountMenuItemData(AccountOption.GIFT_CARD, stringResource(Res.string.gift_card), Res.drawable.ic_account_gift_card),
        AccountMenuItemData(AccountOption.GET_HELP, stringResource(Res.string.get_help), Res.drawable.ic_account_help),
        AccountMenuItemData(AccountOption.SETTINGS, stringResource(Res.string.settings), Res.drawable.ic_account_settings),
        AccountMenuItemData(AccountOption.CONTACT_US, stringResource(Res.string.contact_us), Res.drawable.ic_account_contact)
    )

    // While loading, the shimmer replaces the whole screen, including the logout dialog, but
    // showLogoutDialog stays remembered and reappears once loading ends.
    if(accountViewModel.isShimmerLoading){
        AccountScreenShimmer()
    }else{
        Box(Modifier.fillMaxSize().background(white), contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(Modifier.fillMaxSize(), state = listState,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The header image is fixed at 200dp tall and the Column is drawn over it;
                        // the Box wraps to whichever child is taller, so tall content stretches
                        // the header past the image.
                        Image(painter = painterResource(Res.drawable.bg_account_header),
                            contentDescription = null, modifier = Modifier.fillMaxWidth().height(200.dp),
                            contentScale = ContentScale.FillBounds)
                        Column(Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The status-bar inset plus toolbar height plus 20dp push the avatar
                            // below the area the toolbar covers, since the list scrolls underneath
                            // it.
                            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                            Spacer(Modifier.height(toolBarHeight + 20.dp))
                            Box(
                                modifier = Modifier.size(65.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painter = painterResource(Res.drawable.ic_profile_placeholder),
                                    contentDescription = "Avatar",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }

                            Spacer(Modifier.height(8.dp))
                            // ifBlank replaces an empty or whitespace-only name with a fixed
                            // placeholder; the phone number below follows the same rule.
                            Text(
                                text = userViewModel.fullName.ifBlank { "Jhon Doe" },
                                color = black,
                                style = bold(TextSize20())
                            )
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = userViewModel.phoneNumber.ifBlank { "+233 1234 567890" },
                                color = TextSecondaryColor,
                                style = TextSize14()
                            )
                            Spacer(Modifier.height(18.dp))
                        }
                    }
                }

                // Each option maps to exactly one route, and a tap only calls newRoute, leaving
                // the actual navigation to the caller.
                itemsIndexed(accountItems) { index, item ->
                    AccountRow(
                        item = item,
                        onClick = {
                            when (item.option) {
                                AccountOption.PROFILE -> newRoute(DashboardSubScreen.EditPersonalDetailsScreenFlow.route)
                                AccountOption.FAVORITES -> newRoute(DashboardSubScreen.FavouriteScreenFlow.route)
                                AccountOption.ADDRESS -> newRoute(DashboardSubScreen.AddressScreenFlow.route)
                                AccountOption.PAYMENT_METHODS -> newRoute(DashboardSubScreen.CreditCardsScreenFlow.route)
                                AccountOption.REFERRAL_CREDITS -> newRoute(DashboardSubScreen.ReferFriendScreenFlow.route)
                                AccountOption.GIFT_CARD -> newRoute(DashboardSubScreen.SendGiftScreenFlow.route)
                                AccountOption.GET_HELP -> newRoute(DashboardSubScreen.HelpScreenFlow.route)
                                AccountOption.SETTINGS -> newRoute(DashboardSubScreen.SettingsScreenFlow.route)
                                AccountOption.CONTACT_US -> newRoute(DashboardSubScreen.ContactUsScreenFlow.route)
                            }
                        }
                    )

                    // With nine items, indices 0 to 7 get a divider and index 8, the last row,
                    // gets none, so nothing separates it from the logout area; the bound must
                    // follow the list length if rows are added or removed.
                    if (index < 8) {
                        // The 52dp start inset equals the row's 20dp horizontal padding plus the
                        // 22dp icon plus the 10dp spacer, so each divider starts exactly under the
                        // row's title text.
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 52.dp),
                            color = DividerLineColor,
                            thickness = 1.dp
                        )
                    }
                }

                // Tapping logout only raises the dialog flag; nothing is cleared until the user
                // confirms.
                item {
                    Spacer(Modifier.height(24.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth().clickable { showLogoutDialog = true },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(Res.string.logout),
                            color = LogoutTextColor,
                            style = Medium(TextSize16())
                        )
                    }
                    // Leaves 80dp of empty space after the logout label, so it can scroll up clear
                    // of the bottom edge.
                    Spacer(Modifier.height(80.dp))
                }
            }
        }

        // The callback lowers the flag first, so either button closes the dialog; only a positive
        // answer goes on to log out.
        if(showLogoutDialog){
            AlertMessageDialog(
                message = stringResource(Res.string.logout_confirm),
                positiveButtonText = stringResource(Res.string.ok),
                negativeButtonText = stringResource(Res.string.cancel)
            ) { isPositive ->
                showLogoutDialog = false
                // Order matters: the user is reset to guest and the dashboard logout runs before
                // routing, so the login screen opens after the session has been cleared.
                if(isPositive){
                    userViewModel.guestUser()
                    dashboardViewModel.logout()
                    newRoute(Screen.LoginScreenFlow.route)
                }
            }
        }
    }
}

@Composable
private fun AccountRow(
    item: AccountMenuItemData,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recompositions; with indication set to null, a tap
    // gives no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 20.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(item.icon),
            contentDescription = item.title,
            modifier = Modifier.size(22.dp),
            contentScale = ContentScale.Fit,
        )

        Spacer(Modifier.width(10.dp))

        // Weight 1f gives the title all width left after the icon and chevron, which pins the
        // chevron to the end edge whatever the title length.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = black,
            style = Medium(TextSize15())
        )

        Image(
            painter = painterResource(Res.drawable.ic_account_chevron),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * File-private colors used only by this screen: the secondary color for the phone text, a light
 * tone for row dividers and a red for the logout label.
 */
private val TextSecondaryColor = Color(0xFF767695)
private val DividerLineColor = Color(0xFFE6E9F2)
private val LogoutTextColor = Color(0xFFF1081E)
