package com.galvara.app.common.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.KeyboardType
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.cardholder_name
import galvara.composeapp.generated.resources.card_number
import galvara.composeapp.generated.resources.expiry_date_mm_yy
import galvara.composeapp.generated.resources.cvv_number
import galvara.composeapp.generated.resources.payment_cardholder_invalid
import galvara.composeapp.generated.resources.payment_card_number_invalid
import galvara.composeapp.generated.resources.payment_expiry_invalid
import galvara.composeapp.generated.resources.payment_cvv_invalid

/**
 * Entered card values stay inside this composable; the caller supplies only the amount shown in
 * the verification notice.
 */
@Composable
fun PaymentCardDetailsForm(
    payAmount: String,
    modifier: Modifier = Modifier,
) {
    var cardholderName by remember { mutableStateOf("") }
    var cardNumberDigits by remember { mutableStateOf("") }
    var expiry by remember { mutableStateOf("") }
    var cvv by remember { mutableStateOf("") }
    // State keeps bare digits while the field shows this formatted string, and the formatting is
    // recomputed only when the digits change.
    val cardNumberDisplay = remember(cardNumberDigits) {
        PaymentCardInputRules.formatCardNumberDisplay(cardNumberDigits)
    }
    // Messages are resolved in composition so the error checks below can hand over plain strings.
    val cardholderInvalid = stringResource(Res.string.payment_cardholder_invalid)
    val cardNumberInvalid = stringResource(Res.string.payment_card_number_invalid)
    val expiryInvalid = stringResource(Res.string.payment_expiry_invalid)
    val cvvInvalid = stringResource(Res.string.payment_cvv_invalid)

    // An error shows only for non-empty input that fails its rule.
    val cardholderError = when {
        cardholderName.isEmpty() -> null
        !PaymentCardInputRules.cardholderName.matches(cardholderName) -> cardholderInvalid
        else -> null
    }
    val cardNumberError = when {
        cardNumberDigits.isEmpty() -> null
        !PaymentCardInputRules.cardNumberDigits.matches(cardNumberDigits) -> cardNumberInvalid
        else -> null
    }
    val expiryError = when {
        expiry.isEmpty() -> null
        !PaymentCardInputRules.expiryMmYy.matches(expiry) -> expiryInvalid
        else -> null
    }
    val cvvError = when {
        cvv.isEmpty() -> null
        !PaymentCardInputRules.cvv.matches(cvv) -> cvvInvalid
        else -> null
    }
    // Remembered without keys, these lambdas stay the same instance across recompositions. They
    // write through the state delegates, so they never hold stale values.
    val onCardholderChange = remember {
        { value: String -> cardholderName = PaymentCardInputRules.filterCardholderName(value) }
    }
    // The field shows the formatted number, so each edit is filtered back to digits before it is
    // stored. The check above then sees digits only.
    val onCardNumberChange = remember {
        { raw: String -> cardNumberDigits = PaymentCardInputRules.filterCardNumberInput(raw) }
    }
    val onExpiryChange = remember {
        { value: String -> expiry = PaymentCardInputRules.filterExpiryInput(value) }
    }
    val onCvvChange = remember {
        { value: String -> cvv = PaymentCardInputRules.filterCvv(value) }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(20.dp))

        PaymentCardInputField(
            value = cardholderName,
            hint = stringResource(Res.string.cardholder_name),
            onChange = onCardholderChange,
            errorMessage = cardholderError,
        )

        Spacer(Modifier.height(12.dp))

        // The field shows cardNumberDisplay, not the stored digits.
        PaymentCardInputField(
            value = cardNumberDisplay,
            hint = stringResource(Res.string.card_number),
            keyboardType = KeyboardType.Number,
            onChange = onCardNumberChange,
            errorMessage = cardNumberError,
            trailingIcon = {
                Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
            },
        )

        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Equal weights split the row evenly after the 12 dp gap.
            PaymentCardInputField(
                value = expiry,
                hint = stringResource(Res.string.expiry_date_mm_yy),
                modifier = Modifier.weight(1f),
                keyboardType = KeyboardType.Number,
                onChange = onExpiryChange,
                errorMessage = expiryError,
            )
            // The CVV is masked by default, and the toggle lets the user reveal it.
            PaymentCardInputField(
                value = cvv,
                hint = stringResource(Res.string.cvv_number),
                modifier = Modifier.weight(1f),
                keyboardType = KeyboardType.NumberPassword,
                isPassword = true,
                showPasswordToggle = true,
                errorMessage = cvvError,
                trailingIcon = {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                },
                onChange = onCvvChange,
            )
        }

        Spacer(Modifier.height(16.dp))
        CardVerificationNotice(payAmount = payAmount)
        Spacer(Modifier.height(24.dp))
    }
}
