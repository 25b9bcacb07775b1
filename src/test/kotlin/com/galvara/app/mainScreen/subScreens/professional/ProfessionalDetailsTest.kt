/*
 * Composes the professional details screen, checks its rating and review text, then toggles the
 * shared toolbar's favourite handler three times. Removing the screen through the shown flag must
 * leave the toolbar with no favourite handler and isFavorite false, so the screen's state does not
 * outlive it.
 */
package com.galvara.app.mainScreen.subScreens.professional

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AndroidJUnit4::class)
class ProfessionalDetailsTest {
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test
    fun showsRatingsAndReviewsAndTheToolbarFavouriteToggles() {
        val dashboardViewModel = GlobalContext.get().get<DashboardViewModel>()
        val toolBar = dashboardViewModel.toolBarViewModel
        var shown by mutableStateOf(true)
        rule.setContent { if (shown) ProfessionalDetailsScreenFlow(2, dashboardViewModel) {} }

        rule.onNodeWithText("Jhon Sam").assertExists()
        rule.onNodeWithText("Excellent (560)").assertExists()
        rule.onAllNodesWithText("29 Sep 2026").assertCountEquals(3)
        // Each call invokes the handler, waits for recomposition and returns the new flag, so
        // starting from false the three calls read true, false, true.
        val favourite = { toolBar.onFavoriteClick!!.invoke(); rule.waitForIdle(); toolBar.isFavorite }
        assertEquals(true, favourite())
        assertEquals(false, favourite())
        assertEquals(true, favourite())

        shown = false
        rule.waitForIdle()
        assertEquals(false, toolBar.isFavorite)
        assertNull(toolBar.onFavoriteClick)
    }
}
