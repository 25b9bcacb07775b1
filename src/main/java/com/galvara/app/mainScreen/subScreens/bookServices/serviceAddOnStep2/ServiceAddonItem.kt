/*
 * Holds one add-on's display data, prices and chosen quantity; it counts as selected only while
 * its quantity is above zero.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2

import org.jetbrains.compose.resources.DrawableResource

data class ServiceAddonItem(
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
