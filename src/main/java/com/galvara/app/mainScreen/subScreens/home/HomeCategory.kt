package com.galvara.app.mainScreen.subScreens.home

import org.jetbrains.compose.resources.DrawableResource

/** A cell of the home category row; its title maps to a category id (categoryIdForTitle). */
data class HomeCategory(
    val title: String,
    val image: DrawableResource,
)
