package com.galvara.app.mainScreen

import androidx.navigation.NavHostController
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.navigationControler.Screen

private fun popToolbarBackStack(navController: NavHostController, viewModel: DashboardViewModel) {
    // Back from the order complete screen goes to the home tab rather than back into the finished
    // order flow.
    if (navController.currentDestination?.route == DashboardSubScreen.OrderCompleteScreen.route) {
        navController.clearBackIfAtDashBoard(DashboardSubScreen.LaunchHomeScreenFlow.route, viewModel)
    } else {
        navController.popBackStack()
    }
}

private fun handleInnerRoute(route: String, navController: NavHostController, viewModel: DashboardViewModel, mainNavigationRoute: (String) -> Unit) {
    // A null result means the route was already handled or is current.
    navController.clearBackIfAtDashBoard(route, viewModel)?.let {
        // The login route is handed to the outer navigation callback, not this controller.
        if (it == Screen.LoginScreenFlow.route) {
            mainNavigationRoute(it)
        } else if (it == DashboardSubScreen.POPBackStack.route || it == Screen.POPBackStack.route) {
            navController.popBackStack()
        } else {
            navController.navigate(it)
        }
    }
}

/**
 * Navigates directly to the dashboard tab routes and the wallet thanks screen, keeping the home
 * screen at the bottom of the back stack. Returns null when navigation was handled here or the
 * route is already current; otherwise returns [newPath] for the caller to handle.
 */
fun NavHostController.clearBackIfAtDashBoard(newPath: String, dashboardViewModel: DashboardViewModel): String? =
    if (currentDestination?.route == newPath) {
        null
    } else if (newPath == DashboardSubScreen.LaunchHomeScreenFlow.route || newPath == DashboardSubScreen.LaunchWalletFlow.route || newPath == DashboardSubScreen.LaunchBookingsFlow.route || newPath == DashboardSubScreen.NotificationScreenFlow.route || newPath == DashboardSubScreen.AccountScreenFlow.route) {
        navigate(newPath) {
            // Popping to home without removing it keeps home at the bottom, so switching tabs
            // replaces the previous tab instead of growing the stack. launchSingleTop stops a
            // second copy of the same tab.
            popUpTo(DashboardSubScreen.LaunchHomeScreenFlow.route) { inclusive = false }
            launchSingleTop = true
        }
        null
    } else {
        if (newPath==DashboardSubScreen.WalletThanksScreenFlow.route) {
            navigate(newPath) {
                popUpTo(DashboardSubScreen.LaunchHomeScreenFlow.route) { inclusive = false }
                launchSingleTop = true
            }
            null
        }else{
            newPath
        }

    }
