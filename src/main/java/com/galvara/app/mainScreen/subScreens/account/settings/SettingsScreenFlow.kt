/*
 * Draws the account settings page as a scrolling column with a title and one tappable row, and
 * keeps the shared toolbar's glass background in step with the scroll position. SettingsScreenFlow
 * gets an AccountVM under a fixed key and shows a shimmer placeholder while that model's
 * isShimmerLoading flag is set; otherwise it lays out the content with the private SettingsRow
 * builder. The glass flag on dashboardViewModel.toolBarViewModel is state shared with the toolbar:
 * it is set true once the column is scrolled, false when back at the top, and reset to false when
 * the screen leaves composition.
 */
package com.galvara.app.mainScreen.subScreens.account.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel

import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.mainScreen.subScreens.account.SettingsScreenShimmer
import com.galvara.app.theme.black
import com.galvara.app.theme.white
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.bold
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize24

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_account_chevron
import galvara.composeapp.generated.resources.ic_delete_account

private val DividerColor = Color(0xFFF0F2F5)

@Composable
fun SettingsScreenFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute: (String) -> Unit
) {
    // Passing a key makes Koin store this AccountVM under "account_settings", apart from any
    // AccountVM obtained without that key in the same ViewModel store.
    val accountViewModel: AccountVM = koinViewModel(key = "account_settings")

    val scrollState = rememberScrollState()
    // derivedStateOf makes isScrolled change only when the offset crosses zero, so scrolling from
    // 10 px to 200 px does not recompose its readers or restart the effect below; only 0 to 1 and
    // back do.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // Keyed on isScrolled, this effect reruns only on each flip and pushes the new value to the
    // toolbar.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    // Keyed on Unit, this runs once, and onDispose clears the glass background so the toolbar does
    // not keep it after this screen leaves while scrolled.
    DisposableEffect(Unit) {
        onDispose {
            dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
        }
    }

    // The effects above are registered before this early return, so the toolbar reset on dispose
    // still runs even if the screen leaves while the shimmer is showing.
    if (accountViewModel.isShimmerLoading) {
        SettingsScreenShimmer()
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .background(white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this inner column the height left inside the outer one, so
        // verticalScroll works within a bounded height; it drives the same scrollState watched
        // above.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These three spacers keep the title below the status bar and the toolbar height, plus
            // 5 dp, while still letting the content scroll beneath them.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(toolBarHeight))
            Spacer(modifier = Modifier.height(5.dp))

            // Title
            Text(
                text = "Settings",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = black,
                textAlign = TextAlign.Start,
                style = bold(TextSize24()),
            )

            Spacer(modifier = Modifier.height(28.dp))

            // Delete Account
            SettingsRow(
                icon = Res.drawable.ic_delete_account,
                title = "Delete Account",
                onClick = { }
            )

            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

@Composable
private fun SettingsRow(
    icon: DrawableResource,
    title: String,
    onClick: () -> Unit
) {
    // Remembering the interaction source keeps it stable across recompositions; together with
    // indication = null, tapping the row shows no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Using the title as the icon's content description gives screen readers a label for the
        // row, while the trailing chevron below passes null as a decorative image.
        Image(
            painter = painterResource(icon),
            contentDescription = title,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(14.dp))
        // weight(1f) lets the title take all remaining width, which pushes the chevron to the
        // row's right edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = black,
            style = bold(TextSize15())
        )
        Image(
            painter = painterResource(Res.drawable.ic_account_chevron),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            contentScale = ContentScale.Fit
        )
    }
}
