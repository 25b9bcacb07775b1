package com.galvara.app.common.bottomSheet.bookings

/**
 * Private to this file; subtitle and selected are optional with defaults.
 */
private data class StatusStep(
    val title: String,
    val subtitle: String? = null,
    val selected: Boolean = false
)
