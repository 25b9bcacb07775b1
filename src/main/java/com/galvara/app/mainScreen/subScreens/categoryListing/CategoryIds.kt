package com.galvara.app.mainScreen.subScreens.categoryListing

/**
 * Stable identifiers for the built-in quick-access categories.
 */
object CategoryIds {
    /**
     * Matched as plain strings, so changing a value changes the key.
     */
    const val Healthcare = "healthcare"
    const val SalonSpa = "salon_spa"
    const val AcService = "ac_service"
    const val GeneralCleaning = "general_cleaning"
    const val CleaningSubscription = "cleaning_subscription"
}
