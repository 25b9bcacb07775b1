package com.galvara.app.common.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.theme.bold
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.black
import com.galvara.app.theme.navUnselected
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.pay
import galvara.composeapp.generated.resources.total

// Colour of the thin line separating the bottom bar from the content above it.
private val DividerColor = Color(0xFF0000001A)

/**
 * Bottom bar for payment screens showing the total and a single pay action. payAmount is shown
 * exactly as passed, with no formatting here. onNextClick defaults to a no-op, so the button does
 * nothing unless a handler is supplied.
 */
@Composable
fun PaymentBottomBar(
    payAmount: String,
    showApplePay: Boolean,
    onNextClick: () -> Unit = {}
) {
    // navigationBarsPadding keeps the bar above the system navigation bar rather than drawing
    // underneath it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Soft shadow fading in above the bar
        Box(
            Modifier
                .fillMaxWidth()
                .height(6.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0x1A000000)
                        )
                    )
                )
        )
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(DividerColor)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the total column all the width left after the fixed-width button,
            // pushing the button to the right edge.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(Res.string.total),
                    color = navUnselected,
                    style = TextSize12()
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = payAmount,
                    color = black,
                    style = bold(TextSize20())
                )
            }

            // Both branches use the same 188x54 dp size and the same callback, so switching
            // between them leaves the layout and behaviour unchanged apart from the button itself.
            if (showApplePay) {
                ApplePayButton(
                    modifier = Modifier
                        .width(188.dp)
                        .height(54.dp),
                    onClick = onNextClick
                )
            } else {
                AppRoundedButton(
                    text = stringResource(Res.string.pay),
                    modifier = Modifier
                        .width(188.dp)
                        .height(54.dp),
                    onClick = onNextClick
                )
            }
        }
    }
}
