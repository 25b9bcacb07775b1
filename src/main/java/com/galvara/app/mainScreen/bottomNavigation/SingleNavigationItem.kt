/*
 * Describes one bottom-bar entry: its label, icons for the selected and unselected states, and its
 * route.
 */
package com.galvara.app.mainScreen.bottomNavigation

import org.jetbrains.compose.resources.DrawableResource

data class SingleNavigationItem(
    val name: String,
    val selectedIcon: DrawableResource,
    val unSelectedIcon: DrawableResource,
    val route: String
)
