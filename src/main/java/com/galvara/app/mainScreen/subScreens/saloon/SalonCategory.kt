/*
 * Holds one category's string id, display title and drawable image resource.
 */
package com.galvara.app.mainScreen.subScreens.saloon

import org.jetbrains.compose.resources.DrawableResource

data class SalonCategory(val id: String, val title: String, val image: DrawableResource)
