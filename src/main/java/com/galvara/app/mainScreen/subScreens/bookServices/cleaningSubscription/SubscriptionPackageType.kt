/*
 * Package lengths, which the view model maps to 1 and 3 months.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.cleaningSubscription

enum class SubscriptionPackageType {
    OneMonth,
    ThreeMonth
}
