/*
 * Shows a help page fetched by slug. HelpCmsScreen asks CmsViewModel to load the page and shows a
 * shimmer while isLoading is true. Once loaded, it renders the title and an HTML description
 * inside a scrolling column. The scroll position drives the dashboard toolbar's glass background:
 * it turns on once content leaves the top and turns off again when the screen leaves composition.
 * HelpCmsHtmlText converts the description HTML into styled text with colored links.
 */
package com.galvara.app.mainScreen.subScreens.account.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvara.app.mainScreen.DashboardViewModel
import be.digitalia.compose.htmlconverter.HtmlStyle
import be.digitalia.compose.htmlconverter.htmlToAnnotatedString
import com.galvara.app.theme.black
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.bold
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun HelpCmsScreen(
    cmsSlug: String,
    dashboardViewModel: DashboardViewModel
) {
    val cmsViewModel = koinViewModel<CmsViewModel>()
    val scrollState = rememberScrollState()
    // derivedStateOf makes isScrolled change only when the offset crosses zero, so readers react
    // at that boundary and not on every scrolled pixel; scrolling 0, 1, 40 flips it once, to true.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Keyed on cmsSlug, so the page is fetched again only when the slug changes, not on every
    // recomposition.
    LaunchedEffect(cmsSlug) {
        cmsViewModel.loadCmsPage(cmsSlug)
    }

    // Restarts each time isScrolled flips and pushes the new value to the shared toolbar state.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // Reset the toolbar glass effect when leaving the screen
    DisposableEffect(Unit) {
        onDispose {
            dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
        }
    }

    // The effects above are declared before this early return, so they stay active in both the
    // loading and loaded states.
    if (cmsViewModel.isLoading) {
        HelpCmsScreenShimmer()
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .background(color = white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the scrolling column whatever height remains inside the padded outer
        // column.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These spacers reserve room for the status bar and the toolbar height, so the title
            // starts below them.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(toolBarHeight))

            Spacer(modifier = Modifier.height(5.dp))

            // Falls back to "Help" when the title is empty or whitespace only.
            Text(
                text = cmsViewModel.pageTitle.ifBlank { "Help" },
                color = black,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = TextSize24().bold()
            )

            Spacer(modifier = Modifier.height(24.dp))

            // A blank description skips the HTML conversion and its Text entirely.
            if (cmsViewModel.pageDescription.isNotBlank()) {
                HelpCmsHtmlText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    html = cmsViewModel.pageDescription,
                    style = TextSize14()
                )
            }

            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

@Composable
private fun HelpCmsHtmlText(
    modifier: Modifier,
    html: String,
    style: TextStyle
) {
    // Keyed on html, so the conversion runs once per distinct string rather than on every
    // recomposition.
    val convertedText = remember(html) {
        // Links in the converted text are colored txtColor2.
        htmlToAnnotatedString(
            html = html,
            style = HtmlStyle(
                TextLinkStyles(
                    style = SpanStyle(color = txtColor2)
                ),
                0.sp,
                true
            )
        )
    }
    // lineHeight 22.sp is applied here on top of the style passed in by the caller.
    Text(
        text = convertedText,
        modifier = modifier,
        style = style,
        color = black,
        lineHeight = 22.sp
    )
}
