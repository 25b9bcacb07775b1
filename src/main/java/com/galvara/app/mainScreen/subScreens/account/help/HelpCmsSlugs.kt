/*
 * Slug strings naming help content pages. TERMS_CONDITIONS equals an input that CmsViewModel's
 * resolver rewrites to terms-and-conditions, while PRIVACY_POLICY passes through unchanged.
 */
package com.galvara.app.mainScreen.subScreens.account.help

object HelpCmsSlugs {
    const val TERMS_CONDITIONS = "terms-conditions"
    const val PRIVACY_POLICY = "privacy-policy"
    const val GETTING_STARTED = "getting-started"
    const val MANAGING_ACCOUNT = "managing-your-account"
    const val BOOKING_SERVICES = "booking-services"
    const val SERVICE_DETAILS = "about-service-details"
    const val PRICING_PAYMENTS = "pricing-and-payments"
    const val PROMOTIONS = "promotions-and-discounts"
    const val CANCEL_POLICY = "cancel-policy"
}
