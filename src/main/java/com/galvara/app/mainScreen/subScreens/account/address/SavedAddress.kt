package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object SavedAddress {
    var addresses by mutableStateOf(
        listOf(
            AddressItem("1", "Home","Sky view, 50 B", "Business Bay, Dubai"),
            AddressItem("2", "Home","Sky view, 50 B", "Business Bay, Dubai")
        )
    )

    /**
     * Starts on "1", which matches the first seeded entry in addresses.
     */
    var selectedId by mutableStateOf("1")
}
