/*
 * Draws one fixed-size credit package card with a title, an earn badge, the pay and get amounts
 * and a pay button. Only the title and the button's click come from the caller; every other text
 * is a fixed string resource, so cards differ only in their title.
 */
package com.galvara.app.mainScreen.subScreens.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.earn_18_more
import galvara.composeapp.generated.resources.get
import galvara.composeapp.generated.resources.ghc_250
import galvara.composeapp.generated.resources.ic_earn_new
import galvara.composeapp.generated.resources.package_basic
import galvara.composeapp.generated.resources.pay
import galvara.composeapp.generated.resources.promo_amount_150

/**
 * Background of the card; EarnBadge below fills the badge behind the earn text.
 */
private val PackageCardColor = Color(0xFFD9F6FE)
private val EarnBadge = Color(0xFFFF6B00)
/**
 * Corner shape of the card's clip; the badge uses its own 6 dp corners.
 */
private val CardShape = RoundedCornerShape(16.dp)

/**
 * One credit package card of the horizontal package rows (wallet home and credit packages), the
 * 145 × 270 dp card their shimmers show. A null [title] shows the basic package.
 */
@Composable
fun HorizontalRowItem(title: String?, onPayNowClick: () -> Unit) {
    // Clip comes before background, so the colour fills only the rounded outline, and the inner 12
    // dp padding insets the content.
    Column(
        modifier = Modifier
            .width(145.dp)
            .height(270.dp)
            .clip(CardShape)
            .background(PackageCardColor)
            .padding(12.dp)
    ) {
        Text(text = title ?: stringResource(Res.string.package_basic), color = black, style = bold(TextSize15()))
        Spacer(Modifier.height(10.dp))
        // The badge is fixed at 24 dp high, and its width fits the icon, gap and text inside 8 dp
        // side padding.
        Row(
            modifier = Modifier
                .height(24.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(EarnBadge)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(Res.drawable.ic_earn_new), null, Modifier.size(12.dp))
            Spacer(Modifier.width(4.dp))
            Text(text = stringResource(Res.string.earn_18_more), color = white, style = Medium(TextSize12()))
        }
        // The weight pushes the amounts and the button to the bottom of the fixed-height card.
        Spacer(Modifier.weight(1f))
        // These amounts are fixed resources that do not change with title, so a card with a custom
        // title still shows the same figures.
        Text(text = stringResource(Res.string.pay), color = navUnselected, style = TextSize12())
        Text(text = stringResource(Res.string.promo_amount_150), color = black, style = bold(TextSize18()))
        Spacer(Modifier.height(10.dp))
        Text(text = stringResource(Res.string.get), color = navUnselected, style = TextSize12())
        Text(text = stringResource(Res.string.ghc_250), color = black, style = bold(TextSize18()))
        Spacer(Modifier.height(14.dp))
        // The button reuses the pay string shown as the label above; a tap only calls
        // onPayNowClick and passes no package value.
        AppRoundedButton(
            stringResource(Res.string.pay),
            Modifier.fillMaxWidth().height(40.dp),
            onClick = onPayNowClick
        )
    }
}
