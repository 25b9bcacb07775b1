package com.galvara.app.models.auth

import kotlinx.serialization.Serializable

/** The signed-in user as stored by SharedPreferenceManager. */
@Serializable
data class SingleUserModel(
    val name: String = "",
    val email: String = "",
    val mobile: String = "",
    val phoneCountryCode: String = "",
    val phone: String = "",
    val gender: String = "",
)
