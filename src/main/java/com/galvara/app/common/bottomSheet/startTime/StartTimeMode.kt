/*
 * Two modes for choosing a start time: INSTANT or PICK_A_SLOT.
 */
package com.galvara.app.common.bottomSheet.startTime

enum class StartTimeMode {
    INSTANT,
    PICK_A_SLOT
}
