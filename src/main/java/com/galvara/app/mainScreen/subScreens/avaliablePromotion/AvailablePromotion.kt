/*
 * Composes the checkout's promotion picker: a header, a card for the voucher applied now, and one
 * card per offer, all in one vertically scrolling column. Every label and value comes from string
 * resources, so the screen's content is fixed and does not come from the view model. The scroll
 * position drives the shared toolbar's glass background: it turns on once the column scrolls away
 * from the top and is forced off again when the screen leaves composition. Any Apply button sets
 * promotionApplied on the dashboard view model and then passes the pop-back-stack route to
 * newRoute, in that order.
 */
package com.galvara.app.mainScreen.subScreens.avaliablePromotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.apply
import galvara.composeapp.generated.resources.apply_voucher_or_wallet
import galvara.composeapp.generated.resources.available_promotions
import galvara.composeapp.generated.resources.expire
import galvara.composeapp.generated.resources.expire_today
import galvara.composeapp.generated.resources.expires_in_2_days
import galvara.composeapp.generated.resources.get_150_off
import galvara.composeapp.generated.resources.ic_tag_ioc
import galvara.composeapp.generated.resources.offer_first_3_bookings
import galvara.composeapp.generated.resources.voucher_code
import galvara.composeapp.generated.resources.voucher_code_value
import galvara.composeapp.generated.resources.voucher_off_badge

/**
 * Display data for one offer card. When expiryBold is null the card shows only expiry; otherwise
 * expiryBold follows it after ": " in bold.
 */
private data class AvailablePromotion(
    val title: String,
    val image: DrawableResource,
    val expiry: String,
    val expiryBold: String? = null,
)

/**
 * The voucher row and the offer cards both clip and border with this shape, so their outlines and
 * clipped corners line up.
 */
private val CardShape = RoundedCornerShape(12.dp)
/**
 * Background of the voucher's discount badge, paired with BadgeText below for its text color.
 */
private val BadgeBg = Color(0xFFE0F3E8)
private val BadgeText = Color(0xFF49955F)

/**
 * The checkout's voucher choice: the voucher applied now and the promotions on offer. Applying one
 * returns to the checkout.
 */
@Composable
fun AvailablePromotionsScreen(dashboardViewModel: DashboardViewModel, newRoute: (String) -> Unit) {
    /**
     * Built inside composition because stringResource is a composable call, so the list is rebuilt
     * on each recomposition. Both offers use the same tag icon; only the second has a bold expiry
     * part.
     */
    val promotions = listOf(
        AvailablePromotion(
            title = stringResource(Res.string.offer_first_3_bookings),
            image = Res.drawable.ic_tag_ioc,
            expiry = stringResource(Res.string.expires_in_2_days),
        ),
        AvailablePromotion(
            title = stringResource(Res.string.get_150_off),
            image = Res.drawable.ic_tag_ioc,
            expiry = stringResource(Res.string.expire),
            expiryBold = stringResource(Res.string.expire_today),
        ),
    )

    val scrollState = rememberScrollState()
    /**
     * derivedStateOf makes readers react only when the Boolean flips, not on every pixel of
     * scroll. For example, scroll values 0, 5 and 40 change it once, from false to true.
     */
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    /**
     * Restarts only when isScrolled changes. On first composition it runs with false, which
     * switches the glass background off.
     */
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }
    /**
     * Keyed on Unit, so it is set up once. Its onDispose clears the glass background, so leaving
     * the screen while scrolled does not leave the toolbar glassy.
     */
    DisposableEffect(Unit) {
        onDispose { dashboardViewModel.toolBarViewModel.setShowGlassBackground(false) }
    }

    /**
     * The horizontal padding comes after verticalScroll, so it applies to the scrolled content.
     * The navigation bar inset sits outside the scroll, so the column's bottom edge stays above
     * the system bar.
     */
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp)
    ) {
        // This spacer and the two below reserve the status bar inset plus 10 dp plus toolBarHeight
        // at the top. Because they sit inside the scrolled column, that space scrolls away with
        // the content.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(Modifier.height(10.dp))
        Spacer(Modifier.height(toolBarHeight))
        Text(
            text = stringResource(Res.string.available_promotions),
            modifier = Modifier.padding(top = 18.dp),
            color = black,
            style = bold(TextSize24())
        )
        Spacer(Modifier.height(8.dp))
        Text(text = stringResource(Res.string.apply_voucher_or_wallet), color = navUnselected, style = TextSize14())
        Spacer(Modifier.height(20.dp))
        // The voucher the checkout has applied now.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CardShape)
                .border(1.dp, navSelected, CardShape)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives this column all the width the badge does not need, so the badge keeps
            // its natural size at the right end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(Res.string.voucher_code), color = navUnselected, style = TextSize12())
                Spacer(Modifier.height(4.dp))
                Text(text = stringResource(Res.string.voucher_code_value), color = black, style = bold(TextSize15()))
            }
            // The background comes before the padding, so the rounded tint also covers the 8 by 4
            // dp of space around the text.
            Text(
                text = stringResource(Res.string.voucher_off_badge),
                modifier = Modifier
                    .background(BadgeBg, RoundedCornerShape(6.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = BadgeText,
                style = Medium(TextSize12())
            )
        }
        Spacer(Modifier.height(16.dp))
        // Every card gets the same lambda, so Apply behaves the same whichever offer is tapped.
        // The 12 dp spacer follows every card, the last one included.
        promotions.forEach { promotion ->
            AvailablePromotionCard(
                promotion = promotion,
                onApply = {
                    dashboardViewModel.promotionApplied = true
                    newRoute(DashboardSubScreen.POPBackStack.route)
                }
            )
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Lays out one offer as a 44 dp icon, a text column that takes the remaining width, and a fixed 80
 * by 36 dp Apply button.
 */
@Composable
private fun AvailablePromotionCard(promotion: AvailablePromotion, onApply: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CardShape)
            .border(1.dp, borderColor, CardShape)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(promotion.image), null, Modifier.size(44.dp))
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = promotion.title, color = black, style = bold(TextSize14()))
            Spacer(Modifier.height(6.dp))
            // With expiry "A" and expiryBold "B" this builds "A: B", with only "B" bold. With
            // expiryBold null it is just "A", with no separator.
            Text(
                text = buildAnnotatedString {
                    append(promotion.expiry)
                    promotion.expiryBold?.let {
                        append(": ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(it) }
                    }
                },
                color = navUnselected,
                style = TextSize12()
            )
        }
        Spacer(Modifier.width(8.dp))
        // The click goes straight to onApply. The card keeps no state of its own, and the caller
        // decides what applying means.
        AppRoundedButton(
            stringResource(Res.string.apply),
            Modifier.width(80.dp).height(36.dp),
            onClick = onApply
        )
    }
}
