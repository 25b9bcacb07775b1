package com.galvara.app.mainScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import com.galvara.app.mainScreen.toolbar.ToolBar
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.navigationControler.Screen
import com.galvara.app.theme.homeBg
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

/**
 * These three properties only read and write value, so any MutableState<Boolean> accepts any of
 * them.
 */
private var MutableState<Boolean>.showSelectAddress: Boolean
    get() = value
    set(value) { this.value = value }

private var MutableState<Boolean>.showAddAddressMap: Boolean
    get() = value
    set(value) { this.value = value }

private var MutableState<Boolean>.addAddressMapWasOpen: Boolean
    get() = value
    set(value) { this.value = value }

@Composable
private fun DashboardToolbar(
    dashboardViewModel: DashboardViewModel,
    dashboardHazeState: HazeState,
    navController: NavHostController,
    newRouts: (String) -> Unit,
    showSelectAddress: MutableState<Boolean>,
) {
    if (dashboardViewModel.toolBarViewModel.showToolbar) {
        // zIndex(1f) keeps the toolbar above sibling layouts in the same parent.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The toolbar receives the haze state only in overlap mode, matching the body, which
            // registers as a haze source only in that mode.
            ToolBar(
                viewModel = dashboardViewModel.toolBarViewModel,
                hazeState = dashboardHazeState.takeIf { dashboardViewModel.toolBarViewModel.overlapContent },
                onCurrentLocationText = remember {
                    { showSelectAddress.showSelectAddress = true }
                },
                onNavigate = remember(navController, dashboardViewModel, newRouts) {
                    { route ->
                        when {
                            // The back-stack route is not a destination, so it goes to
                            // popToolbarBackStack instead of navigate.
                            route == DashboardSubScreen.POPBackStack.route ->
                                popToolbarBackStack(navController, dashboardViewModel)

                            // Login goes to the outer callback rather than this dashboard's
                            // navController.
                            route == Screen.LoginScreenFlow.route ->
                                newRouts(Screen.LoginScreenFlow.route)

                            else -> navController.navigate(route)
                        }
                    }
                },
            )
        }
    }
}

@Composable
private fun DashboardBody(
    dashboardViewModel: DashboardViewModel,
    dashboardHazeState: HazeState,
    destination: String,
    navController: NavHostController,
    newRouts: (String) -> Unit,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeBg)
            .padding(
                top = when {
                    // Top padding is dropped when the toolbar is hidden or overlaps content, so in
                    // overlap mode the body draws under the toolbar and gives the haze something
                    // to blur.
                    !dashboardViewModel.toolBarViewModel.showToolbar ||
                        dashboardViewModel.toolBarViewModel.overlapContent -> 0.dp
                    else -> paddingValues.calculateTopPadding()
                },
            )
            .then(
                if (dashboardViewModel.showBottomNavigation)
                    Modifier.navigationBarsPadding()
                else Modifier,
            )
            .then(
                if (dashboardViewModel.toolBarViewModel.overlapContent)
                    Modifier.hazeSource(dashboardHazeState)
                else Modifier,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Keyed on newRouts, so the lambda stays the same instance across recompositions until
        // newRouts changes.
        Navigations(
            destination = destination,
            navController = navController,
            dashboardViewModel = dashboardViewModel,
            mainNavigationRoute = remember(newRouts) {
                { route -> newRouts(route) }
            },
        )
    }
}

private fun navigateToAddress(
    navController: NavHostController,
    showSelectAddress: MutableState<Boolean>,
) {
    // The selector is hidden before navigating.
    showSelectAddress.showSelectAddress = false
    navController.navigate(DashboardSubScreen.AddressScreenFlow.route)
}
