/*
 * Wraps content in a full-width box and, when the token is positive, layers a single-play Lottie
 * animation above the content's top edge. The overlay box matches the parent's size and is aligned
 * top-center, then shifted up by its own height. Keying on the token resets the inner animation's
 * remembered state, so each new token value replays it. The inner composable parses bundled JSON,
 * plays it once and stops drawing when it reaches the end.
 */
package com.galvara.app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import io.github.alexzhirkevich.compottie.animateLottieCompositionAsState
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import kotlin.text.decodeToString
import galvara.composeapp.generated.resources.Res

/**
 * Serves as both the layer's height and its upward offset, so the layer's bottom edge lands
 * exactly on the content's top edge.
 */
private val BottomAnimHeight = 120.dp

/**
 * One-shot **appear** animation for [content] (e.g. bottom navigation bar).
 * The **Lottie** layer is drawn just above the top edge of the content.
 */
@Composable
fun BottomFooterAppearOverlay(
    /** Changing it replays the overlay; nothing is shown while it is 0 or less. */
    playToken: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier.fillMaxWidth()) {
        content()
        if (playToken > 0) {
            Box(Modifier.matchParentSize()) {
                // A new token value creates fresh state, so finished starts false again and
                // playback restarts.
                key(playToken) {
                    BottomFooterAppearAnimation(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .offset(y = -BottomAnimHeight),
                    )
                }
            }
        }
    }
}

@Composable
private fun BottomFooterAppearAnimation(modifier: Modifier = Modifier) {
    // Once true, playback stops and the early return below removes the image.
    var finished by remember { mutableStateOf(false) }

    val composition by rememberLottieComposition {
        LottieCompositionSpec.JsonString(
            Res.readBytes("files/bottom_anim.json").decodeToString(),
        )
    }

    val animState = animateLottieCompositionAsState(
        composition = composition,
        isPlaying = !finished,
        restartOnPlay = true,
        iterations = 1,
    )

    // The null check keeps the flag from being set before the JSON composition has loaded.
    LaunchedEffect(animState.isAtEnd, animState.progress, composition) {
        if (composition != null && animState.isAtEnd) finished = true
    }

    if (finished) return

    val painter = rememberLottiePainter(
        composition = composition,
        progress = { animState.progress },
    )

    // The width follows the parent, while the height stays fixed at 120 dp.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .height(BottomAnimHeight),
        contentScale = ContentScale.FillWidth,
    )
}
