/*
 * Checks HandleDialogs as it reacts to the shared CommonLoading holder. A loading dialog follows
 * `isLoading`. Both an Unauthorized status and a status with code 1000 show a session-expired
 * prompt whose Login button clears the error and calls `moveToLogin`. Any other error shows its
 * own message until OK clears it, with no login move.
 */
package com.galvara.app.base

import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.di.ApiException
import com.galvara.app.di.CommonLoading
import io.ktor.http.HttpStatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AndroidJUnit4::class)
class HandleDialogsTest {
    @get:Rule(order = 0)
    val koin = KoinTestRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    /**
     * A getter, so Koin is read after the rule has started it, and both the dialogs and the test
     * see the same holder.
     */
    private val commonLoading get() = GlobalContext.get().get<CommonLoading>()
    /**
     * Counts login redirects so the expiry path can be told apart from the plain error path.
     */
    private var movesToLogin = 0

    private fun showDialogs() = rule.setContent {
        HandleDialogs(commonLoading, object : BaseDialogInterface {
            override fun moveToLogin() {
                movesToLogin++
            }

            // A no-op, since neither test expects this callback.
            override fun normalLoginRedirect() = Unit
        })
    }

    @Test
    fun loaderWhileLoadingAndAnExpiredSessionLeadsToLogin() {
        showDialogs()
        rule.onNode(isDialog()).assertDoesNotExist()
        // runOnIdle changes state on the UI thread once pending work is done; the next assertion
        // waits for the recomposition it causes.
        rule.runOnIdle { commonLoading.isLoading = true }
        rule.onNode(isDialog()).assertExists()
        rule.runOnIdle { commonLoading.isLoading = false }
        rule.onNode(isDialog()).assertDoesNotExist()

        // Both statuses lead to the same prompt, so this loop runs twice and the counter must end
        // at 2.
        for (status in listOf(HttpStatusCode.Unauthorized, HttpStatusCode(1000, "Session expired"))) {
            rule.runOnIdle { commonLoading.apiException = ApiException(status, null) }
            rule.onNodeWithText("Your login session has expired. Log in again.").assertExists()
            rule.onNodeWithText("Login").performClick()
            // The error must be cleared before the next iteration sets a new one.
            rule.runOnIdle { assertNull(commonLoading.apiException) }
        }
        assertEquals(2, movesToLogin)
        rule.onNode(isDialog()).assertDoesNotExist()
    }

    @Test
    fun otherErrorsShowTheirMessageUntilOk() {
        showDialogs()
        rule.runOnIdle { commonLoading.apiException = ApiException(HttpStatusCode.BadRequest, "Card declined") }
        rule.onNodeWithText("Card declined").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.runOnIdle { assertNull(commonLoading.apiException) }
        rule.onNode(isDialog()).assertDoesNotExist()
        assertEquals(0, movesToLogin)
    }
}
