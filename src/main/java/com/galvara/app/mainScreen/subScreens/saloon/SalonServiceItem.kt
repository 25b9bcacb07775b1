/*
 * Describes one service with optional image, sessions and options count, plus integer unit prices
 * and a quantity counter.
 */
package com.galvara.app.mainScreen.subScreens.saloon

import org.jetbrains.compose.resources.DrawableResource

data class SalonServiceItem(
    val id: Int,
    val title: String,
    val description: String,
    val priceLabel: String,
    val originalPrice: String? = null,
    val image: DrawableResource? = null,
    val sessions: Int? = null,
    val optionsCount: Int? = null,
    val quantity: Int = 0,
    val unitPrice: Int = 150,
    val originalUnitPrice: Int = 250,
    val isFavorite: Boolean = false,
) {
    /**
     * Derived from quantity each time it is read: quantity 0 gives false, 2 gives true, and
     * negative values also give false.
     */
    val isAdded: Boolean
        get() = quantity > 0
}
