/*
 * One wallet activity entry, with expiry date and amount held as strings rather than date or
 * number types.
 */
package com.galvara.app.mainScreen.subScreens.wallet

internal data class WalletActivityItem(
    val title: String,
    val expiresOn: String,
    val amount: String,
    val status: WalletActivityStatus,
    val kind: WalletActivityKind,
)
