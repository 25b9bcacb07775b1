/*
 * Shows a static Contact Us help screen listing the steps to reach the in-app Help Center. While
 * the account view model reports shimmer loading, a placeholder is shown in place of the content.
 * The scroll position of the content column drives the dashboard toolbar's glass background: on
 * when scrolled away from the top, off at the top. The background is reset to off when the screen
 * leaves composition.
 */
package com.galvara.app.mainScreen.subScreens.account.contactUs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.mainScreen.subScreens.account.ContactUsScreenShimmer
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ContactUsScreenFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute: (String) -> Unit,
) {
    // The key makes this lookup return the AccountVM stored under that key in the current
    // ViewModel store, apart from any unkeyed instance.
    val accountViewModel: AccountVM = koinViewModel(key = "account_contact_us")

    val scrollState = rememberScrollState()
    // derivedStateOf turns the pixel offset into a Boolean, so readers react only when it flips.
    // Scrolling 0 → 40 → 80 changes it once, from false to true, not on every pixel.
    val isScrolled by remember {
        derivedStateOf {
            scrollState.value > 0
        }
    }

    // Toolbar shows a glass background once the content has been scrolled
    LaunchedEffect(isScrolled) {
        // The effect restarts on each flip of isScrolled, so the toolbar gets exactly one call per
        // change.
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // The Unit key runs this once per entry into composition. Resetting on dispose keeps a glass
    // background set here from staying on after navigating away while scrolled.
    DisposableEffect(Unit) {
        onDispose {
            dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
        }
    }

    // The numbers are part of each string, so the order of this list is the order shown on screen.
    val steps = listOf(
        "1. Open the HandyHub app and log in",
        "2. Tap Profile (bottom right)",
        "3. Select Get Help",
        "4. Choose your appointment (tap View All if it is not your latest)",
        "5. Pick the topic and either start a Live Chat or create a Support Ticket"
    )

    // The effects above are registered before this early return. They still apply during loading,
    // when isScrolled is false, and the dispose reset still runs.
    if (accountViewModel.isShimmerLoading) {
        ContactUsScreenShimmer()
        return
    }

    // IME and navigation bar padding keep the content above the keyboard and the system bar. The
    // weighted child below takes whatever height is left.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .background(color = white)
    ) {
        // weight(1f) gives the scrolling column a bounded height. Its scrollState is the same one
        // read by isScrolled.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp)
        ) {
            // These three spacers add status bar height, toolbar height and 5dp. This places the
            // title below the toolbar area when the scroll offset is 0.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(toolBarHeight))
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = "Contact Us",
                modifier = Modifier.fillMaxWidth(),
                color = black,
                textAlign = TextAlign.Start,
                style = TextSize24().bold()
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = "Need a Hand?",
                modifier = Modifier.fillMaxWidth(),
                color = black,
                style = TextSize16().bold()
            )
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = "You will find instant answers and support in the Help Center on your HandyHub app. Whether it is about service charges, booking changes, or our terms, everything you need is just a tap away.",
                modifier = Modifier.fillMaxWidth(),
                color = black,
                style = TextSize14().Regular().copy(lineHeight = 22.sp)
            )
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = "How to reach the Help Center:",
                modifier = Modifier.fillMaxWidth(),
                color = black,
                style = TextSize16().bold()
            )
            Spacer(modifier = Modifier.height(18.dp))
            steps.forEach { step ->
                Text(
                    text = step,
                    modifier = Modifier.fillMaxWidth(),
                    color = black,
                    style = TextSize14().Regular().copy(lineHeight = 22.sp)
                )
                // Every step, the last included, is followed by 20dp. Together with the 30dp
                // spacer after the loop, this leaves 50dp below the final step.
                Spacer(modifier = Modifier.height(20.dp))
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
