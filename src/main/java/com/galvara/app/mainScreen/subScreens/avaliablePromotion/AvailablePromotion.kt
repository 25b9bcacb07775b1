package com.galvara.app.mainScreen.subScreens.avaliablePromotion

import org.jetbrains.compose.resources.DrawableResource

/**
 * Private to this file. expiryBold is optional and defaults to null.
 */
private data class AvailablePromotion(
    val title: String,
    val image: DrawableResource,
    val expiry: String,
    val expiryBold: String? = null,
)
