/*
 * Gives the add-address details sheet an indicator slot that draws nothing.
 */
package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.runtime.Composable

internal object AddAddressDetailsSheetComposables {

    /** Empty slot content. */
    val indicator: @Composable () -> Unit = {}
}
