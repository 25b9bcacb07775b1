/*
 * Drives the profile-completion screen against the app's Koin graph. A user holding only a phone
 * number is stored first. The form is then submitted with empty and bad values until each
 * validation message shows, and a gender is picked. A final valid submit must ask for exactly one
 * route and rewrite the stored user. The screen's navigation lambda appends to a local list, so
 * its requested routes can be compared once the run ends.
 */
package com.galvara.app.authFLow

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.authFLow.login.profile.ProfileCompleteScreen
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.models.auth.SingleUserModel
import com.galvara.app.navigationControler.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class ProfileCompleteScreenTest {
    /**
     * Order 0 makes the Koin rule the outer rule, so the graph is started before the compose rule
     * composes anything and stays up until that rule has finished.
     */
    @get:Rule(order = 0)
    val koin = KoinTestRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    @Test
    fun profileChecksNameAndEmailPicksAGenderAndSavesThemOntoTheSignedInUser() {
        val prefs = GlobalContext.get().get<SharedPreferenceManager>()
        // The name starts out equal to the phone number, and a country code and phone are already
        // set; the final assertion shows the screen keeps both of those and replaces the name and
        // adds email and gender.
        prefs.saveCurrentUser(SingleUserModel(name = "241234567", phoneCountryCode = "+233", phone = "241234567"))
        val routes = mutableListOf<String>()
        rule.setContent { ProfileCompleteScreen { routes += it } }
        val fields = rule.onAllNodes(hasSetTextAction())
        // Each case is ((name, email), expected message), read by destructuring below; for example
        // a filled name with "ama@" as the email must report an invalid email rather than a
        // missing one.
        val cases = listOf(
            "" to "" to "Full Name is required",
            "Ama Mensah" to "" to "Email is required",
            "Ama Mensah" to "ama@" to "Please enter a valid email",
        )
        for ((input, message) in cases) {
            // Field 0 is the name field and field 1 the email field, as the saved user at the end
            // confirms.
            fields[0].performTextReplacement(input.first)
            fields[1].performTextReplacement(input.second)
            rule.onNodeWithText("Submit").performClick()
            rule.onNodeWithText(message).assertExists()
        }

        // Scrolling first keeps the tap inside the visible area; tapping "Mr." opens the gender
        // choice and tapping "Ms." closes it, so "Select Gender" must be gone afterwards.
        rule.onNodeWithText("Mr.").performScrollTo().performClick()
        rule.onNodeWithText("Ms.").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Select Gender").assertDoesNotExist()
        rule.onNodeWithText("Ms.").assertExists()

        // The name field still holds the last case's name; the spaces around the email check that
        // it is saved trimmed.
        fields[1].performTextReplacement(" ama@example.com ")
        rule.onNodeWithText("Submit").performClick()
        rule.waitForIdle()
        // Moves the paused main looper's clock 1.5 s ahead, so delayed work posted by the submit
        // has run before the routes and the stored user are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf(Screen.DashboardScreen.route), routes)
        assertEquals(
            SingleUserModel(name = "Ama Mensah", email = "ama@example.com", phoneCountryCode = "+233", phone = "241234567", gender = "Ms."),
            prefs.getCurrentUser()
        )
    }
}
