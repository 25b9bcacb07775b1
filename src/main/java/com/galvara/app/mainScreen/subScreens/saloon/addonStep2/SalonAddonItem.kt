/*
 * Immutable record of one add-on's title, image, prices and chosen quantity, replaced by copy
 * whenever its quantity changes.
 */
package com.galvara.app.mainScreen.subScreens.saloon.addonStep2

import org.jetbrains.compose.resources.DrawableResource

data class SalonAddonItem(
    val id: Int,
    val title: String,
    val image: DrawableResource,
    val price: Int,
    val originalPrice: Int,
    val quantity: Int = 0
) {
    val isSelected: Boolean
        get() = quantity > 0
}
