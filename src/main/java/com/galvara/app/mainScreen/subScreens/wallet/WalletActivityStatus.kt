/*
 * Marks a wallet activity entry as either received or expired.
 */
package com.galvara.app.mainScreen.subScreens.wallet

internal enum class WalletActivityStatus {
    Received,
    Expired,
}
