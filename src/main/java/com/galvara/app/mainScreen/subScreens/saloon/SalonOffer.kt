/*
 * Pairs a discount label with its code, both kept as plain strings.
 */
package com.galvara.app.mainScreen.subScreens.saloon

data class SalonOffer(val discount: String, val code: String)
