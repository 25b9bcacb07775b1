/*
 * Robolectric UI tests for the home feed and home search. The feed test composes LaunchHomeFlow
 * with the Koin DashboardViewModel, waits out the shimmer and taps each entry by text or content
 * description. The search test types queries into HomeSearchScreen. Both check the recorded
 * routes, which pin the service key each entry or result passes on.
 */
package com.galvara.app.mainScreen.subScreens.home

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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
import org.robolectric.annotation.Config
import java.time.Duration

@Config(qualifiers = "h1600dp") // the whole feed composed at once
@RunWith(AndroidJUnit4::class)
class HomeFeedTest {
    /**
     * This is the outer rule, so Koin is running before the DashboardViewModel is fetched.
     */
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test
    fun feedEntriesOpenTheirFlowsWithServiceKeys() {
        val routes = mutableListOf<String>()
        val dashboardViewModel = GlobalContext.get().get<DashboardViewModel>()
        rule.setContent { LaunchHomeFlow(dashboardViewModel) { routes += it } }
        rule.onNodeWithText("Top Picks").assertDoesNotExist() // the shimmer shows while HomeVM loads
        // This advances the main looper past the shimmer; the finders that follow synchronize with
        // composition themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))

        // This uses a substring match, since the label holds more than these words.
        rule.onNodeWithText("Car Wash", substring = true).performClick()
        rule.onNodeWithContentDescription("Cleaning Subscription").performClick()
        rule.onNodeWithContentDescription("AC Service").performClick()
        rule.onNodeWithContentDescription("Salon & Spa at Home").performClick()
        rule.onNodeWithContentDescription("Home & Baby Care").performClick()
        rule.onNodeWithContentDescription("Home Painting").performClick()

        // The expected list pins each mapping, including Home & Baby Care to home_cleaning and
        // Home Painting to handyman.
        assertEquals(
            listOf(
                DashboardSubScreen.HomeSearchScreenFlow.route,
                DashboardSubScreen.CleaningSubscriptionFrequencyScreen.route,
                "ServiceSelectionStep1Screen/ac_service",
                "CategoryListingScreenFlow/salon_spa",
                "ServiceSelectionStep1Screen/home_cleaning",
                "ServiceSelectionStep1Screen/handyman",
            ),
            routes
        )
    }

    @Test
    fun searchFiltersTermsAndCategoriesAndAResultOpensItsFlow() {
        val routes = mutableListOf<String>()
        // The screen is composed without a DashboardViewModel; only the route callback is passed.
        rule.setContent { HomeSearchScreen { routes += it } }
        val field = rule.onNode(androidx.compose.ui.test.hasSetTextAction())

        field.performTextInput("zzz")
        rule.onNodeWithText("No results found").assertExists()

        field.performTextClearance()
        // The query is padded and in upper case; the test expects it still to match the spa
        // entries, and only them.
        field.performTextInput(" SPA ")
        rule.onNodeWithText("Women's Spa").assertExists()
        rule.onNodeWithText("Home Cleaning").assertDoesNotExist()
        // General Cleaning must not appear as a category result for this query.
        rule.onNodeWithContentDescription("General Cleaning").assertDoesNotExist()
        rule.onNodeWithContentDescription("Salon & Spa at Home").performClick()
        // Replacement is used rather than input, so the new query does not append to the old one.
        field.performTextReplacement("ac")
        rule.onNodeWithContentDescription("AC Service").performClick()

        assertEquals(listOf("CategoryListingScreenFlow/salon_spa", "ServiceSelectionStep1Screen/ac_service"), routes)
    }
}
