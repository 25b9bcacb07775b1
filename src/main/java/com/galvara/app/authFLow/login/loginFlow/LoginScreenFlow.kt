/*
 * Builds the login screen, which has two tabs: a phone number, or an email and password. All form
 * state comes from a LoginVm obtained through Koin. Choosing a tab calls switchAccountType, and
 * the effect keyed on accountType then moves focus to the newly shown field and raises the
 * keyboard. Edits write straight into the view model and clear that field's error. Continue passes
 * pre-resolved validation messages to submitLogin, and its callback picks the next route: the OTP
 * screen for the phone flow, otherwise the dashboard. Skip goes straight to the dashboard.
 */
package com.galvara.app.authFLow.login.loginFlow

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.galvara.app.authFLow.login.AuthAccountType
import com.galvara.app.authFlow.screen.login.LoginVm
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.PhoneNumberFieldWithError
import com.galvara.app.common.SimpleInputFieldWithError
import com.galvara.app.common.SimplePasswordInputField
import com.galvara.app.common.buttonHeight
import com.galvara.app.navigationControler.Screen
import com.galvara.app.theme.bold
import com.galvara.app.theme.black
import com.galvara.app.theme.introSubtitle
import com.galvara.app.theme.loginTabSelected
import com.galvara.app.theme.Medium
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize13
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.white

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.continue_text
import galvara.composeapp.generated.resources.email_address
import galvara.composeapp.generated.resources.enter_email_plz
import galvara.composeapp.generated.resources.enter_valid_email
import galvara.composeapp.generated.resources.enter_your_email
import galvara.composeapp.generated.resources.enter_your_password
import galvara.composeapp.generated.resources.login_or_signup
import galvara.composeapp.generated.resources.login_tab_email_password
import galvara.composeapp.generated.resources.login_tab_mobile
import galvara.composeapp.generated.resources.mobile_number
import galvara.composeapp.generated.resources.password_not_valid
import galvara.composeapp.generated.resources.passwords
import galvara.composeapp.generated.resources.phone_otp_info
import galvara.composeapp.generated.resources.plz_enter_password
import galvara.composeapp.generated.resources.plz_enter_phno
import galvara.composeapp.generated.resources.skip
import galvara.composeapp.generated.resources.validate_ph_no
import galvara.composeapp.generated.resources.your_phone_number

/**
 * Top-level login screen that navigates by handing route strings to newRoute. The screen has a
 * fixed header and tab row, a scrollable form that fills the remaining height, and a Continue
 * button pinned at the bottom.
 */
@Composable
fun LoginScreenFlow(newRoute: (route: String) -> Unit) {
    val viewModel: LoginVm = koinInject()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The validation messages are resolved here in composable scope because stringResource is
    // composable. The button's submit lambda cannot call it, so the finished strings are passed
    // into submitLogin instead.
    val plzEnterPhNo = stringResource(Res.string.plz_enter_phno)
    val validatePhNo = stringResource(Res.string.validate_ph_no)
    val enterEmailPlz = stringResource(Res.string.enter_email_plz)
    val enterValidEmail = stringResource(Res.string.enter_valid_email)
    val plzEnterPassword = stringResource(Res.string.plz_enter_password)
    val passwordNotValid = stringResource(Res.string.password_not_valid)
    val focusRequester = remember { FocusRequester() }
    val emailFocusRequester = remember { FocusRequester() }
    val manager = LocalFocusManager.current

    // When the screen leaves composition, the phone error is cleared so it is not shown again the
    // next time the screen is composed.
    DisposableEffect(Unit) {
        onDispose { viewModel.phoneNumberError = null }
    }

    // Reruns on every tab change and cancels any earlier run. The delay lets the newly composed
    // field attach its FocusRequester before requestFocus is called.
    LaunchedEffect(viewModel.accountType) {
        delay(150)
        when (viewModel.accountType) {
            AuthAccountType.Mobile -> focusRequester.requestFocus()
            AuthAccountType.Email -> emailFocusRequester.requestFocus()
        }
        // The keyboard controller can be null, in which case only focus moves.
        keyboardController?.show()
    }

    // imePadding comes after the system-bar paddings, so the keyboard lifts the pinned button and
    // shrinks the weighted form area above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        val skipText = stringResource(Res.string.skip)
        val skipStyle = semiBold(TextSize14())
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title's weight(1f) takes all the width left over, which pushes Skip to the end
            // of the row.
            Text(
                text = stringResource(Res.string.login_or_signup),
                style = bold(TextSize24()),
                color = black,
                modifier = Modifier.weight(1f)
            )
            // Skip has no ripple because indication is null, and it bypasses login entirely by
            // routing to the dashboard.
            Text(
                text = skipText,
                modifier = Modifier.clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }) {
                    newRoute(Screen.DashboardScreen.route)
                },
                style = skipStyle,
                color = loginTabSelected,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This inner row takes the width left beside the hidden skip text, and the two tabs
            // split it equally through their own weight(1f).
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                AuthTab(
                    title = stringResource(Res.string.login_tab_mobile),
                    selected = viewModel.accountType == AuthAccountType.Mobile,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        viewModel.switchAccountType(AuthAccountType.Mobile)
                    }
                )
                AuthTab(
                    title = stringResource(Res.string.login_tab_email_password),
                    selected = viewModel.accountType == AuthAccountType.Email,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        viewModel.switchAccountType(AuthAccountType.Email)
                    }
                )
            }

            // Invisible copy of the skip text keeps the tabs aligned with the header row
            Text(
                text = skipText,
                style = skipStyle,
                modifier = Modifier.alpha(0f)
            )
        }



        Spacer(Modifier.height(22.dp))


        // weight(1f) gives the scroll column a bounded height between the tabs and the button.
        // Without it, verticalScroll would receive unbounded height, and the button would not stay
        // at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Only the selected tab's fields are composed, so the other tab's FocusRequester is
            // detached until the user switches to it.
            if (viewModel.accountType == AuthAccountType.Mobile) {
                FieldLabel(stringResource(Res.string.your_phone_number))
                // Left-to-right layout is forced so the phone field lays out the same way under a
                // right-to-left locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The wrapping Box carries the requester that the LaunchedEffect targets for
                    // the Mobile tab.
                    Box(
                        modifier = Modifier.focusRequester(focusRequester),
                        contentAlignment = Alignment.TopStart
                    ) {
                        PhoneNumberFieldWithError(
                            data = viewModel.phoneNumberFieldOption,
                            label = stringResource(Res.string.mobile_number),
                            error = viewModel.phoneNumberError,
                        ) {
                            // Storing the new value and clearing the error together makes a shown
                            // validation error disappear as soon as the user edits.
                            viewModel.phoneNumberFieldOption = it
                            viewModel.phoneNumberError = null
                        }
                    }
                }

                // A local validation error takes precedence over the API error. orEmpty turns a
                // null API error into an empty string, which LoginErrorText hides.
                LoginErrorText(viewModel.phoneNumberError ?: viewModel.apiError.orEmpty())

                Spacer(Modifier.height(16.dp))

                PhoneOtpInfoBox(stringResource(Res.string.phone_otp_info))
            } else {
                FieldLabel(stringResource(Res.string.email_address))
                // This follows the same LTR and focus-wrapping pattern as the phone field, with
                // emailFocusRequester as the target for the Email tab.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Box(
                        modifier = Modifier.focusRequester(emailFocusRequester),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SimpleInputFieldWithError(
                            value = viewModel.email,
                            label = stringResource(Res.string.enter_your_email),
                            error = viewModel.emailError,
                            keyboardType = KeyboardType.Email,
                        ) {
                            // Editing the email clears only the email error, so a password error
                            // stays visible until the password itself is edited.
                            viewModel.email = it
                            viewModel.emailError = null
                        }
                    }
                }

                Spacer(Modifier.height(16.dp))

                FieldLabel(stringResource(Res.string.passwords))
                SimplePasswordInputField(
                    data = viewModel.password,
                    placeHolder = stringResource(Res.string.enter_your_password),
                    error = viewModel.passwordError,
                    true,
                ) {
                    viewModel.password = it
                    viewModel.passwordError = null
                }

                // Only one message is shown below the form, checked in this order: email error,
                // then password error, then API error. For example, if both the email and password
                // are invalid, only the email message appears.
                LoginErrorText(
                    viewModel.emailError
                        ?: viewModel.passwordError
                        ?: viewModel.apiError.orEmpty()
                )
            }
        }

        // isLoading is passed through from the view model to the button while a submit is in
        // flight.
        AppRoundedButton(
            text = stringResource(Res.string.continue_text),
            isLoading = viewModel.isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 16.dp)
                .height(buttonHeight)
        ) {
            // The keyboard is hidden first so the result, an error or a navigation, is not covered
            // by it.
            keyboardController?.hide()
            viewModel.submitLogin(
                plzEnterPhno = plzEnterPhNo,
                validatePhNo = validatePhNo,
                enterEmailPlz = enterEmailPlz,
                enterValidEmail = enterValidEmail,
                plzEnterPassword = plzEnterPassword,
                passwordNotValid = passwordNotValid,
            ) { isOtpFlow ->
                if (isOtpFlow) {
                    // The country dial code and phone number are read from the view model when the
                    // callback runs, so the OTP route carries the values that were submitted.
                    newRoute(
                        Screen.otpRoute(
                            countryCode = viewModel.phoneNumberFieldOption.country.dialCode,
                            phoneNumber = viewModel.phoneNumberFieldOption.phoneNumber
                        )
                    )
                } else {
                    newRoute(Screen.DashboardScreen.route)
                }
            }
        }
    }
}

/**
 * Section heading placed above each input, with an 8dp gap below it.
 */
@Composable
private fun FieldLabel(
    text: String
) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 8.dp),
        style = Medium(TextSize14()),
        color = black
    )
}

/**
 * Pill-shaped toggle used for the two login tabs. The selected state swaps the colours: a filled
 * background with white text, versus a white background with coloured text.
 */
@Composable
private fun AuthTab(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // A percentage of 50 rounds each corner by half the smaller side, which gives fully round ends
    // at the 30dp height.
    val shape = RoundedCornerShape(50)
    // The Box is clipped before the background is drawn so the fill follows the pill shape. The
    // border uses the same shape so the outline matches the fill.
    Box(
        modifier = modifier
            .height(30.dp)
            .clip(shape)
            .background(if (selected) loginTabSelected else white)
            .border(
                width = 1.dp,
                color = loginTabSelected,
                shape = shape
            )
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps long tab titles on a single line within the 30dp height.
        Text(
            text = title,
            color = if (selected) white else loginTabSelected,
            style = Medium(TextSize13()),
            maxLines = 1
        )
    }
}

/**
 * Rounded note shown under the phone field, with an info icon followed by the message text.
 */
@Composable
private fun PhoneOtpInfoBox(message: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(simpleInputFieldBackground)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so contentDescription is null and accessibility services read
        // only the message.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            tint = Color(0xFF9AA0B4),
            modifier = Modifier
                .padding(end = 10.dp)
                .size(16.dp)
        )
        Text(
            text = message,
            style = TextSize12(),
            color = introSubtitle
        )
    }
}

/**
 * Shared error line below both forms. It emits nothing when there is no error, so no empty 6dp gap
 * is left behind.
 */
@Composable
private fun LoginErrorText(errorMessage: String) {
    // isBlank also treats whitespace-only strings as no error, which covers the empty string
    // produced by orEmpty on a null API error.
    if (errorMessage.isBlank()) return

    Text(
        text = errorMessage,
        style = TextSize12(),
        color = Color(0xFFC20A0F),
        textAlign = TextAlign.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp)
    )
}
