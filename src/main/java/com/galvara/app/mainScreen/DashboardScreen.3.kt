package com.galvara.app.mainScreen

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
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
import com.galvara.app.navigationControler.DashboardSubScreen

import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.bookings
import galvara.composeapp.generated.resources.edit_personal_details
import galvara.composeapp.generated.resources.my_account
import galvara.composeapp.generated.resources.my_profile
import galvara.composeapp.generated.resources.notification
import galvara.composeapp.generated.resources.wallet

// Builds the navigation host for the dashboard: it resolves the titles, then registers
// each destination with its screen and the shared route handler.
@Composable
fun Navigations(
    destination: String,
    navController: NavHostController,
    dashboardViewModel: DashboardViewModel,
    mainNavigationRoute: (String) -> Unit
) {



    // These titles are read here in composition because stringResource is composable and cannot be
    // called inside the LaunchedEffect coroutines below. Each destination's effect captures the
    // value current when it starts.
    val walletName = stringResource(Res.string.wallet)
    val bookings = stringResource(Res.string.bookings)
    val notification = stringResource(Res.string.notification)
    val myProfile = stringResource(Res.string.my_profile)

    // Every transition is a fade with tween(0), so it has zero duration: destinations switch
    // instantly in both push and pop directions, replacing NavHost's default animated crossfade.
    NavHost(
        navController = navController,
        startDestination = DashboardSubScreen.LaunchHomeScreenFlow.route,
        enterTransition = { fadeIn(animationSpec = tween(0)) },
        exitTransition = { fadeOut(animationSpec = tween(0)) },
        popEnterTransition = { fadeIn(animationSpec = tween(0)) },
        popExitTransition = { fadeOut(animationSpec = tween(0)) }
    ) {
        // Home is the start destination, so this entry is composed first whenever the host is
        // created.
        composable(route = DashboardSubScreen.LaunchHomeScreenFlow.route) {
            // LaunchedEffect keyed on Unit runs once when this entry enters composition and is
            // cancelled when it leaves. Coming back to home through back navigation composes it
            // again, so the effect runs again. It starts after LaunchHomeFlow's first composition,
            // so that first frame sees the view model as the previous destination left it. The
            // same holds for every screenEffect call below.
            LaunchedEffect(Unit){
                screenEffect1(dashboardViewModel)

            }
            // Every destination sends its route requests through handleInnerRoute with the same
            // four arguments. This keeps routing between this host and mainNavigationRoute decided
            // in one place rather than per screen.
            LaunchHomeFlow(
                dashboardViewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }





        composable(route = DashboardSubScreen.HomeSearchScreenFlow.route) {
            LaunchedEffect(Unit){
                // HomeSearchScreen receives neither the view model nor a navigateRoute callback,
                // so any navigation away from it cannot go through handleInnerRoute. Only this
                // effect touches dashboardViewModel for the entry.
                screenEffect2(dashboardViewModel)
                
            }
            HomeSearchScreen()
        }

        composable(route = DashboardSubScreen.HomePromoStoryScreen.route) {
            LaunchedEffect(Unit){
                screenEffect3(dashboardViewModel)

            }
            // The promo story screen is given the same routing callback as the full flows, so
            // routes it emits are treated the same as routes from the home flow.
            HomePromoStoryScreen(viewModel = dashboardViewModel, navigateRoute = { route ->
                handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
            })
        }



        composable(route = DashboardSubScreen.LaunchWalletFlow.route) {
            LaunchedEffect(Unit){
                // walletName is captured when the effect starts. With the Unit key, a later change
                // to the resolved string, such as after a locale change, does not run
                // screenEffect4 again until the entry is recomposed from scratch.
                screenEffect4(dashboardViewModel, walletName)


            }
            LaunchWalletFlow(
                dashboardViewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.LaunchBookingsFlow.route) {
            LaunchedEffect(Unit){
                // Same as the wallet effect: bookings is passed as it was when the entry was
                // entered, and a changed title does not re-run the effect.
                screenEffect5(dashboardViewModel, bookings)


            }
            LaunchBookingsFlow(
                dashboardViewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        // Unlike the other arguments read in this host, bookingStatusKey gets no default here. A
        // missing argument, or a null arguments bundle, reaches BookingDisplayStatus.fromRouteKey
        // as null. Any fallback status is decided there, so adding a default here would change
        // which key it sees.
        composable(route = DashboardSubScreen.BookingDetailsScreen.route) { backStackEntry ->
            val bookingStatusKey = backStackEntry.arguments?.getString("bookingStatus")
            LaunchedEffect(Unit){
                screenEffect6(dashboardViewModel)

            }
            BookingDetailsScreen(
                viewModel = dashboardViewModel,
                bookingStatus = BookingDisplayStatus.fromRouteKey(bookingStatusKey),
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ChatScreen.route) {
            LaunchedEffect(Unit){
                screenEffect7(dashboardViewModel)

            }
            // ChatScreen takes no view model; it depends only on its routing callback, while
            // screenEffect7 is the only use of dashboardViewModel for this entry.
            ChatScreen(
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.RescheduleScreen.route) {
            LaunchedEffect(Unit){
                screenEffect8(dashboardViewModel)

            }
            RescheduleScreen(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CancelBookingScreen.route) {
            LaunchedEffect(Unit){
                screenEffect9(dashboardViewModel)

            }
            CancelBookingScreen(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.PolicyScreen.route) {
            LaunchedEffect(Unit){
                screenEffect10(dashboardViewModel)

            }
            PolicyScreen(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }






        composable(route = DashboardSubScreen.NotificationScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect11(dashboardViewModel, notification)



            }
            NotificationScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.AccountScreenFlow.route) {
            // This title is resolved inside the destination rather than with the others above, so
            // it is read only while the account entry is composed. The same capture rule applies:
            // the effect keeps the value from its start.
            val myAccount = stringResource(Res.string.my_account)
            LaunchedEffect(Unit){
                screenEffect12(dashboardViewModel, myAccount)
            }
            AccountScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.AddressScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect13(dashboardViewModel)
            }
            AddressScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }
        composable(route = DashboardSubScreen.ReferFriendScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect14(dashboardViewModel)

            }
            ReferFriendScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ContactUsScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect15(dashboardViewModel)



            }
            ContactUsScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.HelpScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect16(dashboardViewModel)



            }
            HelpScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        // A missing cmsSlug becomes an empty string, so HelpCmsScreen always receives a non-null
        // slug and must handle the empty case itself.
        composable(route = DashboardSubScreen.HelpCmsScreenFlow.route) { backStackEntry ->
            val cmsSlug = backStackEntry.arguments?.getString("cmsSlug") ?: ""
            LaunchedEffect(Unit){
                screenEffect17(dashboardViewModel)

            }
            // HelpCmsScreen gets no navigateRoute, so leaving it does not go through
            // handleInnerRoute.
            HelpCmsScreen(
                cmsSlug = cmsSlug,
                viewModel = dashboardViewModel
            )
        }

        composable(route = DashboardSubScreen.SettingsScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect18(dashboardViewModel)

            }
            SettingsScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SendGiftScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect19(dashboardViewModel)


            }
            GiftScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.FavouriteScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect20(dashboardViewModel)


            }
            FavouriteScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CreditCardsScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect21(dashboardViewModel)


            }
            CreditCardsScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SendGiftPaymentScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect22(dashboardViewModel)


            }
            PaymentScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.EditPersonalDetailsScreenFlow.route) {
            // Resolved inside the destination like the account title; screenEffect23 receives the
            // string as it was when the entry was entered.
            val editPersonalDetails = stringResource(Res.string.edit_personal_details)
            LaunchedEffect(Unit){
                screenEffect23(dashboardViewModel, editPersonalDetails)


            }
            EditPersonalDetailsFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }









        composable(route = DashboardSubScreen.AvailablePromotionsScreen.route) {
            LaunchedEffect(Unit){
                screenEffect24(dashboardViewModel)


            }
            AvailablePromotionsScreen(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CreditPackagesScreen.route) {
            LaunchedEffect(Unit){
                screenEffect25(dashboardViewModel)


            }
            CreditPackagesScreen(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.WalletActivityScreen.route) {
            LaunchedEffect(Unit){
                screenEffect26(dashboardViewModel)


            }
            WalletActivityScreen(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.PaymentScreen.route) {
            LaunchedEffect(Unit){
                screenEffect27(dashboardViewModel)


            }
            // PaymentScreen gets only the routing callback and no view model, although
            // screenEffect27 still runs against dashboardViewModel.
            PaymentScreen(
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.WalletThanksScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect28(dashboardViewModel)


            }
            WalletThanksScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        // When serviceKey is absent, selection starts on "home_cleaning". A route built without
        // the argument therefore always lands on that service rather than failing.
        composable(route = DashboardSubScreen.ServiceSelectionStep1Screen.route) { backStackEntry ->
            val serviceKey = backStackEntry.arguments?.getString("serviceKey") ?: "home_cleaning"
            LaunchedEffect(Unit){
                screenEffect29(dashboardViewModel)


            }
            ServiceSelectionStep1Screen(
                serviceKey = serviceKey,
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.CleaningSubscriptionFrequencyScreen.route) {
            LaunchedEffect(Unit){
                screenEffect30(dashboardViewModel)


            }
            CleaningSubscriptionFrequencyScreen(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ServiceAddonScreenStep.route) {
            LaunchedEffect(Unit){
                screenEffect31(dashboardViewModel)


            }
            ServiceAddonScreenStep(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        // flowKey falls back to "default". The checkout destination uses the same fallback, so a
        // route missing the key on both steps still pairs date-time and checkout on one flow.
        // Changing one default without the other would split them.
        composable(route = DashboardSubScreen.DateTimeStep3Screen.route) { backStackEntry ->
            val flowKey = backStackEntry.arguments?.getString("flowKey") ?: "default"
            LaunchedEffect(Unit){
                screenEffect32(dashboardViewModel)


            }
            DateTimeStep3Screen(
                flowKey = flowKey,
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        // Same fallback as the date-time step; keep both defaults equal.
        composable(route = DashboardSubScreen.CheckoutStepFoureScreen.route) { backStackEntry ->
            val flowKey = backStackEntry.arguments?.getString("flowKey") ?: "default"
            LaunchedEffect(Unit){
                screenEffect33(dashboardViewModel)


            }
            CheckoutStepFoureScreen(
                flowKey = flowKey,
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.ThanksScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect34(dashboardViewModel)



            }
            ThanksScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.OrderCompleteScreen.route) {
            LaunchedEffect(Unit){
                screenEffect35(dashboardViewModel)


            }
            OrderCompleteScreen(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        // A missing categoryId becomes an empty string, which CategoryListingScreenFlow receives
        // as-is.
        composable(route = DashboardSubScreen.CategoryListingScreenFlow.route) { backStackEntry ->
            val categoryId = backStackEntry.arguments?.getString("categoryId") ?: ""
            LaunchedEffect(Unit){
                screenEffect36(dashboardViewModel)


            }
            CategoryListingScreenFlow(
                categoryId = categoryId,
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SaloonDetailScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect37(dashboardViewModel)


            }
            SaloonDetailScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SalonAddonScreenStep.route) {
            LaunchedEffect(Unit){
                screenEffect38(dashboardViewModel)


            }
            SalonAddonScreenStep(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SaloonDateTimeScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect39(dashboardViewModel)


            }
            SaloonDateTimeScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SaloonCheckoutScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect40(dashboardViewModel)


            }
            SaloonCheckoutScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.SaloonBookingCompleteScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect41(dashboardViewModel)


            }
            SaloonBookingCompleteScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        // Healthcare Routes
        composable(route = DashboardSubScreen.HealthcareDetailScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect42(dashboardViewModel)


            }
            HealthcareDetailScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.HealthcareAddonScreenStep.route) {
            LaunchedEffect(Unit){
                screenEffect43(dashboardViewModel)


            }
            HealthcareAddonScreenStep(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }
        composable(route = DashboardSubScreen.HealthcareDateTimeScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect44(dashboardViewModel)


            }
            HealthcareDateTimeScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.HealthcareCheckoutScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect45(dashboardViewModel)


            }
            HealthcareCheckoutScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        composable(route = DashboardSubScreen.HealthcareBookingCompleteScreenFlow.route) {
            LaunchedEffect(Unit){
                screenEffect46(dashboardViewModel)


            }
            HealthcareBookingCompleteScreenFlow(
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }

        // The argument is read as a string and parsed with toIntOrNull. Any missing, non-numeric
        // or out-of-range value becomes 1: "42" gives 42, while "abc", "" and "3000000000" (above
        // Int.MAX_VALUE, 2147483647) all give 1. A bad route therefore opens professional 1
        // instead of failing.
        composable(route = DashboardSubScreen.ProfessionalDetailsScreenFlow.route) { backStackEntry ->
            val professionalId = backStackEntry.arguments?.getString("professionalId")?.toIntOrNull() ?: 1

            LaunchedEffect(Unit){
                // As elsewhere, this runs after the screen's first composition, so
                // ProfessionalDetailsScreenFlow first composes with professionalId before anything
                // screenEffect47 sets on the view model.
                screenEffect47(dashboardViewModel)

            }
            ProfessionalDetailsScreenFlow(
                professionalId = professionalId,
                viewModel = dashboardViewModel,
                navigateRoute = { route ->
                    handleInnerRoute(route, navController, dashboardViewModel, mainNavigationRoute)
                }
            )
        }
    }

}
