/*
 * Holds one service option's display data; only quantity and image have defaults, so a null
 * originalPrice must still be passed explicitly.
 */
package com.galvara.app.common.bottomSheet.salonService

import org.jetbrains.compose.resources.DrawableResource

internal data class ServiceOptionState(
    val id: Int,
    val title: String,
    val description: String,
    val priceLabel: String,
    val originalPrice: String?,
    val quantity: Int = 0,
    val image: DrawableResource? = null
)
