/*
 * Renders the two global dialogs from the shared CommonLoading state, and both can show at once
 * because each condition is checked on its own. Every way out of the error dialog first clears
 * apiException, which removes the dialog on the next recomposition. The two redirect paths then
 * hand navigation to the BaseDialogInterface.
 */
package com.galvara.app.base

import androidx.compose.runtime.Composable
import com.galvara.app.common.dialogue.APIDialogInterface
import com.galvara.app.common.dialogue.APIExceptionHandleDialog
import com.galvara.app.common.dialogue.LoadingDialog
import com.galvara.app.di.CommonLoading

/**
 * The app-wide dialogs: a blocking loader while [CommonLoading.isLoading], and the API error
 * dialog while [CommonLoading.apiException] is set (401/1000: session expired, then Login).
 */
@Composable
fun HandleDialogs(commonLoading: CommonLoading, baseDialogInterface: BaseDialogInterface) {
    if (commonLoading.isLoading) LoadingDialog()
    if (commonLoading.apiException != null) {
        APIExceptionHandleDialog(commonLoading, object : APIDialogInterface {
            override fun showLogin() {
                commonLoading.apiException = null
                baseDialogInterface.moveToLogin()
            }

            override fun normalLoginRedirect() {
                commonLoading.apiException = null
                baseDialogInterface.normalLoginRedirect()
            }

            override fun simpleDismiss() {
                commonLoading.apiException = null
            }
        })
    }
}
