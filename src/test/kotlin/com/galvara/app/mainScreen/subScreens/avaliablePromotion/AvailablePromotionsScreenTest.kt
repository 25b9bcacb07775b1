package com.galvara.app.mainScreen.subScreens.avaliablePromotion

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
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
class AvailablePromotionsScreenTest {
    @get:Rule(order = 0)
    val koin = KoinTestRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    @Test
    fun applyingAPromotionReturnsToTheCheckout() {
        val routes = mutableListOf<String>()
        val dashboardViewModel = GlobalContext.get().get<DashboardViewModel>()
        rule.setContent { AvailablePromotionsScreen(dashboardViewModel) { routes += it } }

        rule.onNodeWithText("GHFIRST 150").assertExists()
        rule.onNodeWithText("Expiry: Ends today").assertExists()
        rule.onAllNodes(hasText("Apply") and hasClickAction())[1].performClick()
        assertEquals(listOf(DashboardSubScreen.POPBackStack.route), routes)
    }
}
