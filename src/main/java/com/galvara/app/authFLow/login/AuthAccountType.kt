package com.galvara.app.authFLow.login

/** The two ways to sign in on the login screen. */
enum class AuthAccountType { Mobile, Email }
