package com.galvara.app.mainScreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.galvara.app.models.auth.SingleUserModel

/** The signed-in user as the screens show it; one instance for the whole dashboard. */
class UserModel : ViewModel() {
    var fullName by mutableStateOf("")
    var firstName by mutableStateOf("")
    var lastName by mutableStateOf("")
    var email by mutableStateOf("")
    var phoneNumber by mutableStateOf("")
    /** Whose notifications the dashboard listens to; null for a guest. */
    var notificationKey by mutableStateOf<String?>(null)

    fun fillUserDetails(user: SingleUserModel) {
        fullName = user.name
        firstName = user.name.substringBefore(" ")
        lastName = user.name.substringAfter(" ", "")
        email = user.email
        phoneNumber = user.phone.ifBlank { user.mobile }
        notificationKey = user.email.ifBlank { user.phoneCountryCode + user.phone }
    }

    fun guestUser() {
        fullName = ""
        firstName = ""
        lastName = ""
        email = ""
        phoneNumber = ""
        notificationKey = null
    }
}
