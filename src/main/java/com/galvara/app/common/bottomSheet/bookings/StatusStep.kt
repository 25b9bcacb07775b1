package com.galvara.app.common.bottomSheet.bookings

/**
 * Subtitle and selected are optional with defaults.
 */
internal data class StatusStep(
    val title: String,
    val subtitle: String? = null,
    val selected: Boolean = false
)
