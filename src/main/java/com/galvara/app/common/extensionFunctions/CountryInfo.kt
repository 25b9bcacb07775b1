/*
 * A plain country record in which every field is required except flagImage, which defaults to
 * null.
 */
package com.galvara.app.common.extensionFunctions

data class CountryInfo(
    val name: String,
    val code: String,
    val dialCode: String,
    val flag: String,
    val nameAr: String,
    val flagImage: String? = null
)
