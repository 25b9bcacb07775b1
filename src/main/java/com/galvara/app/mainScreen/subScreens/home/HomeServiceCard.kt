package com.galvara.app.mainScreen.subScreens.home

import org.jetbrains.compose.resources.DrawableResource

/** A card of a home section grid: title, duration badge and image. */
data class HomeServiceCard(
    val title: String,
    val duration: String,
    val image: DrawableResource,
)
