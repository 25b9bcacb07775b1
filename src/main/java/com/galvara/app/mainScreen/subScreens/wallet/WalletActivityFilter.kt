/*
 * Declares three filter values for wallet activity: All, ServiceGhanaCredit and Promotion.
 */
package com.galvara.app.mainScreen.subScreens.wallet

internal enum class WalletActivityFilter {
    All,
    ServiceGhanaCredit,
    Promotion,
}
