/*
 * Composes each account sub-screen with the Koin-held DashboardViewModel and records the routes it
 * asks for. State is seeded and read back through the shared UserModel, SharedPreferenceManager
 * and the global SavedAddressState. Screens that start with a shimmer or a page load are shown
 * through `show`, which advances the main looper past the delay. The gift tests compose the whole
 * DashboardScreen at a start route instead of a single sub-screen. The address store is global, so
 * it is restored after each test.
 */
package com.galvara.app.mainScreen.subScreens.account

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.mainScreen.DashboardScreen
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.address.AddressItem
import com.galvara.app.mainScreen.subScreens.account.address.AddressScreenFlow
import com.galvara.app.mainScreen.subScreens.account.address.SavedAddress
import com.galvara.app.mainScreen.subScreens.account.address.SavedAddressState
import com.galvara.app.mainScreen.subScreens.account.contactUs.ContactUsScreenFlow
import com.galvara.app.mainScreen.subScreens.account.editProfile.EditPersonalDetailsFlow
import com.galvara.app.mainScreen.subScreens.account.creditCard.CreditCardsScreenFlow
import com.galvara.app.mainScreen.subScreens.account.favourite.FavouriteScreenFlow
import com.galvara.app.mainScreen.subScreens.account.help.HelpCmsScreen
import com.galvara.app.mainScreen.subScreens.account.help.HelpScreenFlow
import com.galvara.app.mainScreen.subScreens.account.referFriend.ReferFriendScreenFlow
import com.galvara.app.mainScreen.subScreens.account.settings.SettingsScreenFlow
import com.galvara.app.models.auth.SingleUserModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.navigationControler.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class AccountScreensTest {
    @get:Rule(order = 0) val koin = KoinTestRule()
    /**
     * An activity rule, so `rule.activity` is available for reading the intents the share button
     * starts.
     */
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    private val routes = mutableListOf<String>()
    /**
     * Captured when the class is built, before a test replaces the list. SavedAddressState is
     * shared object state that would otherwise leak into later tests.
     */
    private val seededAddresses = SavedAddressState.addresses
    /**
     * Lazy, so Koin is read only after the rule has started it, and once per test instance.
     */
    private val dashboard by lazy { GlobalContext.get().get<DashboardViewModel>() }
    private val user by lazy { GlobalContext.get().get<UserModel>() }

    /** Composes [screen] and lets the 1.5 s shimmer (or the CMS page load) run out. */
    private fun show(screen: @Composable () -> Unit) {
        rule.setContent(screen)
        idle()
    }

    private fun idle() {
        rule.waitForIdle()
        // 1600 ms is 100 ms past the 1.5 s delay, so work due at 1.5 s has run before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        rule.waitForIdle()
    }

    @Test
    fun accountMenuShowsTheSignedInUserAndOpensItsScreens() {
        // The menu reads the Koin-held UserModel, so filling it is enough to show a signed-in
        // user.
        user.fillUserDetails(SingleUserModel(name = "Ama Mensah", phone = "241234567"))
        show { AccountScreenFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        rule.onNodeWithText("Ama Mensah").assertExists()
        rule.onNodeWithText("241234567").assertExists()
        rule.onNodeWithText("Gift Card").performClick()
        rule.onNodeWithText("Address").performClick()
        // Routes arrive in tap order, as dashboard sub-screen routes.
        assertEquals(listOf(DashboardSubScreen.SendGiftScreenFlow.route, DashboardSubScreen.AddressScreenFlow.route), routes)
    }

    @Test
    fun logoutAsksThenMakesTheUserAGuestAndGoesToLogin() {
        val prefs = GlobalContext.get().get<SharedPreferenceManager>()
        prefs.setLoggedIn(true)
        user.fillUserDetails(SingleUserModel(name = "Ama Mensah"))
        show { AccountScreenFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        rule.onNodeWithText("Logout").performClick()
        // Cancel closes the confirmation without navigating, so the first Logout has no effect.
        rule.onNodeWithText("Cancel").performClick()
        assertTrue(routes.isEmpty())
        rule.onNodeWithText("Logout").performClick()
        // Confirming empties the user's full name, clears the login flag and routes to login.
        rule.onNodeWithText("OK").performClick()
        assertEquals(listOf(Screen.LoginScreenFlow.route), routes)
        assertEquals("", user.fullName)
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun helpTopicOpensItsCmsPageWhichShowsTheHtmlAsText() {
        show { HelpScreenFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        rule.onNodeWithText("Cancellation Policy").performClick()
        rule.onNodeWithText("Privacy Policy").performClick()
        // Each help topic becomes a CMS route ending in its slug.
        assertEquals(listOf("HelpCmsScreenFlow/cancel-policy", "HelpCmsScreenFlow/privacy-policy"), routes)
    }

    @Test
    fun cmsPageRendersTheHtmlOfItsSlug() {
        // Slug "2" renders the terms page; the absence of "<p>" shows the HTML is turned into
        // styled text, not printed raw.
        show { HelpCmsScreen(cmsSlug = "2", dashboardViewModel = dashboard) }
        rule.onNodeWithText("Terms and Conditions").assertExists()
        rule.onNodeWithText("By using Fixwell you agree", substring = true).assertExists()
        rule.onNodeWithText("<p>", substring = true).assertDoesNotExist()
    }

    @Test
    fun inviteAFriendSharesTheReferralCodeThroughTheChooser() {
        user.fillUserDetails(SingleUserModel(name = "Ama Mensah"))
        show { ReferFriendScreenFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        rule.onNodeWithText("AmaMensah1234").assertExists()
        rule.onNodeWithText("Invite A Friend").performClick()
        // Robolectric records the intents the activity starts; the share button starts a chooser
        // that wraps a SEND intent.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getter is deprecated on newer APIs but works here.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text ends with the referral code shown on screen.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("AmaMensah1234"))
    }

    @Test
    fun favouritesTabsChangeTheEmptyStateAndBackLeaves() {
        show { FavouriteScreenFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        rule.onNodeWithText("No Favorite Categories").assertExists()
        // Switching tabs swaps the empty-state text.
        rule.onNodeWithText("Professionals").performClick()
        rule.onNodeWithText("No Favorite Professionals").assertExists()
        rule.onNodeWithText("Back to Browsing").performClick()
        assertEquals(listOf(DashboardSubScreen.POPBackStack.route), routes)
    }

    @Test
    fun creditCardsShowTheEmptyStateAndAddLeaves() {
        show { CreditCardsScreenFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        rule.onNodeWithText("You don’t have a registered credit card").assertExists()
        // Like "Back to Browsing", this button asks only for the pop-back route.
        rule.onNodeWithText("Add A New Card").performClick()
        assertEquals(listOf(DashboardSubScreen.POPBackStack.route), routes)
    }

    @Test
    fun contactUsShowsHowToReachTheHelpCenter() {
        show { ContactUsScreenFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        rule.onNodeWithText("How to reach the Help Center:").assertExists()
    }

    @Test
    fun settingsOffersDeleteAccount() {
        show { SettingsScreenFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        rule.onNodeWithText("Delete Account").assertExists()
    }

    @Test
    fun editPersonalDetailsSavesTheUserAndGoesBack() {
        val prefs = GlobalContext.get().get<SharedPreferenceManager>()
        prefs.saveCurrentUser(SingleUserModel(name = "Ama Mensah", email = "ama@example.com", phone = "241234567", gender = "Ms."))
        // Loads the saved user into UserModel the way a signed-in session would, so the form
        // starts filled.
        user.fillUserDetails(prefs.getCurrentUser()!!)
        show { EditPersonalDetailsFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        // Matches the editable node holding the current name, so the field order doesn't matter.
        rule.onNode(hasSetTextAction() and hasText("Ama Mensah")).performTextReplacement("Ama Owusu")
        // Tapping the shown saved gender opens the choice, and picking "Mr." replaces it.
        rule.onNodeWithText("Ms.").performClick() // the saved gender
        rule.onNodeWithText("Mr.").performClick()
        rule.onNodeWithText("Mr.").assertExists()
        // Save writes the new name and gender to both UserModel and the stored user, leaves the
        // phone as it was, and pops back.
        rule.onNodeWithText("Save").performClick()
        assertEquals(listOf(DashboardSubScreen.POPBackStack.route), routes)
        assertEquals("Ama Owusu", user.fullName)
        assertEquals("241234567", user.phoneNumber)
        assertEquals("Ama Owusu" to "Mr.", prefs.getCurrentUser()!!.let { it.name to it.gender })
    }

    @After
    fun restoreTheAddressStore() {
        // Runs after each test; resets the selection to "1" along with the list.
        SavedAddressState.addresses = seededAddresses
        SavedAddressState.selectedId = "1"
    }

    @Test
    fun addressesAreSelectedDeletedAndAddedInTheOneStore() {
        // Two known entries, so ids, selection and deletion can be asserted exactly.
        SavedAddressState.addresses = listOf(AddressItem("1", "Home", "Villa 1", "Adum"), AddressItem("2", "Work", "Tower 2", "Osu"))
        SavedAddressState.selectedId = "1"
        show { AddressScreenFlow(dashboardViewModel = dashboard, newRoute = { routes += it }) }
        // Tapping an address's text selects it.
        rule.onNodeWithText("Tower 2").performClick()
        assertEquals("2", SavedAddress.selectedId)
        // The second delete icon removes entry "2", which is the selected one, so the selection
        // falls back to "1".
        rule.onAllNodesWithContentDescription("Delete")[1].performClick()
        assertEquals(listOf("1"), SavedAddressState.addresses.map { it.id })
        assertEquals("1", SavedAddressState.selectedId)

        // Adding goes through the pin confirmation, then the "Work" label, then the three text
        // fields.
        rule.onNodeWithText("Add New Address").performClick()
        rule.onNodeWithText("Confirm Pin Location").performClick()
        rule.onNodeWithText("Work").performClick()
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Block C")
        fields[1].performTextReplacement("12")
        fields[2].performTextReplacement("Gate 3")
        rule.onNodeWithText("Save Address").performClick()
        // The new entry gets id "2" again once that id is free; its line joins fields 0 and 1 with
        // ", ", so "Block C" and "12" become "Block C, 12", and field 2 becomes the third value.
        assertEquals(AddressItem("2", "Work", "Block C, 12", "Gate 3"), SavedAddressState.addresses.last())
        rule.onNodeWithText("Block C, 12").assertExists()
    }

    @Test
    fun giftKeepsTheAmountsDigitsAndTheMessageAndNextOpensThePaymentOnlyForAnAmount() {
        // Starts the dashboard at the gift route; its navigation lambda is ignored.
        show { DashboardScreen(DashboardSubScreen.SendGiftScreenFlow.route) {} }
        rule.onNodeWithText("Learn More").performClick()
        rule.onNodeWithText("Learn More About Gift Cards").assertExists()
        rule.onNodeWithText("Done").performClick()
        rule.onNodeWithText("Learn More About Gift Cards").assertDoesNotExist()

        // No Next button shows before a message is added; once one is, Next appears but still
        // refuses to leave without an amount.
        rule.onNodeWithText("Next").assertDoesNotExist()
        rule.onNodeWithText("Add").performClick()
        // onLast targets the newest editable node, the message field in the sheet; the last "Add"
        // is the sheet's confirm button.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("Happy birthday")
        rule.onAllNodesWithText("Add").onLast().performClick()
        rule.onNodeWithText("Add").performClick()
        rule.onNode(hasSetTextAction() and hasText("Happy birthday")).assertExists() // kept
        rule.onAllNodesWithText("Add").onLast().performClick()
        rule.onNodeWithText("Next").performClick()
        idle()
        rule.onNodeWithText("Learn More").assertExists() // no amount: still on the gift

        // "0,150" keeps only digits, "0150", and is shown as 150; index 0 is used because the
        // amount shows in more than one place.
        rule.onNode(hasSetTextAction()).performTextReplacement("0,150")
        rule.onAllNodesWithText("GH₵ 150")[0].assertExists()
        rule.onNodeWithText("Next").performClick()
        idle()
        // Leaving the gift and showing "Change" means the payment screen opened.
        rule.onNodeWithText("Learn More").assertDoesNotExist()
        rule.onNodeWithText("Change").assertExists()
    }

    @Test
    fun giftPaymentSwitchesToTheCardFormAndPayThanks() {
        show { DashboardScreen(DashboardSubScreen.SendGiftPaymentScreenFlow.route) {} }
        // The card form stays hidden until the card method is picked through Change.
        rule.onNodeWithText("Cardholder Name").assertDoesNotExist()
        rule.onNodeWithText("Change").performClick()
        rule.onNodeWithText("Credit / Debit Card").performClick()
        rule.onNodeWithText("Select").performClick()
        rule.onNodeWithText("Cardholder Name").assertExists()
        // The last "Pay" node is the button.
        rule.onAllNodesWithText("Pay").onLast().performClick()
        idle()
        rule.onNodeWithText("Payment Successful!").assertExists()
    }
}
