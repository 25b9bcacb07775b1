/*
 * Hosts the main dashboard: a Scaffold with a top toolbar and a bottom navigation bar around an
 * inner NavHost of dashboard destinations, plus an address sheet and a map overlay drawn on top.
 * DashboardViewModel and its toolBarViewModel hold the shared state: their flags decide what the
 * Scaffold draws and how the content is padded, and each destination calls a chrome function on
 * them when it becomes active. Routes from the bottom bar, the screens and an external destination
 * pass through clearBackIfAtDashBoard. It handles the tab routes and the wallet thanks route by
 * resetting the back stack to home, and hands every other route back for a push, a pop or, for
 * login, the outer navigator. Toolbar routes are pushed directly, except the pop and login routes.
 * A destination's content waits until its back-stack entry is resumed, so the entering screen sets
 * its chrome after the leaving screen is gone.
 */
package com.galvara.app.mainScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.rememberNavController
import com.galvara.app.singleTopNavigation
import com.galvara.app.mainScreen.bottomNavigation.NavigationWidget
import com.galvara.app.mainScreen.subScreens.account.address.AddAddressMapScreen
import com.galvara.app.mainScreen.subScreens.account.address.AddressItem
import com.galvara.app.mainScreen.subScreens.account.address.SavedAddressState
import com.galvara.app.mainScreen.subScreens.account.address.SelectAddressBottomSheet
import com.galvara.app.shared.statusBarStyle.setStatusBarIconColor
import com.galvara.app.shared.statusBarStyle.StatusBarIconColor
import com.galvara.app.theme.white
import dev.chrisbanes.haze.rememberHazeState
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import com.galvara.app.mainScreen.toolbar.ToolBar
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.navigationControler.Screen
import com.galvara.app.theme.homeBg
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable as navComposable
import com.galvara.app.mainScreen.subScreens.account.AccountScreenFlow
import com.galvara.app.mainScreen.subScreens.account.address.AddressScreenFlow
import com.galvara.app.mainScreen.subScreens.account.contactUs.ContactUsScreenFlow
import com.galvara.app.mainScreen.subScreens.account.creditCard.CreditCardsScreenFlow
import com.galvara.app.mainScreen.subScreens.account.editProfile.EditPersonalDetailsFlow
import com.galvara.app.mainScreen.subScreens.account.favourite.FavouriteScreenFlow
import com.galvara.app.mainScreen.subScreens.account.gift.GiftScreenFlow
import com.galvara.app.mainScreen.subScreens.account.gift.payment.PaymentScreenFlow
import com.galvara.app.mainScreen.subScreens.account.help.HelpCmsScreen
import com.galvara.app.mainScreen.subScreens.account.help.HelpScreenFlow
import com.galvara.app.mainScreen.subScreens.account.referFriend.ReferFriendScreenFlow
import com.galvara.app.mainScreen.subScreens.account.settings.SettingsScreenFlow
import com.galvara.app.mainScreen.subScreens.avaliablePromotion.AvailablePromotionsScreen
import com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete.OrderCompleteScreen
import com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete.ThanksScreenFlow
import com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure.CheckoutStepFoureScreen
import com.galvara.app.mainScreen.subScreens.bookServices.cleaningSubscription.CleaningSubscriptionFrequencyScreen
import com.galvara.app.mainScreen.subScreens.bookServices.dateTimeStep3.DateTimeStep3Screen
import com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2.ServiceAddonScreenStep
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.ServiceSelectionStep1Screen
import com.galvara.app.mainScreen.subScreens.bookings.BookingDisplayStatus
import com.galvara.app.mainScreen.subScreens.bookings.LaunchBookingsFlow
import com.galvara.app.mainScreen.subScreens.bookings.bookingDetail.BookingDetailsScreen
import com.galvara.app.mainScreen.subScreens.bookings.cancel.CancelBookingScreen
import com.galvara.app.mainScreen.subScreens.bookings.cancel.PolicyScreen
import com.galvara.app.mainScreen.subScreens.bookings.chat.ChatScreen
import com.galvara.app.mainScreen.subScreens.bookings.reschedule.RescheduleScreen
import com.galvara.app.mainScreen.subScreens.categoryListing.CategoryListingScreenFlow
import com.galvara.app.mainScreen.subScreens.healthcare.HealthcareDetailScreenFlow
import com.galvara.app.mainScreen.subScreens.healthcare.addonStep2.HealthcareAddonScreenStep
import com.galvara.app.mainScreen.subScreens.healthcare.bookingComplete.HealthcareBookingCompleteScreenFlow
import com.galvara.app.mainScreen.subScreens.healthcare.checkoutStep4.HealthcareCheckoutScreenFlow
import com.galvara.app.mainScreen.subScreens.healthcare.dateTimeStep3.HealthcareDateTimeScreenFlow
import com.galvara.app.mainScreen.subScreens.home.HomePromoStoryScreen
import com.galvara.app.mainScreen.subScreens.home.HomeSearchScreen
import com.galvara.app.mainScreen.subScreens.home.LaunchHomeFlow
import com.galvara.app.mainScreen.subScreens.notification.NotificationScreenFlow
import com.galvara.app.mainScreen.subScreens.professional.ProfessionalDetailsScreenFlow
import com.galvara.app.mainScreen.subScreens.saloon.SaloonDetailScreenFlow
import com.galvara.app.mainScreen.subScreens.saloon.addonStep2.SalonAddonScreenStep
import com.galvara.app.mainScreen.subScreens.saloon.bookingComplete.SaloonBookingCompleteScreenFlow
import com.galvara.app.mainScreen.subScreens.saloon.checkoutStep4.SaloonCheckoutScreenFlow
import com.galvara.app.mainScreen.subScreens.saloon.dateTimeStep3.SaloonDateTimeScreenFlow
import com.galvara.app.mainScreen.subScreens.wallet.CreditPackagesScreen
import com.galvara.app.mainScreen.subScreens.wallet.LaunchWalletFlow
import com.galvara.app.mainScreen.subScreens.wallet.PaymentScreen
import com.galvara.app.mainScreen.subScreens.wallet.WalletActivityScreen
import com.galvara.app.mainScreen.subScreens.wallet.WalletThanksScreenFlow
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.bookings
import galvara.composeapp.generated.resources.edit_personal_details
import galvara.composeapp.generated.resources.my_account
import galvara.composeapp.generated.resources.my_profile
import galvara.composeapp.generated.resources.notification
import galvara.composeapp.generated.resources.wallet

/**
 * Duration in milliseconds used by all four NavHost transitions below. Any positive value turns
 * the instant switch into a fade of that length, and the chrome timing of the resumed-entry
 * wrapper then waits for that fade to finish.
 */
private const val DashboardNavTransitionMs = 0

/**
 * Root composable of the dashboard. destination is an optional inner route to open on entry.
 * newRouts receives routes that must leave the dashboard, which here is only the login route. It
 * wires the Scaffold slots, fills the user model from stored preferences, keeps the toolbar
 * greeting in sync with the user's name, and owns the two address overlays. The overlays are
 * driven by remembered Boolean states rather than by navigation, so they never enter the inner
 * back stack.
 */
@Composable
fun DashboardScreen(
    destination: String? = null,
    newRouts: (String) -> Unit
) {
    // Both view models come from Koin. Every chrome effect, toolbar callback and route handler in
    // this file reads and writes this same DashboardViewModel instance.
    val model: DashboardViewModel = koinViewModel()
    val userModel: UserModel = koinViewModel()
    // The inner NavHost uses this controller. It is separate from whatever controller owns
    // newRouts, so popping here never leaves the dashboard.
    val navController = rememberNavController()
    // True while the address bottom sheet is shown. It is also passed to the toolbar and to
    // navigateToAddress, which set and clear it.
    val showSelectAddress = remember { mutableStateOf(false) }
    val showAddAddressMap  = remember { mutableStateOf(false) }
    // Set when the map opens and cleared when it closes. The chrome-restoring branch of the map
    // effect runs only when the map has actually been open.
    val addAddressMapWasOpen  = remember { mutableStateOf(false) }
    // Blur state shared by the toolbar (the reader) and the content box (the source). It takes
    // effect only while toolBarViewModel.overlapContent is true.
    val hazeState = rememberHazeState()

    // Called during composition, so the dark-icon request is repeated on every recomposition of
    // this screen.
    setStatusBarIconColor(StatusBarIconColor.Dark)

    // White backdrop behind a Scaffold whose containerColor is transparent. The content box paints
    // homeBg over the full area, including the part under the toolbar.
    Box(modifier = Modifier.background(white), contentAlignment = Alignment.TopStart) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {

                TopNavigation(model, hazeState, navController, newRouts, showSelectAddress)
            },

            bottomBar  = {
                if (model.showBottomNavigation) {
                // The bottom bar is composed only while showBottomNavigation is true. When it is
                // hidden, the content also drops its navigation-bar inset; see
                // DashboardScreenContent.
                NavigationWidget(model.navigationViewModel,{
                    // clearBackIfAtDashBoard already navigates for the five tab routes and returns
                    // null, and it returns null when the route is current. Only other routes reach
                    // singleTopNavigation. Example: tapping the Wallet tab while on a bookings
                    // sub-screen pops back to home and opens the wallet, and nothing more runs
                    // here.
                    navController.clearBackIfAtDashBoard(it,model)?.let { it1 ->
                        navController.singleTopNavigation(it1)}
                })
                }
            },
            containerColor = Color.Transparent
        ) { paddingValues ->
            DashboardScreenContent(model, hazeState, destination, navController, newRouts, paddingValues)
        }
    }

    // Read during composition and used as the effect key. The effect reruns only when a
    // recomposition of DashboardScreen reads a value different from the previous one.
    val isLoggedIn = model.sharedPreferenceManager.isLoggedIn()
    LaunchedEffect(isLoggedIn) {
        // The flag is read again inside the effect, so the branch follows the stored value at the
        // moment the effect runs, not the captured key.
        if(model.sharedPreferenceManager.isLoggedIn()){
            // When no current user is stored, nothing is filled and the user model keeps its
            // previous values.
            model.sharedPreferenceManager.getCurrentUser()?.let { user ->
                userModel.fillUserDetails(user)
            }
        }else{
            // Logged-out path: the user model is put into its guest state instead.
            userModel.guestUser()
        }
    }

    // Reruns whenever any of the three name fields changes, so the toolbar greeting follows edits
    // made anywhere to the user model.
    LaunchedEffect(userModel.fullName, userModel.firstName, userModel.lastName) {
        // fullName is preferred. If it is blank, the non-blank parts of first and last name are
        // joined with one space. Example: fullName "", firstName "Sam", lastName " " gives "Sam".
        // firstName "Sam" with lastName "Lee" gives "Sam Lee".
        val name = userModel.fullName.ifBlank {
            listOf(userModel.firstName, userModel.lastName).filter { it.isNotBlank() }.joinToString(" ")
        }
        // If every name field is blank, a fixed placeholder name is shown instead of an empty
        // greeting.
        model.toolBarViewModel.setHomeText(name.ifBlank { "Jhon Doe" })
    }

    // The sheet is composed after the Scaffold, so it draws above the dashboard for as long as the
    // flag stays true.
    if (showSelectAddress.value) {
        SelectAddressBottomSheet(
            onDismiss = { showSelectAddress.value = false },
            onAddNew = remember { { showSelectAddress.value = false; showAddAddressMap.value = true } },
            onManageAddresses = remember(navController) { {
                // Closes the sheet and pushes the saved-addresses destination onto the inner back
                // stack.
                navigateToAddress(navController, showSelectAddress)
            } },
            onSelect = remember(model) { { address: AddressItem ->
                SavedAddressState.setSelectedId(address.id)
                model.toolBarViewModel.setCurrentLocation(address.title)
                showSelectAddress.value = false
            } }
        )
    }

    // Hide the toolbar and bottom bar while the map is open, restore them once it closes
    LaunchedEffect(showAddAddressMap.value) {
        // Opening path: marks the map as open, then hides both bars so the map is shown without
        // the dashboard chrome.
        if (showAddAddressMap.value) {
            addAddressMapWasOpen.value = true
            model.toolBarViewModel.setShowToolbar(false)
            model.updateBottomNavigation(false)
        } else if (addAddressMapWasOpen.value) {
            addAddressMapWasOpen.value = false
            // Closing path: the bottom bar is turned back on and the toolbar is set to a fixed
            // configuration (location, profile image and notification shown, transparent
            // background). This configuration does not depend on which destination is current.
            model.updateBottomNavigation(true)
            model.toolBarViewModel.updateToolBar(
                showToolbar = true,
                showLocation = true,
                showProfileImage = true,
                showNotification = true,
                backgroundColor = Color.Transparent
            )
        }
    }

    // The map is composed last, above the sheet and the Scaffold. Both of its callbacks only clear
    // the flag, and the effect above then restores the chrome.
    if (showAddAddressMap.value) {
        AddAddressMapScreen(
            onBack = { showAddAddressMap.value = false },
            onSave = remember { { label, building, flat, directions ->
                SavedAddressState.add(label, building, flat, directions)
                // Saving adds the address to SavedAddressState first, then closes the map. The
                // restore branch runs afterwards because addAddressMapWasOpen is true.
                showAddAddressMap.value = false
            } }
        )
    }

    // Keyed on the user's notification key. When the key changes, for example from guest to a
    // logged-in user, the previous effect coroutine is cancelled and listenForNotifications is
    // called again with the new key.
    LaunchedEffect(userModel.notificationKey) {
        model.listenForNotifications(userModel.notificationKey)
    }

}

/**
 * Scaffold topBar content. It renders nothing when the toolbar is hidden, and otherwise wraps
 * ToolBar with the location click and the route handling used by toolbar actions.
 */
@Composable
private fun TopNavigation(
    dashboardViewModel: DashboardViewModel,
    dashboardHazeState: HazeState,
    navController: NavHostController,
    newRouts: (String) -> Unit,
    showSelectAddress: MutableState<Boolean>,
) {
    // Read during composition, so a change to showToolbar adds or removes the whole toolbar on the
    // next recomposition.
    if (dashboardViewModel.toolBarViewModel.showToolbar) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // hazeState is passed only while overlapContent is true. Otherwise ToolBar receives
            // null, which matches the content box only being a haze source in that same case.
            ToolBar(
                toolBarViewModel = dashboardViewModel.toolBarViewModel,
                hazeState = dashboardHazeState.takeIf { dashboardViewModel.toolBarViewModel.overlapContent },
                onLocationClicked = remember {
                    { showSelectAddress.value = true }
                },
                dashboardRoutes = remember(navController, dashboardViewModel, newRouts) {
                    { route ->
                        when {
                            // The pop sentinel is never navigated to as a real destination. It
                            // goes to popToolbarBackStack, which treats the order-complete screen
                            // differently.
                            route == DashboardSubScreen.POPBackStack.route ->
                                popToolbarBackStack(navController, dashboardViewModel)

                            // Login leaves the dashboard through the outer navigator.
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

/**
 * Content slot of the Scaffold. It chooses the top inset from the toolbar flags, adds the system
 * navigation-bar inset only while the bottom bar is visible, and marks itself as the blur source
 * when the toolbar overlaps it. Any bottom padding carried in paddingValues is not applied here.
 */
@Composable
private fun DashboardScreenContent(
    dashboardViewModel: DashboardViewModel,
    dashboardHazeState: HazeState,
    destination: String?,
    navController: NavHostController,
    newRouts: (String) -> Unit,
    paddingValues: PaddingValues,
) {
    // The background is applied before the padding, so homeBg covers the full area, including the
    // strip under a non-overlapping toolbar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeBg)
            .padding(
                top = when {
                    // Zero top padding lets the content start at the very top: either nothing is
                    // drawn there, or the toolbar floats over the content and blurs it. Otherwise
                    // the content starts below the height the Scaffold measured for the toolbar.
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
        // mainNavigationRoute is a remembered wrapper around newRouts, keyed on it, so the value
        // handed to Navigations stays the same while newRouts does.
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

/**
 * Used by the sheet's manage-addresses action. The sheet is closed before the navigate call, so it
 * does not stay over the destination it leads to.
 */
private fun navigateToAddress(
    navController: NavHostController,
    showSelectAddress: MutableState<Boolean>,
) {
    showSelectAddress.value = false
    navController.navigate(DashboardSubScreen.AddressScreenFlow.route)
}

// Builds the navigation host for the dashboard: it resolves the titles, then registers
// each destination with its screen and the shared route handler.
@Composable
fun Navigations(
    destination: String?,
    navController: NavHostController,
    dashboardViewModel: DashboardViewModel,
    mainNavigationRoute: (String) -> Unit
) {



    // These titles are read here in composition because stringResource is composable and cannot be
    // called inside the chrome effects below. Each destination's effect captures the
    // value current when it starts.
    val walletName = stringResource(Res.string.wallet)
    // Three more titles are resolved up front in the same way. myAccount and editPersonalDetails
    // are instead resolved inside their own destinations further down.
    val bookings = stringResource(Res.string.bookings)
    val notification = stringResource(Res.string.notification)
    val myProfile = stringResource(Res.string.my_profile)

    // Every transition is a fade of DashboardNavTransitionMs, which is 0, so destinations switch
    // instantly in both push and pop directions, replacing NavHost's default animated crossfade.
    NavHost(
        navController = navController,
        startDestination = DashboardSubScreen.LaunchHomeScreenFlow.route,
        enterTransition = { fadeIn(animationSpec = tween(DashboardNavTransitionMs)) },
        exitTransition = { fadeOut(animationSpec = tween(DashboardNavTransitionMs)) },
        popEnterTransition = { fadeIn(animationSpec = tween(DashboardNavTransitionMs)) },
        popExitTransition = { fadeOut(animationSpec = tween(DashboardNavTransitionMs)) }
    ) {
        composable(route = DashboardSubScreen.LaunchHomeScreenFlow.route) {
            // ChromeEffect runs once when this entry enters composition and is cancelled when it
            // leaves. Coming back to home through back navigation composes it again, so the effect
            // runs again. It runs before LaunchHomeFlow's own effects, so what a screen sets on the
            // toolbar stands over its chrome. The same holds for every chrome effect call below.
            ChromeEffect {
                // Sets up the home chrome each time the home entry is composed, including when the
                // user returns to it with back.
                navigationUpdateForHome(dashboardViewModel)

            }
            LaunchHomeFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }





        // The search screen's routes go through the same handleInnerRoute as every other
        // destination, so tab routes from it also reset the stack to home.
        composable(route = DashboardSubScreen.HomeSearchScreenFlow.route) {
            ChromeEffect {
                // HomeSearchScreen receives no view model; only this effect touches
                // dashboardViewModel for the entry, while its routes go through handleInnerRoute.
                DashboardNavigationForHomeSearch(dashboardViewModel)
                
            }
            HomeSearchScreen(newRoute = { route ->
                handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
            })
        }

        composable(route = DashboardSubScreen.HomePromoStoryScreen.route) {
            ChromeEffect {
                // DashboardNavigationHomePromoStoryAction(dashboardViewModel) returns a function,
                // and the trailing () calls it inside the effect. Several destinations below
                // follow this factory-then-invoke pattern.
                DashboardNavigationHomePromoStoryAction(dashboardViewModel)()

            }
            HomePromoStoryScreen(dashboardViewModel = dashboardViewModel, newRoute = { route ->
                handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
            })
        }



        composable(route = DashboardSubScreen.LaunchWalletFlow.route) {
            ChromeEffect {
                // walletName is captured when the effect starts. With the Unit key, a later change
                // to the resolved string, such as after a locale change, does not run
                // ShowWalletTitle again until the entry is recomposed from scratch.
                dashboardViewModel.ShowWalletTitle(walletName)


            }
            LaunchWalletFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.LaunchBookingsFlow.route) {
            ChromeEffect {
                // ShowBookingsTab returns a function that takes a CoroutineScope, and it is called
                // with the effect's own scope as this. The resolved bookings title is captured
                // when the effect starts.
                ShowBookingsTab(dashboardViewModel, bookings)(this)


            }
            LaunchBookingsFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.BookingDetailsScreen.route) { backStackEntry ->
            val bookingStatusKey = backStackEntry.arguments?.getString("bookingStatus")
            ChromeEffect {
                // Called with the effect's CoroutineScope, like the other factory calls that end
                // in (this).
                SelectTabHideNavigation(dashboardViewModel)(this)

            }
            BookingDetailsScreen(
                dashboardViewModel = dashboardViewModel,
                bookingStatus = BookingDisplayStatus.fromRouteKey(bookingStatusKey),
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ChatScreen.route) {
            ChromeEffect {
                SelectTabHideNavigationForChat(dashboardViewModel)(this)

            }
            // ChatScreen takes no view model; it depends only on its routing callback, while
            // SelectTabHideNavigationForChat is the only use of dashboardViewModel for this entry.
            ChatScreen(
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.RescheduleScreen.route) {
            ChromeEffect {
                SelectTabHideNavigationForReschedule(dashboardViewModel)(this)

            }
            RescheduleScreen(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CancelBookingScreen.route) {
            ChromeEffect {
                SelectTabHideNavigationForCancelBooking(dashboardViewModel)(this)

            }
            CancelBookingScreen(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.PolicyScreen.route) {
            ChromeEffect {
                // This destination's chrome is configured directly on dashboardViewModel, with no
                // factory step.
                navigationUpdateForPolicy(dashboardViewModel)

            }
            PolicyScreen(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }






        composable(route = DashboardSubScreen.NotificationScreenFlow.route) {
            ChromeEffect {
                // The notification title was resolved at the top of Navigations and is passed in
                // here as captured when the effect starts.
                navigationUpdateForNotifications(dashboardViewModel, notification)



            }
            NotificationScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.AccountScreenFlow.route) {
            // Resolved inside the destination rather than with the titles at the top of
            // Navigations, so it is read only while the account entry is composed.
            val myAccount = stringResource(Res.string.my_account)
            ChromeEffect {
                navigationUpdateForAccount(dashboardViewModel, myAccount)
            }
            AccountScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.AddressScreenFlow.route) {
            ChromeEffect {
                // Also reached from the address sheet's manage action through navigateToAddress,
                // which pushes this route directly.
                navigationUpdateForAddresses(dashboardViewModel)
            }
            AddressScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }
        composable(route = DashboardSubScreen.ReferFriendScreenFlow.route) {
            ChromeEffect {
                navigationUpdateForReferFriend(dashboardViewModel)

            }
            ReferFriendScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ContactUsScreenFlow.route) {
            ChromeEffect {
                navigationUpdateForContactUs(dashboardViewModel)



            }
            ContactUsScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.HelpScreenFlow.route) {
            ChromeEffect {
                navigationUpdateForHelp(dashboardViewModel)



            }
            HelpScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.HelpCmsScreenFlow.route) { backStackEntry ->
            val cmsSlug = backStackEntry.arguments?.getString("cmsSlug") ?: ""
            ChromeEffect {
                navigationUpdateForHelpCms(dashboardViewModel)

            }
            HelpCmsScreen(
                cmsSlug = cmsSlug,
                dashboardViewModel = dashboardViewModel
            )
        }

        composable(route = DashboardSubScreen.SettingsScreenFlow.route) {
            ChromeEffect {
                navigationUpdateForSettings(dashboardViewModel)

            }
            SettingsScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SendGiftScreenFlow.route) {
            ChromeEffect {
                // The send-gift and gift-payment destinations each set their own chrome, so moving
                // between them replaces the toolbar setup rather than combining the two.
                DashboardNavigationForSendGift(dashboardViewModel)


            }
            GiftScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.FavouriteScreenFlow.route) {
            ChromeEffect {
                DashboardNavigationForFavourites(dashboardViewModel)


            }
            FavouriteScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CreditCardsScreenFlow.route) {
            ChromeEffect {
                DashboardNavigationForCreditCards(dashboardViewModel)


            }
            CreditCardsScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SendGiftPaymentScreenFlow.route) {
            ChromeEffect {
                DashboardNavigationForSendGiftPayment(dashboardViewModel)


            }
            PaymentScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.EditPersonalDetailsScreenFlow.route) {
            // Resolved inside the destination like the account title;
            // DashboardNavigationForEditPersonalDetails receives the string as it was when the entry
            // was entered.
            val editPersonalDetails = stringResource(Res.string.edit_personal_details)
            ChromeEffect {
                // Receives the title resolved just above, as composed when the entry was entered.
                DashboardNavigationForEditPersonalDetails(dashboardViewModel, editPersonalDetails)


            }
            EditPersonalDetailsFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }









        composable(route = DashboardSubScreen.AvailablePromotionsScreen.route) {
            ChromeEffect {
                DashboardNavigationForAvailablePromotions(dashboardViewModel)


            }
            AvailablePromotionsScreen(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CreditPackagesScreen.route) {
            ChromeEffect {
                DashboardNavigationForCreditPackages(dashboardViewModel)


            }
            CreditPackagesScreen(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.WalletActivityScreen.route) {
            ChromeEffect {
                DashboardNavigationForWalletActivity(dashboardViewModel)


            }
            WalletActivityScreen(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.PaymentScreen.route) {
            ChromeEffect {
                DashboardNavigationForPayment(dashboardViewModel)


            }
            // PaymentScreen gets only the routing callback and no view model, although
            // DashboardNavigationForPayment still runs against dashboardViewModel.
            PaymentScreen(
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.WalletThanksScreenFlow.route) {
            ChromeEffect {
                // WalletThanksScreenFlow is reached through clearBackIfAtDashBoard, which leaves
                // only home beneath it. A pop from here therefore returns to home.
                DashboardNavigationWalletThanksAction(dashboardViewModel)()


            }
            WalletThanksScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ServiceSelectionStep1Screen.route) { backStackEntry ->
            val serviceKey = backStackEntry.arguments?.getString("serviceKey") ?: "home_cleaning"
            ChromeEffect {
                DashboardNavigationServiceSelectionAction(dashboardViewModel)()


            }
            ServiceSelectionStep1Screen(
                serviceKey = serviceKey,
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CleaningSubscriptionFrequencyScreen.route) {
            ChromeEffect {
                DashboardNavigationCleaningSubscriptionAction(dashboardViewModel)()


            }
            CleaningSubscriptionFrequencyScreen(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ServiceAddonScreenStep.route) {
            ChromeEffect {
                DashboardNavigationServiceAddonAction(dashboardViewModel)()


            }
            ServiceAddonScreenStep(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.DateTimeStep3Screen.route) { backStackEntry ->
            val flowKey = backStackEntry.arguments?.getString("flowKey") ?: "default"
            ChromeEffect {
                DashboardNavigationDateTimeAction(dashboardViewModel)()


            }
            DateTimeStep3Screen(
                flowKey = flowKey,
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CheckoutStepFoureScreen.route) { backStackEntry ->
            val flowKey = backStackEntry.arguments?.getString("flowKey") ?: "default"
            ChromeEffect {
                DashboardNavigationCheckoutAction(dashboardViewModel)()


            }
            CheckoutStepFoureScreen(
                flowKey = flowKey,
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ThanksScreenFlow.route) {
            ChromeEffect {
                DashboardNavigationThanksAction(dashboardViewModel)()



            }
            ThanksScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.OrderCompleteScreen.route) {
            ChromeEffect {
                DashboardNavigationOrderCompleteAction(dashboardViewModel)()


            }
            OrderCompleteScreen(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CategoryListingScreenFlow.route) { backStackEntry ->
            val categoryId = backStackEntry.arguments?.getString("categoryId") ?: ""
            ChromeEffect {
                DashboardNavigationCategoryListingAction(dashboardViewModel)()


            }
            CategoryListingScreenFlow(
                categoryId = categoryId,
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SaloonDetailScreenFlow.route) {
            ChromeEffect {
                // The salon and healthcare destinations call named methods on the view model
                // directly instead of going through a factory function.
                dashboardViewModel.HideBottomNavigationGlassOff()


            }
            SaloonDetailScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SalonAddonScreenStep.route) {
            ChromeEffect {
                dashboardViewModel.HideBottomNavigationDrawableIconsForSalonAddon()


            }
            SalonAddonScreenStep(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SaloonDateTimeScreenFlow.route) {
            ChromeEffect {
                dashboardViewModel.HideBottomNavigationDrawableIconsForSaloonDateTime()


            }
            SaloonDateTimeScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SaloonCheckoutScreenFlow.route) {
            ChromeEffect {
                dashboardViewModel.HideBottomNavigationDrawableIconsForSaloonCheckout()


            }
            SaloonCheckoutScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SaloonBookingCompleteScreenFlow.route) {
            ChromeEffect {
                // HideNavigationAndToolBar returns a function that is called with the effect's
                // CoroutineScope.
                HideNavigationAndToolBar(dashboardViewModel)(this)


            }
            SaloonBookingCompleteScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        // Healthcare Routes
        composable(route = DashboardSubScreen.HealthcareDetailScreenFlow.route) {
            ChromeEffect {
                dashboardViewModel.HideBottomNavigationGlassOffForHealthcareDetail()


            }
            HealthcareDetailScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.HealthcareAddonScreenStep.route) {
            ChromeEffect {
                dashboardViewModel.HideBottomNavigationDrawableIconsForHealthcareAddon()


            }
            HealthcareAddonScreenStep(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }
        composable(route = DashboardSubScreen.HealthcareDateTimeScreenFlow.route) {
            ChromeEffect {
                dashboardViewModel.HideBottomNavigationDrawableIconsForHealthcareDateTime()


            }
            HealthcareDateTimeScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.HealthcareCheckoutScreenFlow.route) {
            ChromeEffect {
                dashboardViewModel.HideBottomNavigationDrawableIconsForHealthcareCheckout()


            }
            HealthcareCheckoutScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.HealthcareBookingCompleteScreenFlow.route) {
            ChromeEffect {
                // The healthcare flow ends here. Any tab route the complete screen sends goes
                // through handleInnerRoute, which resets the back stack to home.
                dashboardViewModel.HideBottomNavigationToolbarReset()


            }
            HealthcareBookingCompleteScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ProfessionalDetailsScreenFlow.route) { backStackEntry ->
            val professionalId = backStackEntry.arguments?.getString("professionalId")?.toIntOrNull() ?: 1

            ChromeEffect {
                // As elsewhere, this runs after the screen's first composition, so
                // ProfessionalDetailsScreenFlow first composes with professionalId before anything
                // ShowLightToolBarWithIcons sets on the view model.
                ShowLightToolBarWithIcons(dashboardViewModel)(this)

            }
            ProfessionalDetailsScreenFlow(
                professionalId = professionalId,
                dashboardViewModel = dashboardViewModel,
                newRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }
    }

    // A destination handed in from outside (App) opens on top of home, as an inner route would.
    LaunchedEffect(destination) {
        // Runs once after the NavHost is set up, and again only when destination changes. A null
        // destination leaves the stack at home. Passing the same destination again does not reopen
        // it.
        destination?.let { handleInnerRoute(it, navController, dashboardViewModel, mainNavigationRoute) }
    }
}

/**
 * A destination of the dashboard's host. Its content composes once its entry is resumed, that is
 * once the screen it replaces has left and cleaned up the shared toolbar, so that clean-up never
 * undoes what this destination sets up.
 */
private fun NavGraphBuilder.composable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = navComposable(route) { entry ->
    val resumed by produceState(false, entry) {
        // Suspends until the entry's lifecycle reaches RESUMED. Until then resumed stays false, so
        // neither the ChromeEffect nor the screen is composed.
        entry.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.RESUMED) }
        // Once true, the value is never reset. An entry that later drops below RESUMED, for
        // example while another entry is being added above it, keeps its content composed.
        value = true
    }
    // Because content is withheld until resume, the destination's ChromeEffect starts only after
    // the previous entry has left. Its toolbar changes then win over any clean-up done by that
    // previous entry.
    if (resumed) content(entry)
}

/**
 * A destination's chrome: started at once as its entry enters composition, so it runs before the
 * screen's own toolbar effects, and cancelled when the entry leaves.
 */
@Composable
private fun ChromeEffect(chrome: suspend CoroutineScope.() -> Unit) {
    // The coroutine scope is tied to this call's place in composition. When the destination
    // leaves, the scope is cancelled, and so is any chrome still suspended.
    val scope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        // UNDISPATCHED runs the chrome block right away, inside the DisposableEffect callback, up
        // to its first suspension point. A LaunchedEffect would instead queue its body on the
        // dispatcher, so the screen's own effects could run first.
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = chrome)
        // Nothing to undo here. Cancellation comes from the remembered scope, and the toolbar
        // state is left as the chrome set it.
        onDispose { }
    }
}

/**
 * Handles the toolbar's pop sentinel. From the order-complete screen, back returns to home and
 * clears the booking steps above it, since popUpTo home is not inclusive. Anywhere else it pops
 * exactly one entry.
 */
private fun popToolbarBackStack(navController: NavHostController, viewModel: DashboardViewModel) {
    if (navController.currentDestination?.route == DashboardSubScreen.OrderCompleteScreen.route) {
        navController.clearBackIfAtDashBoard(DashboardSubScreen.LaunchHomeScreenFlow.route, viewModel)
    } else {
        navController.popBackStack()
    }
}

/**
 * Route handler given to every dashboard destination and used for an external destination. Tab
 * routes and the wallet thanks route are fully handled inside clearBackIfAtDashBoard, which
 * returns null, and a route equal to the current one is dropped. Anything else is sent on by type.
 * Example: ChatScreen's route comes back unchanged and is pushed, while LaunchWalletFlow's route
 * navigates inside clearBackIfAtDashBoard and nothing further happens here.
 */
private fun handleInnerRoute(route: String, navController: NavHostController, viewModel: DashboardViewModel, mainNavigationRoute: (String) -> Unit) {
    navController.clearBackIfAtDashBoard(route, viewModel)?.let {
        // Login is the only route sent out of the dashboard, to the outer navigator.
        if (it == Screen.LoginScreenFlow.route) {
            mainNavigationRoute(it)
        } else if (it == DashboardSubScreen.POPBackStack.route || it == Screen.POPBackStack.route) {
            // Both the dashboard pop sentinel and the app-level pop sentinel are treated as a
            // single back step on the inner stack. Unlike the toolbar path, there is no special
            // case for the order-complete screen here.
            navController.popBackStack()
        } else {
            // Any other route is pushed on top of the current entry without launchSingleTop.
            // Pushing a route that is already lower in the stack therefore adds another copy,
            // although a route equal to the current one was already dropped above.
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
        // For routes that take arguments, currentDestination.route holds the route template. This
        // check therefore matches only a path identical to that template, not a path with its
        // arguments filled in.
        null
    } else if (newPath == DashboardSubScreen.LaunchHomeScreenFlow.route || newPath == DashboardSubScreen.LaunchWalletFlow.route || newPath == DashboardSubScreen.LaunchBookingsFlow.route || newPath == DashboardSubScreen.NotificationScreenFlow.route || newPath == DashboardSubScreen.AccountScreenFlow.route) {
        navigate(newPath) {
            // Non-inclusive popUpTo removes every entry above home and keeps home at the bottom.
            // Example: home → wallet → credit packages, then a tap on Bookings, leaves home →
            // bookings.
            popUpTo(DashboardSubScreen.LaunchHomeScreenFlow.route) { inclusive = false }
            // With launchSingleTop, navigating to home itself after the pop reuses the existing
            // home entry instead of stacking a second one.
            launchSingleTop = true
        }
        null
    } else {
        // The wallet thanks screen gets the same reset, so back from it skips the payment steps
        // and returns to home.
        if (newPath==DashboardSubScreen.WalletThanksScreenFlow.route) {
            navigate(newPath) {
                popUpTo(DashboardSubScreen.LaunchHomeScreenFlow.route) { inclusive = false }
                launchSingleTop = true
            }
            null
        }else{
            // Every other route is returned unchanged for the caller to push, pop or send out, and
            // this function performs no navigation for it.
            newPath
        }

    }
