package com.galvara.app.common.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import galvara.composeapp.generated.resources.apple_pay
import galvara.composeapp.generated.resources.google_pay
import galvara.composeapp.generated.resources.gpay
import galvara.composeapp.generated.resources.ic_apple_pay

private val MethodFill = Color(0xFFF2FEFE)
/**
 * Both rows use this for clip and border, so the fill and outline corners line up.
 */
private val MethodShape = RoundedCornerShape(12.dp)

/** Static row showing Apple Pay as the payment method. */
@Composable
fun ApplePayMethodRow() {
    // Order matters: clip comes before background so the fill follows the rounded corners, and
    // padding comes last so it insets only the icon and label, not the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(MethodShape)
            .background(MethodFill)
            .border(1.dp, navSelected, MethodShape)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is hidden from accessibility because the label beside it already names the
        // method.
        Image(painter = painterResource(Res.drawable.ic_apple_pay), contentDescription = null)
        Spacer(Modifier.width(10.dp))
        Text(text = stringResource(Res.string.apple_pay), style = TextSize14().bold(), color = black)
    }
}

/** Static row showing Google Pay as the payment method. */
@Composable
fun GooglePayMethodRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(MethodShape)
            .background(MethodFill)
            .border(1.dp, navSelected, MethodShape)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike the Apple Pay icon, which keeps its intrinsic size, this one is fixed at 36 by 24
        // dp.
        Image(painter = painterResource(Res.drawable.gpay), contentDescription = null, modifier = Modifier.width(36.dp).height(24.dp))
        Spacer(Modifier.width(10.dp))
        Text(text = stringResource(Res.string.google_pay), style = TextSize14().bold(), color = black)
    }
}
