/*
 * Provides pill-shaped Compose buttons that share one rounded shape and bold 16-size text.
 * AppRoundedButton stacks an optional shadow box under a clipped, clickable box that shows either
 * its label or a looping Lottie loader. MainButton is AppRoundedButton with a quarter-opacity
 * yellow shadow. MainButtonTransparent is a separate, simpler button with no shadow and no loading
 * state. ButtonLoadingAnimation reads its animation JSON from bundled resources.
 */
package com.galvara.app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.bold
import com.galvara.app.theme.buttonYellow
import com.galvara.app.theme.buttonYellowShadow
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.ExperimentalResourceApi
import galvara.composeapp.generated.resources.Res

val buttonHeight = 54.dp
val buttonHeight45 = 45.dp
/**
 * The 50 is a corner percentage, so each corner radius is half the shorter side; a 54dp-high
 * button gets 27dp corners and fully round ends.
 */
private val roundedButtonShape = androidx.compose.foundation.shape.RoundedCornerShape(50)

@Composable
fun AppRoundedButton(
    text: String,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(buttonHeight),
    backgroundColor: Color = buttonYellow,
    textColor: Color = white,
    shadowColor: Color = buttonYellowShadow,
    shadowOffsetY: Dp = 4.dp,
    shadowBlur: Dp = 4.dp,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Shadow layer drawn behind the button, shifted down by shadowOffsetY
        if (shadowBlur > 0.dp && shadowColor != Color.Transparent) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .offset(y = shadowOffsetY)
                    .shadow(
                        elevation = shadowBlur,
                        shape = roundedButtonShape,
                        clip = false,
                        ambientColor = shadowColor,
                        spotColor = shadowColor,
                    )
                    .background(shadowColor, roundedButtonShape)
            )
        }
        // remember keeps one interaction source across recompositions; because indication is null,
        // presses show no ripple or other visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // Declared after the shadow box inside the same Box, so it is drawn on top of it.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(roundedButtonShape)
                .background(backgroundColor, roundedButtonShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = !isLoading,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 26dp loader replaces the label entirely, so the button keeps its size but shows
            // no text while loading.
            if (isLoading) {
                ButtonLoadingAnimation(modifier = Modifier.size(26.dp))
            } else {
                Text(
                    text = text,
                    color = textColor,
                    style = bold(TextSize16()),
                )
            }
        }
    }
}

@Composable
fun MainButton(
    heading: String,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(buttonHeight),
    onClick: () -> Unit
) {
    // Text colour, shadow offset and shadow blur keep AppRoundedButton's defaults of white and
    // 4dp.
    AppRoundedButton(
        text = heading,
        modifier = modifier,
        backgroundColor = buttonYellow,
        shadowColor = buttonYellow.copy(alpha = 0.25f),
        onClick = onClick
    )
}

@Composable
fun MainButtonTransparent(
    heading: String,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(buttonHeight45),
    onClick: () -> Unit
) {
    // Unlike AppRoundedButton, this button has no shadow and no isLoading or enabled parameter, so
    // it always accepts clicks; its default height is 45dp rather than 54dp.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier.clip(roundedButtonShape)
            .background(Color.LightGray, roundedButtonShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),

        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = heading,
            color = Color.White,
            style = bold(TextSize16())
        )
    }
}

@OptIn(ExperimentalResourceApi::class)
@Composable
fun ButtonLoadingAnimation(modifier: Modifier = Modifier.size(26.dp)) {
    // The resource is read inside the spec lambda, and its bytes are decoded as UTF-8 before being
    // passed as a JSON string.
    val composition by rememberLottieComposition {
        LottieCompositionSpec.JsonString(
            Res.readBytes("files/lines_circular_loader.json").decodeToString()
        )
    }

    // A null contentDescription marks the loader as decorative for accessibility services.
    Image(
        painter = rememberLottiePainter(
            composition = composition,
            // Loop the animation indefinitely
            iterations = Int.MAX_VALUE
        ),
        contentDescription = null,
        modifier = modifier
    )
}
