/*
 * Immutable row data for a summary list, with prices held as preformatted strings.
 */
package com.galvara.app.common.bottomSheet.summary

data class SummaryServiceItem(
    val id: Int,
    val title: String,
    val price: String,
    val originalPrice: String? = null,
    val quantity: Int = 1,
    val showQuantity: Boolean = true,
    val includedItems: List<String> = emptyList()
)
