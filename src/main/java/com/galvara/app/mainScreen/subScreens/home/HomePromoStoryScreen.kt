/*
 * Plays a looping full-screen promo story made of three video segments, with controls and a
 * promotional card on top. Three remembered states hold the screen's data: mute flag, current
 * segment index and its playback fraction. The video player writes progress and signals the end of
 * each clip. goToNextSegment moves the index and resets progress, and the progress bar reads both
 * values. Taps on the progress row or the middle area also call goToNextSegment. The close and
 * View actions only pass route strings to newRoute, so the caller performs the navigation.
 */
package com.galvara.app.mainScreen.subScreens.home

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.VolumeOff
import androidx.compose.material.icons.outlined.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.shared.video.PromoStoryVideoPlayer
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.black
import com.galvara.app.theme.black33
import com.galvara.app.theme.bold
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.promo_story_price
import galvara.composeapp.generated.resources.promo_story_tagline
import galvara.composeapp.generated.resources.promo_story_title
import galvara.composeapp.generated.resources.promo_story_view

/**
 * Gradient coordinates are in pixels. Shading is 35% black at the very top and fades to
 * transparent by 400px, and the transparent end colour continues below that.
 */
private val StoryScrimTop = Brush.verticalGradient(
    colors = listOf(Color.Black.copy(alpha = 0.35f), Color.Transparent),
    startY = 0f,
    endY = 400f,
)

/**
 * The fade runs from transparent at 0px to 45% black at 600px. The end colour is clamped past
 * endY, so every pixel below 600px carries the full 45% black.
 */
private val StoryScrimBottom = Brush.verticalGradient(
    colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.45f)),
    startY = 0f,
    endY = 600f,
)

/**
 * Card background is 92% opaque, so the video shows faintly through it.
 */
private val BottomCardBg = Color.White.copy(alpha = 0.92f)

// Auto-playing segments shown in order. Reaching the last one loops back to the first.
private val promoStoryVideos = listOf(
    "files/promo_story.mp4",
    "files/promo_video_story2.mp4",
    "files/promo_story3.mp4",
)

/**
 * Full-screen promo story. [newRoute] receives the route to navigate to, e.g.
 * [DashboardSubScreen.POPBackStack] to close this screen.
 */
@Composable
fun HomePromoStoryScreen(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    // These states are remembered without keys, so they survive recomposition but reset to muted
    // off, segment 0 and empty progress whenever the screen re-enters composition.
    val isMuted = remember { mutableStateOf(false) }
    val progress = remember { mutableFloatStateOf(0f) }
    val activeSegment = remember { mutableIntStateOf(0) }
    val segmentCount = promoStoryVideos.size

    // Advances with wraparound. With three videos the lastIndex is 2, so the index goes 0→1, 1→2,
    // 2→0.
    fun goToNextSegment() {
        activeSegment.intValue = if (activeSegment.intValue < promoStoryVideos.lastIndex) {
            activeSegment.intValue + 1
        } else {
            0
        }
        // Clears progress so the new segment's slice starts empty. Without this it would show the
        // previous clip's fraction until the player's first onProgress callback.
        progress.floatValue = 0f
    }

    // Box children are drawn in declaration order, so the video sits at the bottom, the two scrims
    // above it and the control column on top.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        // Video fills the entire screen behind/between all overlays.
        PromoStoryVideoPlayer(
            resourcePath = promoStoryVideos[activeSegment.intValue],
            modifier = Modifier.fillMaxSize(),
            isMuted = isMuted.value,
            isPlaying = true,
            onProgress = { progress.floatValue = it },
            onPlaybackEnded = { goToNextSegment() },
        )

        // readability gradients over the top & bottom of the video
        Box(Modifier.fillMaxSize().background(StoryScrimTop))
        // Both scrims fill the whole screen and stack, so their darkening adds up.
        Box(Modifier.fillMaxSize().background(StoryScrimBottom))

        // Only the controls are inset from the system bars, and the video and scrims still reach
        // the screen edges. zIndex(1f) keeps this column above its siblings.
        Column(
            modifier = Modifier.fillMaxSize().zIndex(1f).statusBarsPadding().navigationBarsPadding(),
        ) {
            // ----- top bar: close (left) + mute (right) -----
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Emits the pop-back route rather than navigating directly. The owner of newRoute
                // decides how to leave the screen.
                IconButton(
                    onClick = { newRoute(DashboardSubScreen.POPBackStack.route) },
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = white,
                    )
                }
                // Weighted spacer takes all free width and pushes the mute button to the right
                // edge.
                Spacer(Modifier.weight(1f))
                // Flipping isMuted recomposes the screen, so the player receives the new isMuted
                // value and the icon switches between VolumeOff and VolumeUp in the same pass.
                IconButton(
                    onClick = { isMuted.value = !isMuted.value },
                ) {
                    Icon(
                        imageVector = if (isMuted.value) Icons.Outlined.VolumeOff
                        else Icons.Outlined.VolumeUp,
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = white,
                    )
                }
            }

            // ----- segmented progress (below header) -----
            StoryProgressRow(
                segmentCount = segmentCount,
                activeSegment = activeSegment.intValue,
                activeProgress = progress.floatValue,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .onClicked { goToNextSegment() },
            )

            // middle area (tapping forwards to the next segment)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .onClicked { goToNextSegment() },
            )

            // ----- bottom card -----
            PromoStoryBottomCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                onViewClick = {
                    newRoute(DashboardSubScreen.SaloonDetailScreenFlow.route)
                },
            )
        }
    }
}

/**
 * One thin segment per video: a thin horizontal line split into equal slices; finished
 * segments are full, the active one fills with [activeProgress].
 */
@Composable
private fun StoryProgressRow(
    segmentCount: Int,
    activeSegment: Int,
    activeProgress: Float,
    modifier: Modifier = Modifier,
) {
    // Each slice has weight 1f, so the slices share the row width equally after the 4dp gaps. For
    // example, three slices leave two gaps of 8dp in total.
    Row(
        modifier = modifier.height(3.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Slice state comes from its index compared with activeSegment. If activeSegment is 1 and
        // activeProgress is 0.4, slice 0 is full (1f), slice 1 is 40% filled and slice 2 is empty
        // (0f).
        for (i in 0 until segmentCount) {
            val fillFraction = when {
                i < activeSegment -> 1f
                // activeProgress is used directly as the width fraction, so it is expected to be
                // between 0 and 1 as reported by the player.
                i == activeSegment -> activeProgress
                else -> 0f
            }
            // The outer box is the 35%-white track, clipped to rounded ends. The inner box draws
            // the navSelected fill at fillFraction of the track width and inherits the rounded
            // clip.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(3.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White.copy(alpha = 0.35f)),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fillFraction)
                        .height(3.dp)
                        .background(navSelected),
                )
            }
        }
    }
}

/**
 * Draws the promo card: title, price and a starred tagline on the left, with a pill-shaped View
 * button on the right that calls onViewClick.
 */
@Composable
private fun PromoStoryBottomCard(
    modifier: Modifier = Modifier,
    onViewClick: () -> Unit,
) {
    // Clip comes before background so the fill is rounded. Padding comes after background so the
    // inset sits inside the coloured area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(BottomCardBg)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes only the width left over beside the button, so a long title or
        // tagline is cut off with an ellipsis instead of pushing the button out of view.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(Res.string.promo_story_title),
                color = black,
                style = bold(TextSize16()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(4.dp))
            // The price has no maxLines limit, so unlike the title and tagline it may wrap onto
            // extra lines.
            Text(
                text = stringResource(Res.string.promo_story_price),
                color = black33,
                style = Regular(TextSize14()),
            )
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The star is tinted with a literal colour rather than a theme colour.
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFFFFC853),
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(Res.string.promo_story_tagline),
                    color = black33,
                    style = Regular(TextSize12()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // onClicked comes before padding in the chain, so it covers the whole padded pill, and
        // clip comes earlier so the pressed area matches the rounded shape.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(navSelected)
                .onClicked(onViewClick)
                .padding(horizontal = 28.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(Res.string.promo_story_view),
                color = white,
                style = bold(TextSize14()),
            )
        }
    }
}
