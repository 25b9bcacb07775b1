package com.galvara.app.mainScreen.subScreens.account.address

/**
 * The same address store as [SavedAddressState], under its other name: both names read and write
 * one list and one selection.
 */
object SavedAddress {
    var addresses by SavedAddressState::addresses

    var selectedId by SavedAddressState::selectedId
}
