package com.galvara.app.common.bottomSheet.payment

/**
 * Internal to this module; renaming a constant changes its name value.
 */
internal enum class PaymentMethodType {
    APPLE_PAY,
    GOOGLE_PAY,
    CREDIT_DEBIT_CARD
}
