/*
 * Exercises the wallet screens under Robolectric, composing each one with the DashboardViewModel
 * from Koin and collecting the routes from its navigation callback in order. Screens that load
 * behind a shimmer go through show, which advances the main looper 1.5 s so the real content
 * exists before any lookup. Button taps go through clickButton, which matches clickable nodes
 * only, so a non-clickable label with the same text is skipped. Each test asserts the route list
 * after its taps.
 */
package com.galvara.app.mainScreen.subScreens.wallet

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletScreensTest {
    @get:Rule(order = 0)
    val koin = KoinTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val routes = mutableListOf<String>()

    /** Composes a screen with the app's DashboardViewModel, then lets WalletVM's shimmer time pass. */
    private fun show(screen: @Composable (DashboardViewModel, (String) -> Unit) -> Unit) {
        val dashboardViewModel = GlobalContext.get().get<DashboardViewModel>()
        rule.setContent { screen(dashboardViewModel) { routes += it } }
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        rule.waitForIdle()
    }

    /**
     * Taps the first clickable node with the text; indexing fails the test if none matches.
     */
    private fun clickButton(text: String) = rule.onAllNodes(hasText(text) and hasClickAction())[0].performClick()

    @Test
    fun walletHomeLeadsToGiftCreditPackagesAndPayment() {
        val dashboardViewModel = GlobalContext.get().get<DashboardViewModel>()
        rule.setContent { LaunchWalletFlow(dashboardViewModel) { routes += it } }
        // No looper time has passed yet, so the shimmer still hides the balance; advancing 1500 ms
        // then brings it in.
        rule.onNodeWithText("Available Balance").assertDoesNotExist()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        rule.onNodeWithText("Available Balance").assertExists()

        rule.onNodeWithText("ServiceGhana Gift Card").performClick()
        rule.onNodeWithText("See All").performClick()
        // The package cards sit below the first screenful.
        rule.onRoot().performTouchInput { swipeUp() }
        clickButton("Pay")
        assertEquals(
            listOf(
                DashboardSubScreen.SendGiftScreenFlow.route,
                DashboardSubScreen.CreditPackagesScreen.route,
                DashboardSubScreen.PaymentScreen.route,
            ),
            routes
        )
    }

    @Test
    fun activityFilterShowsTheEmptyRowWhenNothingMatches() {
        show { d, r -> WalletActivityScreen(d, r) }
        // Promotion matches no activity here, so only the empty row shows and no activity title is
        // left.
        rule.onNodeWithText("Promotion").performClick()
        rule.onNodeWithText("No activity yet").assertExists()
        rule.onAllNodes(hasText("Home Cleaning")).assertCountEquals(0)

        rule.onNodeWithText("ServiceGhana Credit").performClick()
        rule.onNodeWithText("No activity yet").assertDoesNotExist()
        rule.onAllNodes(hasText("Credit Expired"))[0].assertExists()
    }

    @Test
    fun creditPackageLeadsToPayment() {
        show { d, r -> CreditPackagesScreen(d, r) }
        clickButton("Pay")
        assertEquals(listOf(DashboardSubScreen.PaymentScreen.route), routes)
    }

    @Test
    fun cardPaymentFormatsTheCardAndLeadsToThanks() {
        show { _, r -> PaymentScreen(r) }
        rule.onNodeWithText("Card Number").assertDoesNotExist()
        rule.onNodeWithText("Change").performClick()
        rule.onNodeWithText("Credit / Debit Card").performClick()
        rule.onNodeWithText("Select").performClick()
        rule.waitForIdle()

        // The card number field keeps digits only and shows them in groups of four.
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("4242")
        rule.onNodeWithText("Enter a valid card number").assertExists()
        // Non-digits are dropped, so this adds 4242 and 42424242 (twelve digits) to the four
        // already there, sixteen in all, shown as four groups of four.
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("a4242-42424242")
        rule.onNodeWithText("Enter a valid card number").assertDoesNotExist()
        rule.onNodeWithText("4242 4242 4242 4242").assertExists()
        clickButton("Pay")
        assertEquals(listOf(DashboardSubScreen.WalletThanksScreenFlow.route), routes)
    }

    @Test
    fun thanksButtonAndBackBothLeadToTheWallet() {
        show { d, r -> WalletThanksScreenFlow(d, r) }
        rule.onNodeWithText("Payment Successful!").assertExists()
        rule.onNodeWithText("Go to Wallet").performClick()
        // The back press is dispatched on the UI thread. It records the same wallet route as the
        // button, so two equal entries are expected.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals(List(2) { DashboardSubScreen.LaunchWalletFlow.route }, routes)
    }
}
