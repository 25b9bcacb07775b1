/*
 * Gives the select-address sheet an indicator slot that draws nothing.
 */
package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.runtime.Composable

internal object SelectAddressBottomSheetComposables {

    /** Empty slot content. */
    val indicator: @Composable () -> Unit = {}

}
