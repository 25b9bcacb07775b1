/*
 * Holds one service row for a sheet; unitPrice defaults to 150 and is not derived from priceLabel,
 * so the two can differ.
 */
package com.galvara.app.common.bottomSheet.salonService

import org.jetbrains.compose.resources.DrawableResource

data class ServiceSheetItem(
    val id: Int,
    val title: String,
    val description: String,
    val priceLabel: String,
    val originalPrice: String? = null,
    val quantity: Int = 0,
    val unitPrice: Int = 150,
    val isFavorite: Boolean = false,
    val image: DrawableResource? = null
)
