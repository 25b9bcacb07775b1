/*
 * Holds a profile-completion form as Compose state, validates it and saves it to the stored
 * current user. The screen binds the fields and error texts, calls the clear methods as the user
 * edits, and calls submit. Submit runs checkIfValid, then launches a coroutine that waits, merges
 * the name, email and gender into the stored user and calls onSuccess. isLoading blocks a second
 * submit while one is running and is cleared in finally whatever the outcome.
 */
package com.galvara.app.authFLow.login.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import com.galvara.app.di.CommonLoading
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.models.auth.SingleUserModel
import com.galvara.app.network.ApiService

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompleteProfileVm(
    val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    val commonLoading: CommonLoading,
) : SharedBaseViewModel<CompleteProfileVm.ScreenInterface>() {

    interface ScreenInterface : ShareViewModelInterface {
        fun moveToDashboard()
    }

    var email by mutableStateOf("")
    var fullName by mutableStateOf("")
    var selectedGender by mutableStateOf("")

    var emailError by mutableStateOf<String?>(null)
    var fullNameError by mutableStateOf<String?>(null)
    var formError by mutableStateOf<String?>(null)

    /**
     * Each failed check increments one of these, so repeating the same error still changes
     * observable state for the matching field.
     */
    var fullNameFocusNonce by mutableStateOf(0)
    var emailFocusNonce by mutableStateOf(0)

    var isLoading by mutableStateOf(false)

    /**
     * Focus counters are left as they are.
     */
    fun reset() {
        email = ""
        fullName = ""
        selectedGender = ""

        emailError = null
        fullNameError = null
        formError = null

        isLoading = false
    }

    fun clearEmailError() {
        emailError = null
        formError = null
    }

    fun clearFullNameError() {
        fullNameError = null
        formError = null
    }

    /**
     * Checks run in order and stop at the first failure; for example, a blank name with a bad
     * email reports only the name error.
     */
    fun checkIfValid(
        fullNameRequired: String,
        emailRequired: String,
        invalidEmail: String,
    ): Boolean {
        fullNameError = null
        emailError = null
        formError = null

        if (fullName.isBlank()) {
            fullNameError = fullNameRequired
            formError = fullNameRequired
            fullNameFocusNonce++
            return false
        }

        // Trimmed so surrounding spaces don't fail the checks; submit saves the same trimmed
        // value.
        val e = email.trim()
        if (e.isBlank()) {
            emailError = emailRequired
            formError = emailRequired
            emailFocusNonce++
            return false
        }
        if (!isValidEmail(e)) {
            emailError = invalidEmail
            formError = invalidEmail
            emailFocusNonce++
            return false
        }

        return true
    }

    fun submit(
        fullNameRequired: String,
        emailRequired: String,
        invalidEmail: String,
        onSuccess: () -> Unit,
    ) {
        // Ignores taps while a save is already in flight.
        if (isLoading) return

        if (!checkIfValid(fullNameRequired, emailRequired, invalidEmail)) return

        isLoading = true

        viewModelScope.launch {
            try {
                delay(1500)

                // copy keeps the stored user's other fields; gender is saved unvalidated, even
                // when empty.
                val updatedUser = (sharedPreferenceManager.getCurrentUser() ?: SingleUserModel()).copy(
                    name = fullName.trim(),
                    email = email.trim(),
                    gender = selectedGender
                )

                sharedPreferenceManager.saveCurrentUser(updatedUser)
                onSuccess()
            } catch (e: Exception) {
                formError = e.message ?: "Something went wrong"
            } finally {
                isLoading = false
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matches(email)
    }
}
