/*
 * Repeat options, from one time up to several times a week.
 */
package com.galvara.app.common.bottomSheet.chooseFrequency

enum class FrequencyType {
    ONE_TIME,
    EVERY_TWO_WEEKS,
    ONCE_A_WEEK,
    MULTIPLE_TIMES_A_WEEK
}
