package com.galvara.app.common.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.black
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.txtColor2
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.card_verification_notice
import galvara.composeapp.generated.resources.ic_apple_icon
import galvara.composeapp.generated.resources.ic_loop

/**
 * Corner shape for the pay button; the notice builds its own 8.dp shape with the same radius.
 */
private val PayButtonShape = RoundedCornerShape(8.dp)

@Composable
private fun CardVerificationNotice(payAmount: String) {
    // Clip comes before background so the fill follows the rounded corners, and padding comes
    // after so the inset stays inside the filled area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(simpleInputFieldBackground)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Decorative icon; the text beside it carries the message, so it has no content
        // description.
        Image(
            painter = painterResource(Res.drawable.ic_loop),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(10.dp))
        // payAmount is passed unchanged as the string resource's format argument, so callers must
        // supply it ready to display.
        Text(
            text = stringResource(Res.string.card_verification_notice, payAmount),
            color = txtColor2,
            style = TextSize14(),
        )
    }
}

@Composable
private fun ApplePayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Clipping before background keeps the black fill rounded; with the default onClick, tapping
    // does nothing.
    Box(
        modifier = modifier
            .clip(PayButtonShape)
            .background(black)
            .onClicked(onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(Res.drawable.ic_apple_icon),
            contentDescription = null,
            modifier = Modifier.size(width = 55.dp, height = 25.dp),
        )
    }
}
