package com.galvara.app.common.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.buttonHeight
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Normal
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize13
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.TextSize22
import com.galvara.app.theme.black
import com.galvara.app.theme.black33
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.inputHintColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.apple_pay
import galvara.composeapp.generated.resources.card_number
import galvara.composeapp.generated.resources.card_verification_notice
import galvara.composeapp.generated.resources.cardholder_name
import galvara.composeapp.generated.resources.change
import galvara.composeapp.generated.resources.credit_debit_card
import galvara.composeapp.generated.resources.cvv_number
import galvara.composeapp.generated.resources.debit_card_icon
import galvara.composeapp.generated.resources.earn_18_more
import galvara.composeapp.generated.resources.expiry_date_mm_yy
import galvara.composeapp.generated.resources.get
import galvara.composeapp.generated.resources.ghc_250
import galvara.composeapp.generated.resources.google_pay
import galvara.composeapp.generated.resources.gpay
import galvara.composeapp.generated.resources.ic_apple_icon
import galvara.composeapp.generated.resources.ic_apple_pay
import galvara.composeapp.generated.resources.ic_card_options
import galvara.composeapp.generated.resources.ic_earn_new
import galvara.composeapp.generated.resources.ic_loop
import galvara.composeapp.generated.resources.ic_plus
import galvara.composeapp.generated.resources.package_basic
import galvara.composeapp.generated.resources.pay
import galvara.composeapp.generated.resources.payment_card_number_invalid
import galvara.composeapp.generated.resources.payment_cardholder_invalid
import galvara.composeapp.generated.resources.payment_cvv_invalid
import galvara.composeapp.generated.resources.payment_expiry_invalid
import galvara.composeapp.generated.resources.payment_method
import galvara.composeapp.generated.resources.total
import galvara.composeapp.generated.resources.wallet_credit_for_30_days_brand
import galvara.composeapp.generated.resources.wallet_credit_for_30_days_end
import galvara.composeapp.generated.resources.wallet_credit_for_30_days_start
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

private val PackageCardColor = Color(0xFFD9F6FE)
private val EarnBadge        = Color(0xFFFF6B00)
private val MethodFill       = Color(0xFFF2FEFE)

private val DividerColor     = Color(0x1A000000)

/** Rows of the payment methods share it for clip and border, so fill and outline corners line up. */
private val MethodShape      = RoundedCornerShape(12.dp)
private val CardShape        = RoundedCornerShape(16.dp)
/**
 * Corner shape for the pay button; the notice builds its own 8.dp shape with the same radius.
 */
private val PayButtonShape   = RoundedCornerShape(8.dp)

// ── Input fields ──────────────────────────────────────────────────────────────
private val inputFieldShape = RoundedCornerShape(16.dp)
private val inputFieldError  = Color(0xFFFF3131)


@Composable
fun PaymentPackageSummarySection(payAmount: String) {
    // The summary card is followed by a fixed 14dp gap and then the centered caption. The spacing
    // lives inside this section.
    PackageSummaryCard(payAmount = payAmount)

    Spacer(Modifier.height(14.dp))

    // The three spans share one color and are appended in this order to form one sentence. Only
    // the middle span is bold.
    Text(
        buildAnnotatedString {
            withStyle(SpanStyle(color = navUnselected, fontWeight = FontWeight.Normal)) {
                append(stringResource(Res.string.wallet_credit_for_30_days_start))
            }
            withStyle(SpanStyle(color = navUnselected, fontWeight = FontWeight.Bold)) {
                append(stringResource(Res.string.wallet_credit_for_30_days_brand))
            }
            withStyle(SpanStyle(color = navUnselected, fontWeight = FontWeight.Normal)) {
                append(stringResource(Res.string.wallet_credit_for_30_days_end))
            }
        },
        modifier = Modifier.fillMaxWidth(),
        style    = TextSize13(),
        textAlign = TextAlign.Center
    )
}

@Composable
fun PaymentMethodHeader(onChangeClick: () -> Unit) {
    // The header carries its own 28dp top and 12dp bottom spacing.
    Spacer(Modifier.height(28.dp))
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(Res.string.payment_method),
            Modifier.weight(1f),
            color = black,
            style = Medium(TextSize14())
        )
        Text(
            stringResource(Res.string.change),
            Modifier.onClicked(onClick = onChangeClick),
            color = navSelected,
            style = Medium(TextSize14())
        )
    }
    Spacer(Modifier.height(12.dp))
}

data class PopularPackageHeroModel(val priceText: String)

data class PackageCardTierUi(
    val label: String,
    val borderColor: Color,
    val travelLimit: Int,
    val accompanyLimit: Int,
    val dailyAppointmentLimit: Int
)

/**
 * UI state for the Daily Appointments stepper.
 */
data class StepperUi(
    val label: String,
    val remaining: Int,       // shown in stepper center when no active package
    val max: Int,             // total limit from package (0 = not applicable)
    val current: Int,         // used if withinLimit, else total
    val canDecrement: Boolean,
    val canIncrement: Boolean
)

/**
 * One tour-limit row value.
 * Tour types with no limit → limit is null.
 */
data class TripUsageLimitRow(
    val tourTypeKey: String,       // TOUR_TYPE_LOCAL | INTERNATIONAL
    val tierKey: String,           // TOUR_TIER_*
    val limit: Int?,               // null = no limit
    val used: Int
)

/** Shared state for one stepper box (used by [SingleStepperBox]). */
data class SingleStepperState(
    val label: String,
    val value: Int,
    val max: Int?,             // null = unlimited
    val canDecrement: Boolean,
    val canIncrement: Boolean,
)

data class TourAgentListItem(
    val id: String,
    val name: String,
    val contact: String? = null,
    val address: String? = null,
)

@Composable
fun PopularFeatureRow(label: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With Color.Unspecified no tint is applied, so the vector is drawn in its own colors
        // rather than the current content color.
        Icon(

            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = black,
            style = Normal(TextSize13())
        )
    }
}

/** Static row showing Apple Pay as the payment method. */
@Composable
fun ApplePayMethodRow() {
    // Order matters: clip comes before background so the fill follows the rounded corners, and
    // padding comes last so it insets only the icon and label, not the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(MethodShape)
            .background(MethodFill)
            .border(1.dp, navSelected, MethodShape)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is hidden from accessibility because the label beside it already names the
        // method.
        Image(painter = painterResource(Res.drawable.ic_apple_pay), contentDescription = null)
        Spacer(Modifier.width(10.dp))
        Text(text = stringResource(Res.string.apple_pay), style = TextSize14().bold(), color = black)
    }
}

/** Static row showing Google Pay as the payment method. */
@Composable
fun GooglePayMethodRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(MethodShape)
            .background(MethodFill)
            .border(1.dp, navSelected, MethodShape)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike the Apple Pay icon, which keeps its intrinsic size, this one is fixed at 36 by 24
        // dp.
        Image(painter = painterResource(Res.drawable.gpay), contentDescription = null, modifier = Modifier.width(36.dp).height(24.dp))
        Spacer(Modifier.width(10.dp))
        Text(text = stringResource(Res.string.google_pay), style = TextSize14().bold(), color = black)
    }
}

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
            trailing = {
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
            // The CVV is masked.
            PaymentCardInputField(
                value = cvv,
                hint = stringResource(Res.string.cvv_number),
                modifier = Modifier.weight(1f),
                keyboardType = KeyboardType.NumberPassword,
                maskInput = true,
                errorMessage = cvvError,
                trailing = {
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

/**
 * Bottom bar for payment screens showing the total and a single pay action. payAmount is shown
 * exactly as passed, with no formatting here. onNextClick defaults to a no-op, so the button does
 * nothing unless a handler is supplied.
 */
@Composable
fun PaymentBottomBar(
    payAmount: String,
    showApplePay: Boolean,
    onNextClick: () -> Unit = {}
) {
    // navigationBarsPadding keeps the bar above the system navigation bar rather than drawing
    // underneath it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Soft shadow fading in above the bar
        Box(
            Modifier
                .fillMaxWidth()
                .height(6.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0x1A000000)
                        )
                    )
                )
        )
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(DividerColor)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the total column all the width left after the fixed-width button,
            // pushing the button to the right edge.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(Res.string.total),
                    color = navUnselected,
                    style = TextSize12()
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = payAmount,
                    color = black,
                    style = bold(TextSize20())
                )
            }

            // Both branches use the same 188x54 dp size and the same callback, so switching
            // between them leaves the layout and behaviour unchanged apart from the button itself.
            if (showApplePay) {
                ApplePayButton(
                    modifier = Modifier
                        .width(188.dp)
                        .height(buttonHeight),
                    onClick = onNextClick
                )
            } else {
                AppRoundedButton(
                    text = stringResource(Res.string.pay),
                    modifier = Modifier
                        .width(188.dp)
                        .height(buttonHeight),
                    onClick = onNextClick
                )
            }
        }
    }
}

/**
 * Single-line input row with an optional trailing slot. A non-blank errorMessage recolours the
 * border, text and cursor, and is shown below the field.
 */
@Composable
private fun PaymentCardInputField(
    value: String,
    hint: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    maskInput: Boolean = false,
    isLast: Boolean = false,
    errorMessage: String? = null,
    trailing: @Composable (() -> Unit)? = null,
    onChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // A blank or whitespace-only message counts as no error, the same as null.
    val hasError = !errorMessage.isNullOrBlank()

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(simpleInputFieldBackground, inputFieldShape)
                .border(1.dp, if (hasError) inputFieldError else borderColor, inputFieldShape)
                .padding(start = 17.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text the remaining width, so the trailing content keeps its own
            // size. The 8dp gap is added only when trailing content exists.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = if (trailing != null) 8.dp else 0.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Placeholder shown while the field is empty
                if (value.isEmpty()) {
                    // The hint sits under the text field in the same Box, so both start at the
                    // same point. It disappears as soon as the first character is typed.
                    Text(
                        text = hint,
                        color = inputHintColor,
                        style = TextSize14()
                    )
                }

                // The text and the cursor both switch to the error colour.
                val sharedTextStyle = bold(TextSize14()).copy(color = if (hasError) inputFieldError else black33)
                // Masking only changes how the text is drawn; onChange still receives the raw
                // text. Only Done is handled here, so Next keeps the default behaviour of moving
                // focus on.
                BasicTextField(
                    value = value,
                    onValueChange = onChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = sharedTextStyle,
                    visualTransformation = if (maskInput) PasswordVisualTransformation() else VisualTransformation.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = keyboardType,
                        imeAction = if (isLast) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = remember(focusManager) {
                            { focusManager.clearFocus() }
                        }
                    ),
                    cursorBrush = SolidColor(if (hasError) inputFieldError else black33),
                    singleLine = true
                )
            }

            if (trailing != null) {
                trailing()
            }
        }

        if (hasError) {
            Text(
                text = errorMessage.orEmpty(),
                modifier = Modifier.padding(start = 17.dp, top = 4.dp),
                color = inputFieldError,
                style = TextSize12()
            )
        }
    }
}

@Composable
private fun PackageSummaryCard(payAmount: String) {
    // Modifier order matters. The first padding is an outer margin, clip must come before
    // background so the fill keeps the rounded corners, and the last padding insets the content
    // inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(CardShape)
            .background(PackageCardColor)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top row with title (left) and earn badge (right)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) takes all width the badge leaves, keeping the badge at the right edge; a
            // long title wraps instead of pushing the badge out.
            Text(
                text = stringResource(Res.string.package_basic),
                modifier = Modifier.weight(1f),
                color = black,
                style = bold(TextSize13())
            )
            // Clip comes before background so the badge fill is rounded; the fixed 24dp height
            // holds the icon and text centred.
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(EarnBadge)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No content description: the icon is decorative and the text beside it carries
                // the meaning for screen readers.
                Image(
                    painter = painterResource(Res.drawable.ic_earn_new),
                    modifier = Modifier.size(12.dp),
                    contentDescription = null

                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(Res.string.earn_18_more),
                    color = white,
                    style = Medium(TextSize12())
                )
            }
        }

        Spacer(Modifier.height(22.dp))

        // Pay section on left
        Text(text = stringResource(Res.string.pay), color = navUnselected, style = TextSize12())
        Spacer(Modifier.height(6.dp))
        // payAmount is shown exactly as passed, with no formatting here.
        Text(text = payAmount, color = black, style = bold(TextSize15()))

        Spacer(Modifier.height(16.dp))

        // Get section on right
        Text(
            text = stringResource(Res.string.get),
            modifier = Modifier.fillMaxWidth(),
            color = navUnselected,
            textAlign = TextAlign.End,
            style = TextSize12()
        )
        Spacer(Modifier.height(6.dp))
        // fillMaxWidth on this and the label above is what lets TextAlign.End right-align them;
        // this amount comes from a fixed resource, not from payAmount.
        Text(
            text = stringResource(Res.string.ghc_250),
            modifier = Modifier.fillMaxWidth(),
            color = black,
            textAlign = TextAlign.End,
            style = bold(TextSize15())
        )
    }
}

@Composable
fun CreditDebitCardMethodRow() {
    // Modifier order matters: clip comes before background so the fill follows the rounded
    // corners, border is drawn over the fill, and padding comes last so it insets only the
    // content, not the fill or border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(MethodShape)
            .background(MethodFill)
            .border(1.dp, navSelected, MethodShape)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description because the label text beside it already names the method.
        Image(
            painter = painterResource(Res.drawable.debit_card_icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp, 22.dp)
        )
        Spacer(Modifier.width(10.dp))
        // The weight takes all leftover width, which pushes the trailing options image to the
        // right edge.
        Text(
            text = stringResource(Res.string.credit_debit_card),
            modifier = Modifier.weight(1f),
            color = black,
            style = bold(TextSize14())
        )
        // Fixed size so the trailing image cannot squeeze the label.
        Image(
            painter = painterResource(Res.drawable.ic_card_options),
            contentDescription = null,
            modifier = Modifier
                .width(72.dp)
                .height(20.dp)
        )
    }
}

@Composable
private fun CardVerificationNotice(payAmount: String) {
    // Clip comes before background so the fill follows the rounded corners, and padding comes
    // after so the inset stays inside the filled area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(simpleInputFieldBackground)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Decorative icon; the text beside it carries the message, so it has no content
        // description.
        Image(
            painter = painterResource(Res.drawable.ic_loop),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(10.dp))
        // payAmount is passed unchanged as the string resource's format argument, so callers must
        // supply it ready to display.
        Text(
            text = stringResource(Res.string.card_verification_notice, payAmount),
            color = txtColor2,
            style = TextSize14(),
        )
    }
}

@Composable
private fun ApplePayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Clipping before background keeps the black fill rounded; with the default onClick, tapping
    // does nothing.
    Box(
        modifier = modifier
            .clip(PayButtonShape)
            .background(black)
            .onClicked(onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(Res.drawable.ic_apple_icon),
            contentDescription = null,
            modifier = Modifier.size(width = 55.dp, height = 25.dp),
        )
    }
}

/*
 * Left out of the build (see README): no screen calls these, and they need types and resources
 * the project has nowhere (MobileSubscriptionDto and the other DTOs, CustomOptionItem,
 * CustomCardContainer, CustomButton_M, ic_minus, the wallet_credit_count_label/wallet_brand_x/
 * popular_title/wallet_earn_x strings, navBarBg, primaryTextColor, warningColor). The first
 * PackageSummaryCard is one of them; the one built is the second, further down.

import com.galvara.app.theme.navBarBg
import com.galvara.app.theme.primaryTextColor
import com.galvara.app.theme.warningColor
import galvara.composeapp.generated.resources.ic_minus
import galvara.composeapp.generated.resources.popular_title
import galvara.composeapp.generated.resources.wallet_brand_x
import galvara.composeapp.generated.resources.wallet_credit_count_label
import galvara.composeapp.generated.resources.wallet_earn_x

data class PopularPackageModel(
    val tierLabel: String,
    val subscription: MobileSubscriptionDto,
    val features: List<SubscriptionFeatureDto>,
    val isActive: Boolean,
    val isRecommended: Boolean,
    val hasActivePackage: Boolean,
    val isPackageDataResolved: Boolean,
    /** Feature references on this package. */
    val subscriptionFeatureRefs: List<SubscriptionFeatureRefDto> = emptyList(),
    /** Usage budget of this package, if any. */
    val budget: PackageBudgetModel? = null
)

@Composable
fun SingleStepperBox(state: SingleStepperState) {
    // Padding is applied after the fixed 104dp height, so it eats into that height. 104 minus 2×12
    // vertical padding leaves 80dp for the label and the stepper row.
    Column(
        modifier = Modifier
            .clip(MethodShape)
            .height(104.dp)
            .padding(vertical = 12.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The label is uppercased only for display; the state keeps its original case.
        Text(
            text = state.label.uppercase(),
            style = Medium(TextSize13()),
            color = Color.Black
        )

        Row(
            modifier = Modifier.border(
                width = 1.dp,
                color = Color.Gray,
                shape = RoundedCornerShape(100)
            ).padding(6.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A stepper end that cannot move gets no click modifier at all, so taps on it are
            // ignored.
            val minusMod = if (state.canDecrement) Modifier.onClicked {/* caller decrements */} else Modifier
            val plusMod  = if (state.canIncrement) Modifier.onClicked {/* caller increments */} else Modifier
            // The icon tint follows the same flag as the click modifier: black when active, light
            // gray when not.
            Icon(painterResource(Res.drawable.ic_minus), null, minusMod.size(32.dp), if (state.canDecrement) Color.Black else Color.LightGray)
            Text(
                text = state.value.toString(),
                style = Medium(TextSize22())
            )
            Icon(painterResource(Res.drawable.ic_plus), null, plusMod.size(32.dp), if (state.canIncrement) Color.Black else Color.LightGray)
        }
    }
}

@Composable
fun PopularPackageHero(
    heroPriceUi: String,
    activePackageName: String,
    activePackagePrice: String,
    activePackageBudgetRange: String,
    traveledCount: Int,
    totalAllowed: Int?,
    modifier: Modifier = Modifier
) {
    // A budget range containing "✓" is shown verbatim. Otherwise a "used/total" count is built
    // only when a package name is present, the count is not negative and a total exists, e.g. 3
    // and 10 give "3/10" and 0 and 5 give "0/5". Any other case leaves the text null.
    val packageBudgetText = if (!activePackageBudgetRange.contains("✓")) {
        if (activePackageName.isNotBlank()) {
            // A null total means no count is shown at all, even when the traveled count is valid.
            if (traveledCount >= 0 && totalAllowed != null) {
                "$traveledCount/${totalAllowed}"
            }else{null}
        }else{null}

    }else{

        activePackageBudgetRange
    }

    val isSelected = packageBudgetText==null ?:true

    // A null budget text is passed on as an empty string, and the item is given a click handler
    // that does nothing.
    CustomOptionItem(
        title = activePackageName,
        subtitle = activePackagePrice,
        budget = packageBudgetText ?:"",
        isSelected = isSelected
    ) {}

}

@Composable
private fun PackageSummaryCard(payAmount: String) {
    CustomCardContainer(horizontalPadding = 12){

        Column(modifier=Modifier.fillMaxWidth()){
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(Res.string.popular_title),
                    modifier = Modifier.weight(1f),
                    color= primaryTextColor,
                    style = Medium(TextSize14())
                )
                // The pay amount is inserted into the earn label as given, with no formatting
                // applied here.
                Text(
                    stringResource(Res.string.wallet_earn_x, payAmount),
                    color = white,
                    style = Medium(TextSize14()),
                    modifier = Modifier
                        .background(warningColor, RoundedCornerShape(10))
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                )
            }

            Spacer(Modifier.height(16.dp))

            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {

                CustomButton_M(Modifier, "Pay $payAmount", button_color = NavBackgroundColor,true,true, Icons.Default.CheckCircle){
                    onIncrementClick()
                }
            }
        }



    }
}

/**
 * Card showing the credit count label and the brand name.
 */
@Composable
internal fun PackageBudgetEarnCard(
    traveledCount: Int,
    totalAllowed: Int?,
    brandName: String
) {
    // Elevation is zero, so the card stands out only through its fill color.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = CardShape,
        colors = CardDefaults.cardColors(containerColor = PackageCardColor),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight pushes the brand text to the row's end.
            Text(
                stringResource(Res.string.wallet_credit_count_label),
                Modifier.weight(1f),
                color = black,
                style = Normal(TextSize13())
            )
            Text(
                stringResource(Res.string.wallet_brand_x, brandName),
                color = navBarBg,
                style = Medium(TextSize14())
            )
        }

    }
}
*/
