/*
 * Renders the account Help screen as a scrolling list of fixed help topics above a pinned footer
 * with two legal links, and every link sends a CMS slug through newRoute via
 * DashboardSubScreen.HelpCmsScreenFlow.createRoute. While the keyed AccountVM reports shimmer
 * loading, a placeholder is shown instead of the content. The scroll position drives the toolbar's
 * glass background through the dashboard view model, and that flag is set back to false when the
 * screen leaves composition. HelpTopicRow draws one tappable topic row with a trailing chevron.
 */
package com.galvara.app.mainScreen.subScreens.account.help

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_account_chevron
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.mainScreen.subScreens.account.HelpScreenShimmer
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

/**
 * Drawn as a 1 dp line after every topic row, the last one included.
 */
private val DividerColor = Color(0xFFE6E9F2)
private val FooterLinkColor = Color(0xFF767695)

@Composable
fun HelpScreenFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute: (String) -> Unit,
) {
    // The key scopes the instance, so within the same view model store this screen reuses one
    // AccountVM, while requests with a different key get their own.
    val accountViewModel: AccountVM = koinViewModel(key = "account_help")

    val scrollState = rememberScrollState()
    // derivedStateOf turns each pixel of scrolling into a single boolean, so readers are notified
    // only when it flips: moving from 0 to 1 makes it true, while moving from 1 to 200 changes
    // nothing.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // Keyed on the boolean, this effect restarts only when the list crosses the top edge, and
    // pushes that state to the toolbar.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // Resetting the flag on dispose keeps the next screen from inheriting a glass toolbar left on
    // by this one.
    DisposableEffect(Unit) {
        onDispose { dashboardViewModel.toolBarViewModel.setShowGlassBackground(false) }
    }

    // Remembered so the list is built once per composition entry, and each slug is what
    // createRoute receives when its row is tapped.
    val helpTopics = remember {
        listOf(
            HelpTopic("Getting Started", "getting-started"),
            HelpTopic("Booking Services with TaskNest", "booking-services"),
            HelpTopic("Managing Your Account", "managing-your-account"),
            HelpTopic("Pricing and Payments", "pricing-and-payments"),
            HelpTopic("About Service Details", "about-service-details"),
            HelpTopic("Promotions and Discounts", "promotions-and-discounts"),
            HelpTopic("Cancellation Policy", "cancel-policy"),
        )
    }

    // The early return comes after the effects above, so the toolbar reset on dispose is still
    // registered while loading, but neither the topic list nor the footer is drawn.
    if (accountViewModel.isShimmerLoading) {
        HelpScreenShimmer()
        return
    }

    // imePadding and navigationBarsPadding lift the whole column, footer included, above the
    // keyboard and the navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .background(white),
    ) {
        // weight(1f) gives the scrolling area only the height the footer leaves, so the footer
        // stays fixed at the bottom instead of scrolling with the topics.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
        ) {
            // These spacers reserve the status bar height plus toolBarHeight plus 5 dp, so at
            // scroll position 0 the title starts below the toolbar.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(toolBarHeight))
            Spacer(modifier = Modifier.height(5.dp))

            // Page title
            Text(
                text = "Help",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = black,
                textAlign = TextAlign.Start,
                style = bold(TextSize24()),
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Sub-heading
            Text(
                text = "We are always ready to help",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = black,
                textAlign = TextAlign.Start,
                style = bold(TextSize16()),
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Help topic list — each row opens the CMS page for its slug
            helpTopics.forEach { topic ->
                HelpTopicRow(
                    title = topic.title,
                    onClick = { newRoute(DashboardSubScreen.HelpCmsScreenFlow.createRoute(topic.cmsSlug)) },
                )
                // Placing the divider inside the loop puts one under each row, seven in total for
                // the seven topics.
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
            }

            // Bottom gap so the last divider does not sit flush against the footer once the list
            // is scrolled to its end.
            Spacer(modifier = Modifier.height(30.dp))
        }

        // Footer — Terms and Conditions | Privacy Policy
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The footer links use literal slugs and the same CMS route as the topic rows,
            // differing only in the slug passed to createRoute.
            Text(
                text = "Terms and Conditions",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { newRoute(DashboardSubScreen.HelpCmsScreenFlow.createRoute("terms-conditions")) },
                ),
                color = FooterLinkColor,
                style = bold(TextSize12()),
            )
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = "Privacy Policy",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { newRoute(DashboardSubScreen.HelpCmsScreenFlow.createRoute("privacy-policy")) },
                ),
                color = FooterLinkColor,
                style = bold(TextSize12()),
            )
        }
    }
}

/**
 * Builds one full-width topic row whose click target covers the whole row.
 */
@Composable
private fun HelpTopicRow(
    title: String,
    onClick: () -> Unit,
) {
    // clickable is applied before padding, so the 20 dp by 16 dp padding area also responds to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            )
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take the width left after the 16 dp chevron, so a long title
        // wraps instead of pushing the chevron off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = black,
            style = Medium(TextSize14()),
        )
        // contentDescription is null because the chevron only marks the row as tappable, and the
        // title already carries the meaning.
        Image(
            painter = painterResource(Res.drawable.ic_account_chevron),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
