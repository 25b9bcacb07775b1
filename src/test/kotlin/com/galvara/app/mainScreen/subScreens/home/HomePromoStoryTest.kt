/*
 * Drives the home promo stories under Robolectric and reads their three progress segments from
 * pixels drawn from the window, not from semantics. Files with unplayable content are written to
 * the cache before composing, so no video advances the stories by itself and each centre tap moves
 * one step. The route callback fills a list, so the final check compares the exact order of routes
 * that View and the first button emit.
 */
package com.galvara.app.mainScreen.subScreens.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.navSelected
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode makes view.draw write real pixels into the Bitmap that fullSegments
 * samples.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4::class)
class HomePromoStoryTest {
    /**
     * Order 0 makes the Koin rule the outer rule, so it is applied before the compose rule
     * launches the activity and the test can read DashboardViewModel from GlobalContext.
     */
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    /** Which of the three progress segments are drawn full (in navSelected). */
    private fun fullSegments(): List<Boolean> {
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(image))
        // Pixel arithmetic for segment centres, for example with a 400 px wide image: track is
        // (400 - 40) / 3 = 120, and the sampled x values are 16 + 60 = 76, 16 + 124 + 60 = 200 and
        // 16 + 248 + 60 = 324. Only the top third of rows is scanned for an exact navSelected
        // pixel.
        val track = (image.width - 32 * 1 - 8) / 3f
        return (0..2).map { i ->
            val x = (16 + i * (track + 4) + track / 2).toInt()
            (0 until image.height / 3).any { y -> image.getPixel(x, y) == navSelected.toArgb() }
        }
    }

    @Test
    fun tapsAdvanceTheStoriesAndWrapAndCloseAndViewRoute() {
        // Cached videos that can't be played, so the stories move only when tapped.
        val cache = ApplicationProvider.getApplicationContext<Context>().cacheDir
        listOf("promo_story.mp4", "promo_video_story2.mp4", "promo_story3.mp4")
            .forEach { File(cache, it).writeText("not a video") }
        val routes = mutableListOf<String>()
        val dashboardViewModel = GlobalContext.get().get<DashboardViewModel>()
        rule.setContent { HomePromoStoryScreen(dashboardViewModel) { routes += it } }

        assertEquals(listOf(false, false, false), fullSegments())
        rule.onRoot().performTouchInput { click(center) }
        assertEquals(listOf(true, false, false), fullSegments())
        rule.onRoot().performTouchInput { click(center) }
        assertEquals(listOf(true, true, false), fullSegments())
        rule.onRoot().performTouchInput { click(center) }
        // The third tap wraps round, so every segment is empty again rather than all full.
        assertEquals(listOf(false, false, false), fullSegments())

        rule.onNodeWithText("View").performClick()
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
        assertEquals(
            listOf(DashboardSubScreen.SaloonDetailScreenFlow.route, DashboardSubScreen.POPBackStack.route),
            routes
        )
    }
}
