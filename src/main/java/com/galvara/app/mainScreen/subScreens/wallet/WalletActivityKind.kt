/*
 * Tells whether a wallet activity entry is a credit or a promotion.
 */
package com.galvara.app.mainScreen.subScreens.wallet

internal enum class WalletActivityKind {
    Credit,
    Promotion,
}
