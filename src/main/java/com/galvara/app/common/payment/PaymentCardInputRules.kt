package com.galvara.app.common.payment

/**
 * What the card form's fields accept: each filter keeps only the characters and length a field
 * may hold as the user types, and each pattern tells whether a finished value is valid.
 */
object PaymentCardInputRules {
    val cardholderName = Regex("^[A-Za-z][A-Za-z .'-]{1,49}$")
    val cardNumberDigits = Regex("^\\d{13,19}$")
    val expiryMmYy = Regex("^(0[1-9]|1[0-2])/\\d{2}$")
    val cvv = Regex("^\\d{3,4}$")

    fun filterCardholderName(value: String): String =
        value.filter { it.isLetter() || it in " .'-" }.take(50)

    fun filterCardNumberInput(raw: String): String = raw.filter(Char::isDigit).take(19)

    /** Groups of four, e.g. "4242424242424242" shows as "4242 4242 4242 4242". */
    fun formatCardNumberDisplay(digits: String): String = digits.chunked(4).joinToString(" ")

    /** Digits only, with the slash added after the month, e.g. "1226" becomes "12/26". */
    fun filterExpiryInput(value: String): String {
        val digits = value.filter(Char::isDigit).take(4)
        return if (digits.length > 2) digits.take(2) + "/" + digits.drop(2) else digits
    }

    fun filterCvv(value: String): String = value.filter(Char::isDigit).take(4)
}
