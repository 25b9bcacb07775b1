package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object SavedAddressState {
    /**
     * Readers recompose only when a new list is assigned, since the state holds a read-only List;
     * ids "1" to "5" are distinct.
     */
    var addresses by mutableStateOf(
        listOf(
            AddressItem("1", "Home","Sky view, 50 B", "Business Bay, Dubai"),
            AddressItem("2", "Home", "Sky view, 50 B","Business Bay, Dubai"),
            AddressItem("3", "Home", "Sky view, 50 B","Business Bay, Dubai"),
            AddressItem("4", "Home", "Sky view, 50 B","Business Bay, Dubai"),
            AddressItem("5", "Home", "Sky view, 50 B","Business Bay, Dubai")
        )
    )

    var selectedId by mutableStateOf("1")
}
