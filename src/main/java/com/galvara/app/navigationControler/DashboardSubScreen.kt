/*
 * Defines a closed set of serializable destinations for the dashboard's screens, each a data
 * object carrying one fixed route string. Most routes are plain names used as-is. A few contain
 * one placeholder in braces, and their createRoute helper builds a concrete route by swapping that
 * placeholder for a caller-given value with String.replace. Some of these objects also hold the
 * accepted key constants and a default. Nothing here keeps state; every value is a compile-time
 * literal or is derived from one on each call.
 */
package com.galvara.app.navigationControler

import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and every subclass is a data object, each destination is a
 * singleton, and a when over DashboardSubScreen can list them exhaustively. Every route literal in
 * this class is distinct.
 */
@Serializable
sealed class DashboardSubScreen(val route: String) {

    /**
     * For argument-free destinations, the route string is the object's own name spelled exactly,
     * so renaming an object does not change its route unless the literal is edited too.
     */
    @Serializable
    data object LaunchHomeScreenFlow : DashboardSubScreen("LaunchHomeScreenFlow")
    @Serializable
    data object LaunchWalletFlow : DashboardSubScreen("LaunchWalletFlow")

    @Serializable
    data object LaunchBookingsFlow : DashboardSubScreen("LaunchBookingsFlow")

    @Serializable
    data object AccountScreenFlow : DashboardSubScreen("AccountScreenFlow")
    @Serializable
    data object POPBackStack : DashboardSubScreen("POPBackStack")

    @Serializable
    data object BookingDetailsScreen : DashboardSubScreen("BookingDetailsScreen/{bookingStatus}") {
        /**
         * Replaces every "{bookingStatus}" in the pattern with the argument, unescaped; for
         * example "completed" gives "BookingDetailsScreen/completed". An empty argument leaves
         * "BookingDetailsScreen/".
         */
        fun createRoute(bookingStatus: String) =
            BookingDetailsScreen.route.replace("{bookingStatus}", bookingStatus)
    }
    @Serializable
    data object ChatScreen : DashboardSubScreen("ChatScreen/{bookingStatus}") {
        /**
         * Uses the same placeholder name as BookingDetailsScreen, so one status value can be
         * passed to either route unchanged.
         */
        fun createRoute(bookingStatus: String) =
            ChatScreen.route.replace("{bookingStatus}", bookingStatus)
    }

    //home

    @Serializable
    data object ServiceSelectionStep1Screen :
        DashboardSubScreen("ServiceSelectionStep1Screen/{serviceKey}") {
        /**
         * These are the known service keys. Calling createRoute() with no argument falls back to
         * HomeCleaning and yields "ServiceSelectionStep1Screen/home_cleaning".
         */
        const val HomeCleaning = "home_cleaning"
        const val AcService = "ac_service"
        const val Handyman = "handyman"

        fun createRoute(serviceKey: String = HomeCleaning): String =
            ServiceSelectionStep1Screen.route.replace("{serviceKey}", serviceKey)
    }

    @Serializable
    data object DateTimeStep3Screen : DashboardSubScreen("DateTimeStep3Screen/{flowKey}") {
        /**
         * These keys have the same values as CheckoutStepFoureScreen's but are separate constants,
         * so editing one pair does not change the other.
         */
        const val Default = "default"
        const val CleaningSubscription = "cleaning_subscription"

        /**
         * With no argument this yields "DateTimeStep3Screen/default"; with CleaningSubscription it
         * yields "DateTimeStep3Screen/cleaning_subscription".
         */
        fun createRoute(flowKey: String = Default): String =
            DateTimeStep3Screen.route.replace("{flowKey}", flowKey)
    }

    @Serializable
    data object CheckoutStepFoureScreen : DashboardSubScreen("CheckoutStepFoureScreen/{flowKey}") {
        const val Default = "default"
        const val CleaningSubscription = "cleaning_subscription"

        /**
         * Builds the checkout route the same way, e.g. "CheckoutStepFoureScreen/default" when
         * called with no argument.
         */
        fun createRoute(flowKey: String = Default): String =
            CheckoutStepFoureScreen.route.replace("{flowKey}", flowKey)
    }

    @Serializable
    data object OrderCompleteScreen : DashboardSubScreen("OrderCompleteScreen")

    @Serializable
    data object ServiceAddonScreenStep : DashboardSubScreen("ServiceAddonScreenStep")

    @Serializable
    data object HomeSearchScreenFlow : DashboardSubScreen("HomeSearchScreenFlow")

    @Serializable
    data object CategoryListingScreenFlow :
        DashboardSubScreen("CategoryListingScreenFlow/{categoryId}") {
        /**
         * The id is inserted as a raw string, so any "/" inside it becomes part of the path text.
         */
        fun createRoute(categoryId: String) =
            CategoryListingScreenFlow.route.replace("{categoryId}", categoryId)
    }

    @Serializable
    data object HealthcareDetailScreenFlow : DashboardSubScreen("HealthcareDetailScreenFlow")

    @Serializable
    data object HealthcareDateTimeScreenFlow : DashboardSubScreen("HealthcareDateTimeScreenFlow")

    @Serializable
    data object NotificationScreenFlow : DashboardSubScreen("NotificationScreenFlow")

    @Serializable
    data object SaloonDetailScreenFlow : DashboardSubScreen("SaloonDetailScreenFlow")

    @Serializable
    data object SaloonDateTimeScreenFlow : DashboardSubScreen("SaloonDateTimeScreenFlow")

    @Serializable
    data object SaloonCheckoutScreenFlow : DashboardSubScreen("SaloonCheckoutScreenFlow")

    @Serializable
    data object SaloonBookingCompleteScreenFlow : DashboardSubScreen("SaloonBookingCompleteScreenFlow")

    @Serializable
    data object SalonAddonScreenStep : DashboardSubScreen("SalonAddonScreenStep")

    @Serializable
    data object HealthcareCheckoutScreenFlow : DashboardSubScreen("HealthcareCheckoutScreenFlow")

    @Serializable
    data object HealthcareBookingCompleteScreenFlow :
        DashboardSubScreen("HealthcareBookingCompleteScreenFlow")

    @Serializable
    data object HealthcareAddonScreenStep : DashboardSubScreen("HealthcareAddonScreenStep")

    @Serializable
    data object ProfessionalDetailsScreenFlow :
        DashboardSubScreen("ProfessionalDetailsScreenFlow/{professionalId}") {
        /**
         * The Int is turned into text by the string template, e.g. 42 gives
         * "ProfessionalDetailsScreenFlow/42" and -1 keeps its minus sign. The bare route refers to
         * this object's own inherited property.
         */
        fun createRoute(professionalId: Int) =
            route.replace("{professionalId}", "$professionalId")
    }
    @Serializable
    data object EditPersonalDetailsScreenFlow : DashboardSubScreen("EditPersonalDetailsScreenFlow")

    @Serializable
    data object WalletActivityScreen : DashboardSubScreen("WalletActivityScreen")

    @Serializable
    data object CreditPackagesScreen : DashboardSubScreen("CreditPackagesScreen")

    @Serializable
    data object AvailablePromotionsScreen : DashboardSubScreen("AvailablePromotionsScreen")

    @Serializable
    data object PaymentScreen : DashboardSubScreen("PaymentScreen")
    @Serializable
    data object WalletThanksScreenFlow : DashboardSubScreen("WalletThanksScreenFlow")

    @Serializable
    data object HelpCmsScreenFlow :
        DashboardSubScreen("HelpCmsScreenFlow/{cmsSlug}") {
        /**
         * The slug is inserted unchanged, e.g. "faq" gives "HelpCmsScreenFlow/faq".
         */
        fun createRoute(cmsSlug: String) =
            route.replace("{cmsSlug}", cmsSlug)
    }

    @Serializable
    data object CreditCardsScreenFlow : DashboardSubScreen("CreditCardsScreenFlow")

    @Serializable
    data object HomePromoStoryScreen : DashboardSubScreen("HomePromoStoryScreen")

    @Serializable
    data object CancelBookingScreen : DashboardSubScreen("CancelBookingScreen")

    @Serializable
    data object RescheduleScreen : DashboardSubScreen("RescheduleScreen")

    @Serializable
    data object PolicyScreen : DashboardSubScreen("PolicyScreen")

    @Serializable
    data object AddressScreenFlow : DashboardSubScreen("AddressScreenFlow")

    @Serializable
    data object FavouriteScreenFlow : DashboardSubScreen("FavouriteScreenFlow")

    /**
     * Unlike the date-time and checkout routes, this route takes no flow key.
     */
    @Serializable
    data object CleaningSubscriptionFrequencyScreen :
        DashboardSubScreen("CleaningSubscriptionFrequencyScreen")


    @Serializable
    data object SendGiftScreenFlow : DashboardSubScreen("SendGiftScreenFlow")

    @Serializable
    data object SendGiftPaymentScreenFlow : DashboardSubScreen("SendGiftPaymentScreenFlow")

    @Serializable
    data object SettingsScreenFlow : DashboardSubScreen("SettingsScreenFlow")

    @Serializable
    data object ReferFriendScreenFlow : DashboardSubScreen("ReferFriendScreenFlow")

    @Serializable
    data object HelpScreenFlow : DashboardSubScreen("HelpScreenFlow")

    @Serializable
    data object ContactUsScreenFlow : DashboardSubScreen("ContactUsScreenFlow")

    /**
     * This route string is separate from WalletThanksScreenFlow's, so the two resolve to different
     * destinations.
     */
    @Serializable
    data object ThanksScreenFlow : DashboardSubScreen("ThanksScreenFlow")


}
