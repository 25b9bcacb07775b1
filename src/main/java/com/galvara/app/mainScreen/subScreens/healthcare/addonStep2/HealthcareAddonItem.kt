/*
 * Models one add-on with an image and current and original prices, selected whenever its quantity
 * is above the default 0.
 */
package com.galvara.app.mainScreen.subScreens.healthcare.addonStep2

import org.jetbrains.compose.resources.DrawableResource

data class HealthcareAddonItem(
    val id: Int,
    val title: String,
    val image: DrawableResource,
    val price: Int,
    val originalPrice: Int,
    val quantity: Int = 0,
) {
    val isSelected: Boolean get() = quantity > 0
}
