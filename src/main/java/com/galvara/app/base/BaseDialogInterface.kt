package com.galvara.app.base

/** Where the global dialogs send the user; App() implements it with its NavController. */
interface BaseDialogInterface {
    fun moveToLogin()
    fun normalLoginRedirect()
}
