/*
 * Holds one service tile's title and drawable image; isNew is false unless set.
 */
package com.galvara.app.mainScreen.subScreens.categoryListing

import org.jetbrains.compose.resources.DrawableResource

data class CategoryServiceItem(
    val title: String,
    val image: DrawableResource,
    val isNew: Boolean = false
)
