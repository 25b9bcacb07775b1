/*
 * Robolectric UI test for the category listing. For the salon_spa id it checks the heading, and
 * checks that a service card requests the salon detail route rather than a route built from the
 * id.
 */
package com.galvara.app.mainScreen.subScreens.categoryListing

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AndroidJUnit4::class)
class CategoryListingTest {
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test
    fun aCardOpensItsCategorysFlowNotTheRawId() {
        val routes = mutableListOf<String>()
        // The ViewModel is taken straight from Koin's global context, outside composition, and
        // passed to the screen.
        val dashboardViewModel = GlobalContext.get().get<DashboardViewModel>()
        rule.setContent { CategoryListingScreenFlow("salon_spa", dashboardViewModel) { routes += it } }

        rule.onNodeWithText("Salon & Spa at Home").assertExists()
        rule.onNodeWithText("Women's Spa").performClick()

        assertEquals(listOf(DashboardSubScreen.SaloonDetailScreenFlow.route), routes)
    }
}
