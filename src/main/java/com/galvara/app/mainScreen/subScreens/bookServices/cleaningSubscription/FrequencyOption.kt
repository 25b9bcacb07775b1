/*
 * One row of a package's frequency table, matched by visitsPerWeek.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.cleaningSubscription

data class FrequencyOption(
    val visitsPerWeek: Int,
    val hourlyRate: Int,
    val savePercent: Int
)
