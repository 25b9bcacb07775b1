/*
 * Pairs a title with a description for one credit package step.
 */
package com.galvara.app.mainScreen.subScreens.wallet

internal data class CreditPackageStep(
    val title: String,
    val description: String,
)
