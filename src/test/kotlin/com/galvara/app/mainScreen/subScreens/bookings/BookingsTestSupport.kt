package com.galvara.app.mainScreen.subScreens.bookings

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The English value of a string resource, as the screens show it. */
fun str(res: StringResource): String = runBlocking { getString(res) }

/** Lets the ViewModels' fixed 1500 ms shimmer delay (posted on the main looper) run out. */
fun ComposeContentTestRule.passShimmer() {
    waitForIdle()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
    waitForIdle()
}
