/*
 * Holds one address row: its id, tag, title and subtitle text.
 */
package com.galvara.app.mainScreen.subScreens.account.address

data class AddressItem(
    val id: String,
    val tag: String,
    val title: String,
    val subtitle: String,
)
