/*
 * Runs the app under Robolectric with native graphics and checks, through the Compose test rule,
 * what each start path shows. Each test stores a session state through SharedPreferenceManager or
 * the raw preferences, then launches MainActivity. It advances the main looper so timed loading
 * completes and then asserts on the visible texts. Koin is stopped before and after each test, and
 * between the two launches of one test, so every launch begins with no Koin context running.
 */
package com.galvara.app

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The program from its start: SplashActivity → MainActivity → App, as a user meets it. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * An empty compose rule launches nothing; it attaches to the compositions of the activities
     * the tests start themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use builds a new SharedPreferenceManager on the application context.
     */
    private val prefs get() = SharedPreferenceManager(context)

    @Before
    fun noKoinYet() = stopKoin()

    @After
    fun stop() = stopKoin()

    /** Lets the screens' simulated loading (delays on the main looper) finish. */
    private fun settle(millis: Long = 2_000) {
        // Waiting before and after advancing the looper lets current compositions settle, and then
        // lets the recomposition caused by the elapsed delays finish too.
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        compose.waitForIdle()
    }

    private fun tap(text: String) {
        // Takes the first match, because the same text can appear on more than one node.
        compose.onAllNodesWithText(text)[0].performClick()
        settle()
    }

    @Test
    fun splashHandsOverToMainWhichShowsTheIntroToANewUser() {
        // A splash left before its delay opens nothing.
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy().get()
        // The splash is destroyed before the looper advances, so after 2.2 seconds of main-looper
        // time it must have started no activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_200))
        assertNull(shadowOf(left).nextStartedActivity)

        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_200))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        splashController.pause().stop().destroy()

        // MainActivity is launched with the very intent the splash produced, so the handover is
        // tested as sent.
        ActivityScenario.launch<MainActivity>(next).use {
            settle()
            compose.onNodeWithText("Home Services at Your Door").assertIsDisplayed()
            // What the first screen shows, for the README's start command: its texts and a PNG.
            val texts = compose.onRoot().fetchSemanticsNode().let { root ->
                generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }
                    .flatten().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.toList()
            }
            // texts walks the semantics tree one level at a time from the root, collects every
            // Text value, and stops at the first empty level.
            println("First screen: " + texts.joinToString(" | "))
            val image = compose.onRoot().captureToImage().asAndroidBitmap()
            // The path is relative to the working directory, and its target folder must already
            // exist or opening the stream throws.
            File("target/first-screen.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun startRouteFollowsTheStoredSession() {
        // Intro done but not logged in: the start screen shows Continue.
        prefs.setIntroCompleted(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            settle()
            compose.onNodeWithText("Continue").assertIsDisplayed()
        }
        // The first launch's Koin is stopped before the second launch; the intro flag stays set.
        stopKoin()
        prefs.setLoggedIn(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            settle()
            compose.onNodeWithText("Kumasi, Ghana").assertIsDisplayed()
            compose.onNodeWithText("Wallet").assertIsDisplayed()
        }
    }

    @Test
    fun arabicLaysTheAppOutRightToLeft() {
        prefs.setLoggedIn(true)
        // commit writes synchronously, so the language is stored before MainActivity reads it.
        context.getSharedPreferences("galvara_prefs", Context.MODE_PRIVATE).edit().putString("language", "ar").commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            settle()
            val home = compose.onNodeWithText("Home").fetchSemanticsNode().boundsInRoot
            val profile = compose.onNodeWithText("Profile").fetchSemanticsNode().boundsInRoot
            // In a right-to-left layout the Home tab sits to the right of Profile, so its left
            // edge is larger.
            assertTrue(home.left > profile.left)
        }
    }

    @Test
    fun dashboardReachesEveryAreaAndLogsOut() {
        prefs.setLoggedIn(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settle()
            fun back() {
                // Back goes through the activity's OnBackPressedDispatcher, the same path a system
                // back press takes.
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                settle()
            }
            tap("Cleaning Subscription")
            compose.onNodeWithText("Step 1 of 3").assertIsDisplayed()
            back()
            tap("Salon & Spa at Home")
            compose.onNodeWithText("Men's Salon").assertExists()
            back()
            tap("Wallet")
            compose.onNodeWithText("Available Balance").assertIsDisplayed()
            compose.onNodeWithText("See Wallet Activity").assertIsDisplayed()
            tap("Bookings")
            compose.onNodeWithText("Upcoming").assertIsDisplayed()
            tap("Notifications")
            compose.onAllNodesWithText("Special offer just for you!")[0].assertIsDisplayed()
            compose.onNodeWithText("Clear All").assertIsDisplayed()
            tap("Profile")
            // Logout may lie below the visible part of the profile list, so the list is scrolled
            // until it is on screen.
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Logout"))
            tap("Logout")
            // OK confirms the logout dialog, after which the Continue screen returns and the
            // stored login flag is cleared.
            tap("OK")
            compose.onNodeWithText("Continue").assertIsDisplayed()
            assertFalse(prefs.isLoggedIn())
        }
    }
}
