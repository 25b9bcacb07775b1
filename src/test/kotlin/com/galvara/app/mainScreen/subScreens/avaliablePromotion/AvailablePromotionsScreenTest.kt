/*
 * Checks that a promotion chosen from a checkout's promotion list comes back to that same checkout
 * as a discount. The whole DashboardScreen is composed at the checkout route, so going to the
 * promotions screen and back uses the app's own navigation.
 */
package com.galvara.app.mainScreen.subScreens.avaliablePromotion

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardScreen
import com.galvara.app.navigationControler.DashboardSubScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class AvailablePromotionsScreenTest {
    @get:Rule(order = 0)
    val koin = KoinTestRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private fun idle() {
        rule.waitForIdle()
        // 1600 ms passes the 1.5 s shimmer, so content that waits on it is composed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        rule.waitForIdle()
    }

    @Test
    fun applyingAPromotionTurnsTheVoucherOnInTheCheckoutThatOpenedIt() {
        rule.setContent { DashboardScreen(DashboardSubScreen.HealthcareCheckoutScreenFlow.route) {} }
        idle()
        // No discount line shows before a promotion is applied.
        rule.onNodeWithText("- GH₵ 150").assertDoesNotExist()
        // Tapping the promotion entry opens the list; the wait lets its shimmer run out before the
        // expiry text is checked.
        rule.onNodeWithText("GHFIRST 150").performClick()
        idle()
        rule.onNodeWithText("Expiry: Ends today").assertExists()
        // There are two clickable "Apply" nodes, so the second one is chosen by index.
        rule.onAllNodes(hasText("Apply") and hasClickAction())[1].performClick()
        idle()
        rule.onNodeWithText("Payment Summary").assertExists()
        // Back on the checkout, the summary now has the 150 discount.
        rule.onNodeWithText("- GH₵ 150").assertExists()
    }
}
