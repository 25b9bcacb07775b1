/*
 * A callback contract in which the implementer handles login, login redirect and dismissal
 * actions.
 */
package com.galvara.app.common.dialogue

interface APIDialogInterface {
    fun showLogin()
    fun normalLoginRedirect()
    fun simpleDismiss()
}
