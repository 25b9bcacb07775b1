/*
 * Pairs an account option with the title and icon shown for it.
 */
package com.galvara.app.mainScreen.subScreens.account

import org.jetbrains.compose.resources.DrawableResource

data class AccountMenuItemData(
    val option: AccountOption,
    val title: String,
    val icon: DrawableResource
)
