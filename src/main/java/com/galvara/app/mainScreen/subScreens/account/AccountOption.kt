/*
 * Lists the entries of the account menu, one constant per choice.
 */
package com.galvara.app.mainScreen.subScreens.account

enum class AccountOption {
    PROFILE,
    FAVORITES,
    ADDRESS,
    PAYMENT_METHODS,
    REFERRAL_CREDITS,
    GIFT_CARD,
    GET_HELP,
    SETTINGS,
    CONTACT_US
}
