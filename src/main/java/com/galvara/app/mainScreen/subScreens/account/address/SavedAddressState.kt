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
    // Callers set the selection by this name too; its JVM name differs from the property's setter.
    @JvmName("selectId") fun setSelectedId(id: String) { selectedId = id }

    /**
     * Appends an address saved from the map under the next free numeric id, titled by its building
     * and flat; the selection stays as it was.
     */
    fun add(label: String, building: String, flat: String, directions: String) {
        val id = ((addresses.maxOfOrNull { it.id.toIntOrNull() ?: 0 } ?: 0) + 1).toString()
        val title = listOf(building, flat).filter { it.isNotBlank() }.joinToString(", ")
        addresses = addresses + AddressItem(id, label, title, directions)
    }
}
