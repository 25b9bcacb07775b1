/*
 * Input checks for phone, password and email strings.
 */
package com.galvara.app.common

fun String?.checkForValidPhone(): Boolean {
    if (this == null || isEmpty()) return false
    return length >= 6
}

fun String.isPasswordCorrect(): Boolean {
    return isNotBlank() && length >= 6
}

fun String.isValidEmail(): Boolean {
    val emailRegex = Regex("^[A-Za-z0-9+_.-]+@([A-Za-z0-9.-]+)\\.[a-zA-Z]{2,}$")
    return isNotBlank() && emailRegex.matches(this)
}
