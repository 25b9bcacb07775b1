/*
 * Runs the one-time-code step of phone login. The screen keeps the typed code and its error
 * message in local state. OtpCodeField only filters the input and draws one box per digit, and
 * every edit or resend tap clears the error. Tapping Verify checks the length first. Only when
 * that passes does it store the route's number on the shared LoginVm and call its phone login,
 * whose callback opens profile completion. Navigation leaves only through newRoute, either as the
 * back-stack pop route or as that profile route.
 */
package com.galvara.app.authFLow.login.otpFlow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvara.app.authFlow.screen.login.LoginVm
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.buttonHeight
import com.galvara.app.common.extensionFunctions.PhoneNumberFieldOption
import com.galvara.app.common.extensionFunctions.countryList
import com.galvara.app.common.extensionFunctions.defaultCountry
import com.galvara.app.navigationControler.Screen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize13
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.introSubtitle
import com.galvara.app.theme.loginTabSelected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.white

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.back
import galvara.composeapp.generated.resources.did_not_receive_code
import galvara.composeapp.generated.resources.otp_enter_code_sent_to
import galvara.composeapp.generated.resources.otp_field_required
import galvara.composeapp.generated.resources.plz_enter_valid_otp
import galvara.composeapp.generated.resources.sms
import galvara.composeapp.generated.resources.verify_otp
import galvara.composeapp.generated.resources.verify_phone_number
import galvara.composeapp.generated.resources.whatsapp

/** The code is as long as otp_enter_code_sent_to says ("the 4-digit code"). */
private const val OTP_LENGTH = 4
/**
 * Shared by the message under the boxes and by the box borders, so both change colour together
 * when validation fails.
 */
private val otpErrorColor = Color(0xFFC20A0F)

/**
 * Verifies the number the login screen sent a code to. [dialCode] arrives from the route without
 * its "+"; a complete code stores the phone user as logged in and opens Complete profile.
 */
@Composable
fun OtpScreenFlow(dialCode: String, phone: String, newRoute: (String) -> Unit) {
    // The view model comes from Koin rather than being passed in; its phoneNumberFieldOption is
    // overwritten just before the login call below.
    val viewModel: LoginVm = koinInject()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both messages are resolved here, during composition, because stringResource is composable
    // and cannot be called from the button's onClick.
    val otpFieldRequired = stringResource(Res.string.otp_field_required)
    val plzEnterValidOtp = stringResource(Res.string.plz_enter_valid_otp)
    val focusRequester = remember { FocusRequester() }
    // Holds at most OTP_LENGTH digits, since OtpCodeField filters every change before handing it
    // here.
    var otp by remember { mutableStateOf("") }
    // Null means no error; a message appears under the boxes and turns every box border to the
    // error colour.
    var otpError by remember { mutableStateOf<String?>(null) }

    // As on the login screen: the field gets focus once it is attached, and the keyboard opens.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition, not on each
        // recomposition as the code changes.
        delay(150)
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 24.dp)
    ) {
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(40.dp)
                .clip(CircleShape)
                .background(simpleInputFieldBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The keyboard is closed before the pop route is sent, in the same order the
                    // Verify button uses before it navigates.
                    keyboardController?.hide()
                    newRoute(Screen.POPBackStack.route)
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = stringResource(Res.string.back),
                modifier = Modifier.size(22.dp),
                tint = Color(0xFF6B7280)
            )
        }

        // weight(1f) gives this scrolling part all the height left after the back button and
        // Verify, which keeps Verify at the bottom of the outer column; imePadding there lifts it
        // above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(Res.string.verify_phone_number),
                style = bold(TextSize24()),
                color = black
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(Res.string.otp_enter_code_sent_to),
                style = TextSize14(),
                color = introSubtitle
            )
            // The route's dialCode has no plus, so it is added here: dialCode "1" and phone
            // "5550100" display as "+1 5550100".
            Text(
                text = "+$dialCode $phone",
                style = semiBold(TextSize14()),
                color = black
            )
            Spacer(Modifier.height(24.dp))

            OtpCodeField(
                code = otp,
                hasError = otpError != null,
                modifier = Modifier.focusRequester(focusRequester)
            ) {
                // Any edit clears the error, so the boxes leave the error colour as soon as the
                // user types again.
                otp = it
                otpError = null
            }
            otpError?.let {
                Text(
                    text = it,
                    style = TextSize12(),
                    color = otpErrorColor,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp)
                )
            }

            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(Res.string.did_not_receive_code),
                style = TextSize13(),
                color = introSubtitle
            )
            Spacer(Modifier.height(10.dp))
            // Sending again starts the entry over.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Both chips run the same reset; this code calls nothing on the view model for
                // either channel.
                listOf(Res.string.sms, Res.string.whatsapp).forEach { channel ->
                    ResendChip(stringResource(channel)) {
                        otp = ""
                        otpError = null
                    }
                }
            }
        }

        AppRoundedButton(
            text = stringResource(Res.string.verify_otp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 16.dp)
                .height(buttonHeight)
        ) {
            keyboardController?.hide()
            // Checks run in order: "" gets otp_field_required, "12" is shorter than OTP_LENGTH and
            // gets plz_enter_valid_otp, and "1234" passes with null. Longer codes cannot occur,
            // because the field cuts input to four digits.
            otpError = when {
                otp.isBlank() -> otpFieldRequired
                otp.length < OTP_LENGTH -> plzEnterValidOtp
                else -> null
            }
            if (otpError == null) {
                // The number comes from the route, so the user stored is the one the code went to.
                val country = countryList.firstOrNull { it.dialCode == "+$dialCode" }
                    ?: defaultCountry.copy(dialCode = "+$dialCode")
                // callLogInWithPhoneAPI takes only a callback, so the number has to be on the view
                // model before it is called.
                viewModel.phoneNumberFieldOption = PhoneNumberFieldOption(country, phone)
                viewModel.callLogInWithPhoneAPI {
                    // Navigation happens only when the view model invokes this callback, not when
                    // the button is pressed.
                    newRoute(Screen.ProfileCompleteScreen.route)
                }
            }
        }
    }
}

/** One box per digit over an invisible text field; the next box to fill is outlined. */
@Composable
private fun OtpCodeField(
    code: String,
    hasError: Boolean,
    modifier: Modifier,
    onCodeChange: (String) -> Unit
) {
    // decorationBox never calls its inner text field lambda, so the field draws no text of its
    // own. It still takes focus and keyboard input, while the boxes below render the code.
    BasicTextField(
        value = code,
        onValueChange = { value -> onCodeChange(value.filter { it.isDigit() }.take(OTP_LENGTH)) },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        singleLine = true,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Box index shows the character at that index, or nothing when index is past the
                // end of code.
                repeat(OTP_LENGTH) { index ->
                    val shape = RoundedCornerShape(16.dp)
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .background(simpleInputFieldBackground, shape)
                            .border(
                                width = 1.dp,
                                color = when {
                                    // The error colour is checked first, so it replaces the
                                    // next-box outline on every box at once.
                                    hasError -> otpErrorColor
                                    // The box at code.length is the next one to fill. With "12"
                                    // the third box is outlined; with all four digits no index
                                    // matches, so none is.
                                    index == code.length -> loginTabSelected
                                    else -> borderColor
                                },
                                shape = shape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = code.getOrNull(index)?.toString().orEmpty(),
                            style = bold(TextSize20()),
                            color = black
                        )
                    }
                }
            }
        }
    )
}

/**
 * A pill-shaped text button without ripple; clickable comes before padding, so the horizontal
 * padding is part of the tappable area.
 */
@Composable
private fun ResendChip(title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(30.dp)
            .clip(RoundedCornerShape(50))
            .border(1.dp, loginTabSelected, RoundedCornerShape(50))
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps the label on one line within the chip's fixed 30 dp height.
        Text(text = title, color = loginTabSelected, style = Medium(TextSize13()), maxLines = 1)
    }
}
