package com.galvara.app.mainScreen.bottomNavigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.white
import com.galvara.app.theme.bold
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize9
import com.galvara.app.theme.TextSize12

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.bookings
import galvara.composeapp.generated.resources.home
import galvara.composeapp.generated.resources.ic_active_user
import galvara.composeapp.generated.resources.ic_active_wallet
import galvara.composeapp.generated.resources.ic_booking
import galvara.composeapp.generated.resources.ic_home_active
import galvara.composeapp.generated.resources.ic_inactive_home
import galvara.composeapp.generated.resources.ic_notification_active
import galvara.composeapp.generated.resources.ic_notification_inactive
import galvara.composeapp.generated.resources.ic_profile_inactive
import galvara.composeapp.generated.resources.ic_wallet_inactive
import galvara.composeapp.generated.resources.my_profile
import galvara.composeapp.generated.resources.notification
import galvara.composeapp.generated.resources.wallet

private val RegularIconSize = 20.dp
private val CenterIconSize = 40.dp
private val IconSlotHeight = 40.dp
private val LabelTopSpacing = 1.dp

/**
 * The item at this index (the third one) gets the 40dp icon instead of 20dp.
 */
private const val CenterIndex = 2

private val ShadowColor = Color(0x1A000000)

private val TopShadowHeight = 6.dp

@Composable
fun NavigationWidget(
    navigationViewModel: NavigationViewModel,
    homeNewRoute: (String) -> Unit,
) {
    // Position in this list is each tab's identity: selection is stored as an index, CenterIndex
    // picks the enlarged icon, and the badge is tied to index 3.
    val navItems = listOf(
        SingleNavigationItem(
            name = stringResource(Res.string.home),
            selectedIcon = Res.drawable.ic_home_active,
            unSelectedIcon = Res.drawable.ic_inactive_home,
            route = DashboardSubScreen.LaunchHomeScreenFlow.route,
        ),
        SingleNavigationItem(
            name = stringResource(Res.string.wallet),
            selectedIcon = Res.drawable.ic_active_wallet,
            unSelectedIcon = Res.drawable.ic_wallet_inactive,
            route = DashboardSubScreen.LaunchWalletFlow.route,
        ),
        SingleNavigationItem(
            name = stringResource(Res.string.bookings),
            selectedIcon = Res.drawable.ic_booking,
            unSelectedIcon = Res.drawable.ic_booking,
            route = DashboardSubScreen.LaunchBookingsFlow.route,
        ),
        SingleNavigationItem(
            name = stringResource(Res.string.notification),
            selectedIcon = Res.drawable.ic_notification_active,
            unSelectedIcon = Res.drawable.ic_notification_inactive,
            route = DashboardSubScreen.NotificationScreenFlow.route,
        ),
        SingleNavigationItem(
            name = stringResource(Res.string.my_profile),
            selectedIcon = Res.drawable.ic_active_user,
            unSelectedIcon = Res.drawable.ic_profile_inactive,
            route = DashboardSubScreen.AccountScreenFlow.route,
        ),
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A 6dp gradient from transparent to about 10% black (alpha 0x1A) stands in for a shadow
        // above the bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TopShadowHeight)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            ShadowColor,
                        )
                    )
                )
        )
        // The background comes before the inset padding, so the white fill reaches under the
        // system navigation bar while the items sit above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(WindowInsets.navigationBars.asPaddingValues())
                .padding(top = 6.dp, bottom = 4.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
            ) {
                navItems.forEachIndexed { index, item ->
                    val isCenter = index == CenterIndex
                    // Selection is compared by index, not by route, and is read from the view
                    // model so it persists across recompositions.
                    val selected = navigationViewModel.selectedIndex == index

                    // The lambda is rebuilt only when one of these keys changes, avoiding a new
                    // onClick instance on every recomposition.
                    val onClick = remember(navigationViewModel, index, homeNewRoute, item) {
                        {
                            // The selected index is updated before the route is handed on, so the
                            // highlight follows the tap regardless of what homeNewRoute does.
                            navigationViewModel.selectedIndex = index
                            homeNewRoute(item.route)
                        }
                    }

                    // A zero base width with weight 1 splits the row into five equal columns,
                    // whatever the label lengths.
                    NavigationItem(
                        index = index,
                        navigationViewModel = navigationViewModel,
                        item = item,
                        isCenter = isCenter,
                        selected = selected,
                        modifier = Modifier
                            .width(0.dp)
                            .weight(1f),
                        onClick = onClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun NavigationItem(
    index: Int,
    navigationViewModel: NavigationViewModel,
    item: SingleNavigationItem,
    isCenter: Boolean,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.onClicked(onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom,
    ) {
        // The slot height equals CenterIconSize, so the larger center icon and the small ones
        // occupy the same height and all labels line up on one baseline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IconSlotHeight),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(if (selected) item.selectedIcon else item.unSelectedIcon),
                contentDescription = item.name,
                modifier = Modifier.size(if (isCenter) CenterIconSize else RegularIconSize),
                contentScale = ContentScale.Fit,
            )
            // Unread badge on the notification tab
            if (index == 3 && navigationViewModel.notificationCount > 0) {
                // Counts of 10 or more collapse to "9+" so the text fits the 16dp circle; a count
                // of zero or less hides the badge entirely.
                val badgeText = if (navigationViewModel.notificationCount > 9) "9+" else navigationViewModel.notificationCount.toString()
                // The offset places the badge toward the top-right of the icon: 8dp right and 10dp
                // up from the slot center.
                Box(
                    modifier = Modifier
                        .offset(x = 8.dp, y = (-10).dp)
                        .size(16.dp)
                        .background(Color(0xFFFF3030), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = badgeText,
                        color = Color.White,
                        style = bold(TextSize9()),
                        modifier = Modifier.offset(y = (-1).dp)
                    )
                }
            }
        }
        Spacer(Modifier.height(LabelTopSpacing))
        // A single line keeps longer translated labels from growing the bar's height.
        Text(
            text = item.name,
            color = if (selected) navSelected else navUnselected,
            maxLines = 1,
            style = Medium(TextSize12()),
        )
    }
}

@Preview
@Composable
fun NavigationWidgetPreview() {
    Box(modifier = Modifier) {
        NavigationWidget(navigationViewModel = NavigationViewModel(), homeNewRoute =  {})
    }
}
