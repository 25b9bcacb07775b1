/*
 * Shows a three-page onboarding carousel: a logo, a swipeable pager of slides, a row of
 * page-indicator dots and one button. A single pager state is shared by the pager, the dots and
 * the button. Swiping or tapping changes currentPage, and on the next recomposition the dots are
 * redrawn to match it. The button moves forward one page at a time through a coroutine. On the
 * last page it stores the intro as completed in shared preferences, then passes the login route to
 * the caller's newRoute callback. IntroSlideContent draws one slide from an IntroSlide carrying
 * image, title and description resources.
 */
package com.galvara.app.authFLow.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.buttonHeight
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.navigationControler.Screen
import com.galvara.app.shared.statusBarStyle.StatusBarIconColor
import com.galvara.app.shared.statusBarStyle.setStatusBarIconColor
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.introDotActive
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.introSubtitle
import com.galvara.app.theme.white

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.bottom_shadow
import galvara.composeapp.generated.resources.intro1
import galvara.composeapp.generated.resources.intro2
import galvara.composeapp.generated.resources.intro3
import galvara.composeapp.generated.resources.intro_desc_1
import galvara.composeapp.generated.resources.intro_desc_2
import galvara.composeapp.generated.resources.intro_desc_3
import galvara.composeapp.generated.resources.intro_title_1
import galvara.composeapp.generated.resources.intro_title_2
import galvara.composeapp.generated.resources.intro_title_3
import galvara.composeapp.generated.resources.logo_blue
import galvara.composeapp.generated.resources.next

@Composable
fun IntroScreenFlow(
    newRoute: (String) -> Unit,
) {
    // Resolved from Koin, and used only in the button's last-page branch to record completion.
    val sharedPreferenceManager = koinInject<SharedPreferenceManager>()

    // The list order is the page order, and its size drives both the pager's page count and the
    // number of dots.
    val slides = listOf(
        IntroSlide(Res.drawable.intro1, Res.string.intro_title_1, Res.string.intro_desc_1),
        IntroSlide(Res.drawable.intro2, Res.string.intro_title_2, Res.string.intro_desc_2),
        IntroSlide(Res.drawable.intro3, Res.string.intro_title_3, Res.string.intro_desc_3)
    )

    // The pageCount lambda reads slides.size, so the pager has three pages (0 to 2). The state is
    // remembered across recompositions, so the current page is kept.
    val pagerState = rememberPagerState(pageCount = { slides.size })
    // Needed because animateScrollToPage is a suspend function and the button's onClick is a plain
    // callback, not a coroutine.
    val coroutineScope = rememberCoroutineScope()
    // Dark icons keep the status bar readable against the white background set below.
    setStatusBarIconColor(StatusBarIconColor.Dark)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Image(
            painter = painterResource(Res.drawable.logo_blue),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp)
                .height(72.dp),
            contentScale = ContentScale.Fit
        )

        // weight(1f) gives the pager all the height left over after the logo, the dot row and the
        // button are measured.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) { page ->
            IntroSlideContent(slides[page])
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One dot per slide. The dot whose index equals currentPage is drawn at 8dp in the
            // active colour; the others are 7dp. For example, on page 1 the middle dot is the
            // active one.
            slides.forEachIndexed { index, _ ->
                val active = pagerState.currentPage == index
                Box(
                    modifier = Modifier
                        .size(if (active) 8.dp else 7.dp)
                        .clip(CircleShape)
                        .background(if (active) introDotActive else introDotInactive)
                )
            }
        }

        AppRoundedButton(
            text = stringResource(Res.string.next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                .height(buttonHeight),
            onClick = {
                // Go to the next slide, or finish the intro on the last one
                if (pagerState.currentPage < slides.lastIndex) {
                    // Example: on page 0, lastIndex is 2, so the pager animates to page 1. Once on
                    // page 2 the condition fails and the else branch runs instead.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                } else {
                    // The flag is written before navigation, so it is already persisted when the
                    // login route is requested.
                    sharedPreferenceManager.setIntroCompleted(true)
                    newRoute(Screen.LoginScreenFlow.route)
                }
            }
        )
    }
}

@Composable
private fun IntroSlideContent(slide: IntroSlide) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Takes the height left above the title and description, and anchors its children to the
        // bottom centre.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                painter = painterResource(slide.image),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            // Drawn after the slide image, so it sits on top of the bottom 140dp of that image.
            // Crop makes it fill the full width.
            Image(
                painter = painterResource(Res.drawable.bottom_shadow),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.Crop
            )
        }

        // offset moves only where the text is drawn, not its layout slot. The title is pulled 30dp
        // up into the shadow area while the space below it stays reserved.
        Text(
            text = stringResource(slide.title),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .offset(y = (-30).dp),
            color = black,
            textAlign = TextAlign.Center,
            style = bold(TextSize24())
        )

        // Shifted up 20dp, 10dp less than the title, so the visible gap between title and
        // description grows by 10dp.
        Text(
            text = stringResource(slide.description),
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .offset(y = (-20).dp),
            color = introSubtitle,
            textAlign = TextAlign.Center,
            style = TextSize14()
        )

        // Adds 8dp at the bottom of the page, below the shifted description.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
