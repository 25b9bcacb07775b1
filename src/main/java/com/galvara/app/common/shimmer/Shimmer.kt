/*
 * Draws shimmering loading placeholders. ShimmerBox clips itself to a shape and fills it with a
 * horizontal three-stop gradient whose bright middle slides left to right on an endlessly
 * restarting animation. ShimmerLine is the same box with fully rounded ends.
 */
package com.galvara.app.common.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The outer stops of the gradient; because it sits at both ends, this colour also fills everything
 * outside the moving band.
 */
private val ShimmerBase = Color(0xFFE9EDF2)
private val ShimmerHighlight = Color(0xFFF7F9FB)

/** A loading placeholder of the given size and shape, swept by a moving highlight. */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(8.dp)) {
    // x moves linearly from -400 to 1200 in 1200 ms, then jumps back; at 600 ms it is -400 + 1600
    // × 0.5 = 400, so the band spans 400 to 800 px.
    val x by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -400f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerX"
    )
    // Clipping comes before background so the gradient is cut to the shape.
    Box(
        modifier
            .clip(shape)
            .background(
                Brush.linearGradient(
                    listOf(ShimmerBase, ShimmerHighlight, ShimmerBase),
                    start = Offset(x, 0f),
                    end = Offset(x + 400f, 0f)
                )
            )
    )
}

/** A text-line placeholder: a [ShimmerBox] with rounded ends. */
@Composable
fun ShimmerLine(modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(50)) =
    ShimmerBox(modifier, shape)
