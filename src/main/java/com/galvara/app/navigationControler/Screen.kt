/*
 * Lists the app's navigation destinations as serializable objects with string routes; only the OTP
 * destination's route is a template whose dialCode and phone segments the companion's otpRoute
 * fills in.
 */
package com.galvara.app.navigationControler

import kotlinx.serialization.Serializable

@Serializable
sealed class Screen(val route: String) {

    @Serializable
    data object IntroScreenFlow : Screen("IntroScreenFlow")

    @Serializable
    data object LoginScreenFlow : Screen("LoginScreenFlow")

    @Serializable
    data object OtpScreenFlow : Screen("OtpScreenFlow/{dialCode}/{phone}")

    @Serializable
    data object ProfileCompleteScreen : Screen("ProfileCompleteScreen")

    @Serializable
    data object POPBackStack : Screen("POPBackStack")

    @Serializable
    data object DashboardScreen : Screen("DashboardScreen")

    companion object {
        // Builds the concrete OtpScreenFlow route; the leading "+" of the dial code is dropped
        fun otpRoute(countryCode: String, phoneNumber: String): String = "OtpScreenFlow/${countryCode.removePrefix("+")}/$phoneNumber"
    }
}
