package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Create and remember a [AddressMapController] for the composition. */
@Composable
fun rememberAddressMapController(): AddressMapController =
    remember { AddressMapController() }
