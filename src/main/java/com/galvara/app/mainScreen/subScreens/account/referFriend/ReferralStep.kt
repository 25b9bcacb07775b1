/*
 * Holds one referral step's title and the description shown with it.
 */
package com.galvara.app.mainScreen.subScreens.account.referFriend

data class ReferralStep(val title: String, val description: String)
