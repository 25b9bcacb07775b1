/*
 * Walks the sign-in screens through their validation and navigation: intro slides, phone login,
 * email login, skip and OTP entry. Each screen gets a lambda that appends requested routes to
 * `routes`, and the stored login state is read back through the Koin-held SharedPreferenceManager.
 * Phone and email login reply only after a simulated request, so those tests advance the main
 * looper through `continueAndWaitForTheRequest`.
 */
package com.galvara.app.authFLow

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.authFLow.intro.IntroScreenFlow
import com.galvara.app.authFLow.login.loginFlow.LoginScreenFlow
import com.galvara.app.authFLow.login.otpFlow.OtpScreenFlow
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.models.auth.SingleUserModel
import com.galvara.app.navigationControler.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class SignInFlowTest {
    /**
     * Order 0 makes Koin the outer rule, so it is started before the compose rule composes a
     * screen that resolves from it.
     */
    @get:Rule(order = 0)
    val koin = KoinTestRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val routes = mutableListOf<String>()
    /**
     * A getter rather than a stored value: a property initializer runs when the test class is
     * built, before any rule has started Koin, so the lookup has to happen on each use.
     */
    private val prefs get() = GlobalContext.get().get<SharedPreferenceManager>()

    /**
     * Re-queries the editable nodes on each call; in email mode index 0 is the email field and
     * index 1 the password field.
     */
    private fun field(index: Int = 0) = rule.onAllNodes(hasSetTextAction())[index]

    /** LoginVm.submitLogin answers after a simulated 3 s request on the main looper. */
    private fun continueAndWaitForTheRequest() {
        // The first wait settles the click, so the delayed reply is queued; the 3 s advance makes
        // it fire; the second wait lets the route callback and recomposition finish.
        rule.onNodeWithText("Continue").performClick()
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        rule.waitForIdle()
    }

    @Test
    fun introNextThroughTheThreeSlidesStoresTheIntroAndOpensLogin() {
        rule.setContent { IntroScreenFlow { routes += it } }
        // The first two taps move from slide one to slide three without navigating or storing
        // anything; only the third tap, on the last slide, does both.
        repeat(2) {
            rule.onNodeWithText("Next").performClick()
            rule.waitForIdle()
        }
        assertEquals(emptyList<String>(), routes)
        assertFalse(prefs.getIntroCompleted())

        rule.onNodeWithText("Next").performClick()
        assertEquals(listOf(Screen.LoginScreenFlow.route), routes)
        assertTrue(prefs.getIntroCompleted())
    }

    @Test
    fun mobileLoginChecksTheNumberAndOpensTheOtpScreenForIt() {
        rule.setContent { LoginScreenFlow { routes += it } }
        // With an empty field the missing-number message shows, before any format check.
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText("Please enter phone number").assertExists()

        // performTextInput appends; "24a5" mixes a letter with digits and is rejected as invalid.
        field().performTextInput("24a5")
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText("Please enter a valid phone number").assertExists()

        field().performTextReplacement("241234567")
        // Opening the country picker and choosing Nigeria changes the shown dial code from +233 to
        // +234.
        rule.onNodeWithText("+233").performClick()
        rule.onNodeWithText("Nigeria").performClick()
        rule.onNodeWithText("+234").assertExists()
        continueAndWaitForTheRequest()
        // The OTP route carries the dial code without its plus sign, then the number; login is
        // only recorded once the code is verified.
        assertEquals(listOf("OtpScreenFlow/234/241234567"), routes)
        assertFalse(prefs.isLoggedIn())

        // Back from the OTP screen, the same login takes a second Continue.
        continueAndWaitForTheRequest()
        assertEquals(2, routes.size)
    }

    @Test
    fun emailLoginChecksBothFieldsThenSavesTheUserAndOpensTheDashboard() {
        rule.setContent { LoginScreenFlow { routes += it } }
        // The email tab replaces the phone field with an email field and a password field.
        rule.onNodeWithText("Email & Password").performClick()
        rule.waitForIdle()
        // Traced: empty email gives "required", a domain without a dot gives "valid email", then
        // an empty and a five-character password fail in turn, while "123456" below is accepted.
        val cases = listOf(
            "" to "" to "Email is required",
            "ama@example" to "" to "Please enter a valid email",
            "ama@example.com" to "" to "Please enter password",
            "ama@example.com" to "12345" to "Please enter a valid password",
        )
        for ((input, message) in cases) {
            field(0).performTextReplacement(input.first)
            field(1).performTextReplacement(input.second)
            rule.onNodeWithText("Continue").performClick()
            rule.onNodeWithText(message).assertExists()
        }

        // The email field keeps the last case's valid address, so only the password changes here.
        field(1).performTextReplacement("123456")
        continueAndWaitForTheRequest()
        assertEquals(listOf(Screen.DashboardScreen.route), routes)
        assertTrue(prefs.isLoggedIn())
        assertEquals(SingleUserModel(name = "ama", email = "ama@example.com"), prefs.getCurrentUser())
    }

    @Test
    fun skipOpensTheDashboardAsAGuest() {
        rule.setContent { LoginScreenFlow { routes += it } }
        // Narrowed to the clickable node, because onNode fails when more than one node matches.
        rule.onNode(hasText("Skip") and hasClickAction()).performClick()
        assertEquals(listOf(Screen.DashboardScreen.route), routes)
        // Skipping navigates to the dashboard but leaves the login flag false.
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun otpChecksTheCodeThenStoresThePhoneUserAndOpensCompleteProfile() {
        // The dial code is passed without a plus sign, and the screen shows it with one.
        rule.setContent { OtpScreenFlow("233", "241234567") { routes += it } }
        rule.onNodeWithText("+233 241234567").assertExists()
        rule.onNodeWithText("Verify OTP").performClick()
        rule.onNodeWithText("Please enter the OTP").assertExists()

        // "12" has too few digits; the later input appends "34", so the field then holds "1234",
        // which is accepted.
        field().performTextInput("12")
        rule.onNodeWithText("Verify OTP").performClick()
        rule.onNodeWithText("Please enter a valid OTP").assertExists()

        field().performTextInput("34")
        rule.onNodeWithText("Verify OTP").performClick()
        assertEquals(listOf(Screen.ProfileCompleteScreen.route), routes)
        // Verifying the code is the step that logs in and stores the user with "+233" as the
        // country code.
        assertTrue(prefs.isLoggedIn())
        val user = prefs.getCurrentUser()!!
        assertEquals("+233" to "241234567", user.phoneCountryCode to user.phone)
    }
}
