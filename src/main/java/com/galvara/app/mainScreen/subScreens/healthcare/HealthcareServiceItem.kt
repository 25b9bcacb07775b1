/*
 * Models one healthcare service entry: display text, optional extras, unit prices defaulting to
 * 150 and 250, and a favorite flag.
 */
package com.galvara.app.mainScreen.subScreens.healthcare

import org.jetbrains.compose.resources.DrawableResource

data class HealthcareServiceItem(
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
     * Any positive quantity counts as added; the default 0 does not.
     */
    val isAdded: Boolean get() = quantity > 0
}
