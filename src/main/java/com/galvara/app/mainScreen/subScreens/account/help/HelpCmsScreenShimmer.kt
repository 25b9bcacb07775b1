/*
 * Draws a loading placeholder for a help content page: a white, full-screen column with a wide
 * title bar and then ten shimmering body lines. Spacers at the top push the placeholder below the
 * status bar and toolbar, so it lines up with where the real content appears.
 */
package com.galvara.app.mainScreen.subScreens.account.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

/**
 * Shared 6 dp corner rounding for every placeholder bar, title and body alike.
 */
private val LineShape = RoundedCornerShape(6.dp)

@Composable
fun HelpCmsScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The status bar inset, the toolbar height and 5 dp add up, so the title bar starts below
        // the toolbar.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(modifier = Modifier.height(toolBarHeight))
        Spacer(modifier = Modifier.height(5.dp))
        ShimmerLine(
            Modifier
                .width(200.dp)
                .height(28.dp),
            LineShape,
        )
        Spacer(Modifier.height(24.dp))

        // Indexes 2, 5 and 8 fall into the else branch, so three of the ten lines take 72% of the
        // width and the rest fill the row.
        repeat(10) { index ->
            // Every third line is shorter to mimic paragraph endings
            val fraction = when (index % 3) {
                0 -> 1f
                1 -> 1f
                else -> 0.72f
            }
            ShimmerLine(
                Modifier
                    .fillMaxWidth(fraction)
                    .height(14.dp),
                LineShape,
            )
            // A 10 dp gap follows each line, including the last one.
            Spacer(Modifier.height(10.dp))
        }
    }
}
