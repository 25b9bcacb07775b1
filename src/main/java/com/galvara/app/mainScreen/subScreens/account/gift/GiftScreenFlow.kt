/*
 * Lets a user pick a gift card amount, optionally attach a message, and move on to payment.
 * GiftScreenFlow keeps all screen state in remembered Compose state and hands callbacks to private
 * composables that only draw and report clicks. The amount goes from AmountField or a preset chip
 * into one digits-only string, which the chips, the preview card and the total bar all read.
 * Adding a message through the bottom sheet reveals the preview and a total bar whose Next button
 * calls newRoute only for a positive amount. The scroll position drives the dashboard toolbar, and
 * overlapUp lets the info card straddle the header's lower edge.
 */
package com.galvara.app.mainScreen.subScreens.account.gift

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvara.app.common.AmountField
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.bottomSheets.GiftCardLearnMoreBottomSheet
import com.galvara.app.common.bottomSheets.GiftMessageBottomSheet
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.mainScreen.subScreens.account.GiftScreenShimmer
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.bold
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.black
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.currencySelectedBg
import com.galvara.app.theme.giftCardBg
import com.galvara.app.theme.giftTopColor
import com.galvara.app.theme.homeTextWelcomeClr
import com.galvara.app.theme.learnMoreBoxClr
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.splashBackground
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.gift_box_img
import galvara.composeapp.generated.resources.gift_card_bg
import galvara.composeapp.generated.resources.learn_more_ic

/**
 * Used only in the preset chip labels. The preview card and the total bar spell the same prefix
 * inline.
 */
private const val CURRENCY = "GH₵"
/**
 * Typed input is cut to this many digits, so the largest amount is 999999, which always fits the
 * Int parse below.
 */
private const val MAX_AMOUNT_DIGITS = 6
/**
 * Each preset becomes one equal-width chip, and tapping it sets amount to that number's exact
 * decimal string.
 */
private val PresetAmounts = listOf(50, 100, 150)
/**
 * The header gets this much extra bottom space, and the info card is then pulled up by the same
 * amount so it overlaps the header background.
 */
private val HeaderOverlap: Dp = 105.dp
/**
 * With the header spacer at TitleToCardGap + HeaderOverlap (19 + 105 = 124dp) and the card pulled
 * up 105dp, the card's top ends up 19dp below the title.
 */
private val TitleToCardGap: Dp = 19.dp

/**
 * Hosts the gift flow inside the dashboard. It reads the account loading flag, reports scroll
 * state to the toolbar, keeps amount and message state, and navigates to the payment route through
 * newRoute.
 */
@Composable
fun GiftScreenFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute: (String) -> Unit,
) {

    // The key asks Koin for a separate AccountVM instance in this store owner, so it is not the
    // instance obtained under a different key.
    val accountViewModel: AccountVM = koinViewModel(key = "account_gift")
    val scrollState = rememberScrollState()
    // derivedStateOf reports a change only when the offset crosses zero. Readers are not
    // recomposed on every scrolled pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }


    // Keyed on the boolean, so the toolbar setter runs once at entry and then only when the screen
    // flips between top and scrolled.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // DisposableEffect needs a DisposableEffectResult, so GiftScreenFlowDisposable must return an
    // onDispose handler. With the Unit key it is set up once and disposed when this screen leaves
    // composition.
    DisposableEffect(Unit) { GiftScreenFlowDisposable(dashboardViewModel) }


    var amount by remember { mutableStateOf("") } // source of truth: digits only
    // Held as a MutableState object rather than a delegate. The sheet reads and writes it through
    // .value.
    val giftMessage = remember { mutableStateOf("") }

    // Controls the preview card and the whole bottom total bar together. Both stay hidden until a
    // message is added.
    var giftMessageAdded by remember { mutableStateOf(false) }
    var showGiftMessageSheet by remember { mutableStateOf(false) }
    var showGiftLearnMoreSheet by remember { mutableStateOf(false) }

    // An empty amount, which is what an all-zero entry becomes after trimming, parses to null and
    // so counts as 0.
    val amountInt = amount.toIntOrNull() ?: 0
    val isNextEnabled = amountInt > 0

    // All state is remembered before this early return, so the typed amount and message survive
    // while the shimmer shows.
    if (accountViewModel.isShimmerLoading) {
        GiftScreenShimmer()
        return
    }




    // imePadding lifts the whole column, total bar included, above the keyboard.
    // navigationBarsPadding keeps the bar clear of the system navigation area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .background(white)
    ) {
        // weight(1f) gives the scrolling part whatever height is left after the total bar, so the
        // bar stays pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            // The colored header runs edge to edge behind the status bar and toolbar, so its
            // content must start below both.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(giftTopColor)
                    .padding(horizontal = 20.dp),
            ) {
                // These spacers push the title below the status bar inset and the toolbar height,
                // because the header itself draws under both.
                Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                Spacer(Modifier.height(toolBarHeight))
                Spacer(Modifier.height(5.dp))
                Text(
                    text = "Send a Gift Card",
                    modifier = Modifier.fillMaxWidth(),
                    color = white,
                    textAlign = TextAlign.Start,
                    style = bold(TextSize24())
                )

                // The header's bottom region that the info card is pulled over. If this is smaller
                // than HeaderOverlap, the card reaches into the title.
                Spacer(Modifier.height(TitleToCardGap + HeaderOverlap))

            }

            // overlapUp runs before the padding, so it measures the padded card, moves it up by
            // HeaderOverlap and reports a height reduced by the same amount. The next section
            // therefore starts right under the card's visible bottom.
            GiftInfoCard(
                modifier = Modifier
                    .overlapUp(HeaderOverlap)
                    .padding(horizontal = 20.dp),
                onLearnMore = {
                    showGiftLearnMoreSheet = true
                }
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(Modifier.height(28.dp))
                Text(
                    text = "Select Gift Amount",
                    color = black,
                    style = bold(TextSize16())
                )

                Spacer(Modifier.height(30.dp))
                // Input is sanitized in three steps: non-digits dropped, cut to six digits,
                // leading zeros trimmed. For example "0,12a3456789" becomes "0123456789", then
                // "012345", then "12345". Input "000" becomes the empty string.
                AmountField(amount, "Enter Amount", null, onValueChange = { input ->
                    val digits = input.filter { ch -> ch.isDigit() }
                    val clipped = digits.take(MAX_AMOUNT_DIGITS)
                    amount = clipped.trimStart('0')
                })

                Spacer(Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Selection is a string comparison. Because typed input has no leading zeros,
                    // typing "100" also highlights the 100 chip, while "0100" is already stored as
                    // "100".
                    PresetAmounts.forEach { preset ->
                        AmountChip(
                            label = "$CURRENCY $preset",
                            selected = amount == preset.toString(),
                            onClick = { amount = preset.toString() },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }

                Spacer(Modifier.height(23.dp))
                // giftMessageAdded never goes back to false here, so once a message is added the
                // preview stays and tracks later amount changes.
                if (giftMessageAdded) {
                    GiftCard(
                        amount = amount
                    )
                    Spacer(Modifier.height(10.dp))


                }
                MessageSection(
                    onAddClick = {
                        showGiftMessageSheet = true
                    }
                )
                Spacer(Modifier.height(40.dp))
            }
        }


        // The total bar also depends on giftMessageAdded, so it appears together with the preview
        // above.
        if (giftMessageAdded) {
            // Total bar
            Column(modifier = Modifier.fillMaxWidth()) {
                // Top shadow strip
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    Color(0x1A000000)
                                )
                            )
                        )
                )

                // Light gray thin top border
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0x1A000000))
                )

                // Bottom bar: Total + button
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp)
                        .background(white),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Shows the raw amount string. With an empty amount only the currency
                        // prefix appears.
                        Text(
                            text = "GH₵ $amount",
                            color = black,
                            style = bold(TextSize18())
                        )



                        // The button is not drawn as disabled. The click is simply ignored unless
                        // the parsed amount is above zero.
                        AppRoundedButton(
                            text = "Next",
                            modifier = Modifier
                                .width(180.dp)
                                .height(46.dp),
                            onClick = {
                                if (isNextEnabled) newRoute(DashboardSubScreen.SendGiftPaymentScreenFlow.route)
                            }

                        )
                    }

                }

            }
        }

    }

    // This sheet's callback is the only place giftMessageAdded becomes true. The same callback also
    // keeps the message and closes the sheet.
    if (showGiftMessageSheet) {
        // The sheet is seeded with the last saved message, so reopening it through Add shows the
        // earlier text for editing.
        GiftMessageBottomSheet(
            initialMessage = giftMessage.value,
            onAdd = {
                giftMessage.value = it
                showGiftMessageSheet = false
                giftMessageAdded = true
            },
        )
    }

    // The learn-more sheet only closes. It does not touch giftMessageAdded.
    if (showGiftLearnMoreSheet) {
        GiftCardLearnMoreBottomSheet(
            onDone = {
                showGiftLearnMoreSheet = false
            },
        )
    }

}


/**
 * Preview strip that shows the chosen amount over a background image inside a rounded, clipped
 * box.
 */
@Composable
private fun GiftCard(amount: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(giftCardBg),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first inside the Box, so the Row of texts is layered on top of the image.
        Image(
            painter = painterResource(Res.drawable.gift_card_bg),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "Gift Card",
                color = black,
                style = bold(TextSize14())
            )

            Text(
                text = "GH₵ $amount",
                color = black,
                style = bold(TextSize14())
            )
        }
    }
}


/**
 * Promo card at the top of the screen. Its only interaction is the Learn More chip, which reports
 * to onLearnMore.
 */
@Composable
private fun GiftInfoCard(
    modifier: Modifier = Modifier,
    onLearnMore: () -> Unit,
) {
    // The caller's modifier comes first, so overlapUp and padding wrap this card's own
    // fillMaxWidth.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Text takes 68% of the width so long lines wrap before reaching the gift image pinned
            // to the bottom-right corner.
            Column(
                modifier = Modifier.fillMaxWidth(0.68f),
            ) {
                Text(
                    text = "The perfect gift card for your loved one!",
                    color = black,
                    style = bold(TextSize16()),
                    lineHeight = 26.sp
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "Treat them to their favorite home service!",
                    color = navUnselected,
                    style = Regular(TextSize15()),
                    lineHeight = 22.sp,
                )
                Spacer(Modifier.height(12.dp))

                LearnMoreChip(onLearnMore)
            }

            // Gift box pinned to the card's bottom-right corner.
            Image(
                painter = painterResource(Res.drawable.gift_box_img),
                contentDescription = null,
                modifier = Modifier
                    .size(75.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.Fit,
            )

        }
    }
}

/**
 * Small clickable label that opens the learn-more sheet through the callback it is given.
 */
@Composable
private fun LearnMoreChip(onClick: () -> Unit) {
    // clip comes before background and clickable, so both the fill and the ripple keep the rounded
    // shape. The padding follows clickable, so the padded area is also tappable.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(learnMoreBoxClr)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(Res.drawable.learn_more_ic),
            contentDescription = "",
            modifier = Modifier.size(14.dp),
        )
        Spacer(Modifier.size(6.dp))
        Text(
            text = "Learn More",
            color = splashBackground,
            style = Medium(TextSize12()),
        )
    }
}

/**
 * Pill-shaped preset button. Its fill, border and text color all switch on selected.
 */
@Composable
private fun AmountChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // RoundedCornerShape(50) is a percent value, so the corners are half the height and the 42dp
    // chip is a full pill.
    val shape = RoundedCornerShape(50)
    val bg = if (selected) currencySelectedBg else white

    // Remembered so the same interaction source lasts across recompositions. It is passed together
    // with indication = null so taps show no ripple.
    val interaction = remember { MutableInteractionSource() }

    // The border takes the same shape as clip and background, so its outline follows the pill
    // edges.
    Box(
        modifier = modifier
            .height(42.dp)
            .clip(shape)
            .background(bg)
            .border(1.dp, if (selected) splashBackground else homeTextWelcomeClr, shape)
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = if (selected) splashBackground else homeTextWelcomeClr,
            style = Medium(TextSize14()),
            maxLines = 1,
        )
    }
}

/**
 * Row inviting an optional message. It only reports Add taps. The message itself lives in the
 * parent state and sheet.
 */
@Composable
private fun MessageSection(onAddClick: () -> Unit) {

    val shape = RoundedCornerShape(16.dp)

    // background and border both take the shape argument, so the row is drawn rounded without
    // clipping its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(simpleInputFieldBackground, shape)
            .border(1.dp, borderColor, shape)
            .padding(start = 17.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = "Your Message ",
                color = black,
                style = Medium(TextSize14()),
            )
            Text(
                text = "(Optional)",
                color = black,
                style = Medium(TextSize14()),
            )
        }

        // Add is a plain text link with no click indication.
        val interaction = remember { MutableInteractionSource() }
        Text(
            text = "Add",
            modifier = Modifier.clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onAddClick
            ),
            color = splashBackground,
            style = Medium(TextSize14()),
        )
    }
}


// Shifts the content up by [amount] and shrinks its reported height by the same, so it overlaps what is above it.
private fun Modifier.overlapUp(amount: Dp): Modifier =
    this.then(
        Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // Rounded to whole pixels and capped at the content's height, so the reported height
            // never drops below zero. Example: 105dp at density 2 gives 210px, and a 300px card
            // reports 90px.
            val overlapPx = amount.roundToPx().coerceAtMost(placeable.height)
            // Later siblings are placed against this reduced height, so they follow the card's
            // visible bottom rather than its full measured height.
            layout(placeable.width, placeable.height - overlapPx) {
                // Placing at a negative y draws the content above this node's slot, over whatever
                // was laid out before it.
                placeable.place(0, -overlapPx)
            }
        }
    )
