package com.galvara.app.common.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.navSelected
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.credit_debit_card
import galvara.composeapp.generated.resources.debit_card_icon
import galvara.composeapp.generated.resources.ic_card_options

private val MethodFill = Color(0xFFF2FEFE)

// Shared shape of the payment method rows, used for clipping and the border.
private lateinit var MethodShape: RoundedCornerShape

@Composable
fun CreditDebitCardMethodRow() {
    // Modifier order matters: clip comes before background so the fill follows the rounded
    // corners, border is drawn over the fill, and padding comes last so it insets only the
    // content, not the fill or border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(MethodShape)
            .background(MethodFill)
            .border(1.dp, navSelected, MethodShape)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description because the label text beside it already names the method.
        Image(
            painter = painterResource(Res.drawable.debit_card_icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp, 22.dp)
        )
        Spacer(Modifier.width(10.dp))
        // The weight takes all leftover width, which pushes the trailing options image to the
        // right edge.
        Text(
            text = stringResource(Res.string.credit_debit_card),
            modifier = Modifier.weight(1f),
            color = black,
            style = bold(TextSize14())
        )
        // Fixed size so the trailing image cannot squeeze the label.
        Image(
            painter = painterResource(Res.drawable.ic_card_options),
            contentDescription = null,
            modifier = Modifier
                .width(72.dp)
                .height(20.dp)
        )
    }
}
