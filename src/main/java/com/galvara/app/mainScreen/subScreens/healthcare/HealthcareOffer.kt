package com.galvara.app.mainScreen.subScreens.healthcare

/** A healthcare promo: a discount amount and its redeemable code. */
data class HealthcareOffer(val discount: String, val code: String)
