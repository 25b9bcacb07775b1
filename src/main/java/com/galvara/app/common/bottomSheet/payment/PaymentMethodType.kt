package com.galvara.app.common.bottomSheet.payment

/**
 * Renaming a constant changes its name value.
 */
enum class PaymentMethodType {
    APPLE_PAY,
    GOOGLE_PAY,
    CREDIT_DEBIT_CARD
}
