/*
 * A phone input value whose country defaults to defaultCountry.
 */
package com.galvara.app.common.extensionFunctions

/**
 * Both fields are var, so instances can be changed in place.
 */
data class PhoneNumberFieldOption(
    var country: CountryInfo = defaultCountry,
    var phoneNumber: String
)
