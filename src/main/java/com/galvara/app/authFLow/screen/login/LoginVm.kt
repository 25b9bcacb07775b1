/*
 * Holds the login form's Compose state for a mobile tab and an email tab, validates it, and
 * records the signed-in user through the shared preference manager. The screen writes the field
 * properties directly and reads the error and loading properties back to render them. The
 * validation methods only assign error strings that the caller passes in. submitLogin validates
 * first, then sets isLoading and, after a delay in viewModelScope, saves the email user before
 * reporting through its callback. The two callLogIn methods save a user and mark the login at
 * once, without validating or touching isLoading.
 */
package com.galvara.app.authFlow.screen.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.galvara.app.authFLow.login.AuthAccountType
import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import com.galvara.app.common.checkForValidPhone
import com.galvara.app.common.isPasswordCorrect
import com.galvara.app.common.isValidEmail
import com.galvara.app.common.extensionFunctions.defaultCountry
import com.galvara.app.common.extensionFunctions.PhoneNumberFieldOption
import com.galvara.app.di.CommonLoading
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.models.auth.SingleUserModel
import com.galvara.app.network.ApiService

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginVm (
    val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    val commonLoading: CommonLoading) : SharedBaseViewModel<LoginVm.ScreenInterface>() {



    /**
     * Mobile is the starting tab; switchAccountType resets every field and error on a change, so
     * input from one tab never carries into the other.
     */
    var accountType by mutableStateOf(AuthAccountType.Mobile)
    var email by mutableStateOf("")
    var emailError by mutableStateOf<String?>(null)
    var password by mutableStateOf("")
    var passwordError by mutableStateOf<String?>(null)
    /**
     * Holds the selected country and the typed number; only phoneNumber is validated, while
     * country.dialCode is stored by callLogInWithPhoneAPI.
     */
    var phoneNumberFieldOption by mutableStateOf(PhoneNumberFieldOption(defaultCountry, ""))
    var phoneNumberError by mutableStateOf<String?>(null)
    var apiError by mutableStateOf<String?>(null)
    /**
     * True while submitLogin's coroutine runs; switchAccountType and submitLogin both return early
     * while it is set, so a pending submit can be neither repeated nor switched away from.
     */
    var isLoading by mutableStateOf(false)

    fun switchAccountType(type: AuthAccountType) {
        if (isLoading) return
        // Reselecting the current tab keeps what the user typed.
        if (accountType == type) return
        accountType = type
        phoneNumberFieldOption = PhoneNumberFieldOption(defaultCountry, "")
        phoneNumberError = null

        email = ""
        password = ""
        emailError = null
        passwordError = null
        apiError = null
    }

    /**
     * Returns true when the current tab's form is valid, populating any
     * validation errors so they can be rendered inline.
     */
    fun isFormValid(
        plzEnterPhno: String,
        validatePhNo: String,
        enterEmailPlz: String,
        enterValidEmail: String,
        plzEnterPassword: String,
        passwordNotValid: String
    ): Boolean =
        if (accountType == AuthAccountType.Mobile) {
            validatePhone(plzEnterPhno, validatePhNo)
        } else {
            validateEmailAndPassword(enterEmailPlz, enterValidEmail, plzEnterPassword, passwordNotValid)
        }

    fun validateEmailAndPassword(
        enterEmailPlz: String,
        enterValidEmail: String,
        plzEnterPassword: String,
        passwordNotValid: String
    ): Boolean {
        // Email is checked before password, and the password error is cleared while the email
        // fails, so at most one message shows; a bad email with an empty password shows only the
        // email message.
        return if (email.isBlank()) {
            emailError = enterEmailPlz
            passwordError = null
            false
        } else if (!email.isValidEmail()) {
            emailError = enterValidEmail
            passwordError = null
            false
        } else {
            emailError = null
            if (password.isBlank()) {
                passwordError = plzEnterPassword
                false
            } else if (!password.isPasswordCorrect()) {
                passwordError = passwordNotValid
                false
            } else {
                passwordError = null
                true
            }
        }
    }

    /**
     * A blank number gets the first message, and a non-blank number that fails checkForValidPhone
     * gets the second; the country is not checked.
     */
    fun validatePhone(plzEnterPhno: String, validatePhNo: String): Boolean {
        val phoneNo = phoneNumberFieldOption.phoneNumber
        return if (phoneNo.isBlank()) {
            phoneNumberError = plzEnterPhno
            false
        } else if (!phoneNo.checkForValidPhone()) {
            phoneNumberError = validatePhNo
            false
        } else {
            phoneNumberError = null
            true
        }
    }

    /**
     * Drives the login flow for the tab currently selected. After the form
     * is validated the loader is shown and, after a short delay:
     *  - Mobile tab: invokes [onSuccess] with `sendOtp = true`.
     *  - Email tab: stores the user (named after the email local-part),
     *    marks them as logged in and invokes [onSuccess] with `sendOtp = false`.
     */
    fun submitLogin(
        plzEnterPhno: String,
        validatePhNo: String,
        enterEmailPlz: String,
        enterValidEmail: String,
        plzEnterPassword: String,
        passwordNotValid: String,
        onSuccess: (sendOtp: Boolean) -> Unit
    ) {
        // A rejected form returns here with its inline errors set, before the loader starts.
        if (isLoading) return
        if (!isFormValid(
                plzEnterPhno,
                validatePhNo,
                enterEmailPlz,
                enterValidEmail,
                plzEnterPassword,
                passwordNotValid
            )
        ) return
        apiError = null
        isLoading = true
        viewModelScope.launch {
            // Simulated request time
            delay(3000)
            // accountType is read after the delay; because switchAccountType refuses changes while
            // isLoading is true, it still matches the submitted tab.
            if (accountType == AuthAccountType.Email) {
                sharedPreferenceManager.saveCurrentUser(
                    SingleUserModel(
                        name = email.substringBefore("@").ifBlank { email },
                        email = email
                    )
                )
                sharedPreferenceManager.setLoggedIn(true)
            }
            isLoading = false
            // Passes true only for the Mobile tab, where no user has been saved yet, and false for
            // email, which is already logged in above.
            onSuccess(accountType == AuthAccountType.Mobile)
        }
    }

    /**
     * Stores the user for the entered email (named after the email
     * local-part) and marks them as logged in, before [callBack] is invoked.
     */
    fun callLogInWithEmailAPI(callBack: () -> Unit) {
        apiError = null
        // Runs synchronously, with no validation and no change to isLoading, on whatever email the
        // field holds now.
        val loggedInEmail = email
        val displayName = loggedInEmail.substringBefore("@").ifBlank { loggedInEmail }
        sharedPreferenceManager.saveCurrentUser(
            SingleUserModel(
                name = displayName,
                email = loggedInEmail
            )
        )
        sharedPreferenceManager.setLoggedIn(true)
        callBack()
    }

    /**
     * Stores the user for the entered phone number and dial code and marks
     * them as logged in, before [callBack] is invoked.
     */
    fun callLogInWithPhoneAPI(callBack: () -> Unit) {
        apiError = null
        // The raw number is used as the display name, and the dial code is stored separately as
        // phoneCountryCode.
        val phone = phoneNumberFieldOption.phoneNumber
        val countryCode = phoneNumberFieldOption.country.dialCode

        sharedPreferenceManager.saveCurrentUser(
            SingleUserModel(
                name = phone,
                phoneCountryCode = countryCode,
                phone = phone
            )
        )
        sharedPreferenceManager.setLoggedIn(true)


        callBack()
    }

    /**
     * Screen callbacks tied to this view model through the SharedBaseViewModel type parameter.
     */
    interface ScreenInterface : ShareViewModelInterface {
        fun moveToDashboard()
    }
}
