/*
 * Builds the refer-a-friend screen as a scrolling column with a title, a three-step timeline, an
 * invite button that opens a share flow, a referral code row that copies to the clipboard, and two
 * cards drawn by EarningsCard. While AccountVM reports shimmer loading, only the skeleton is drawn
 * instead. The scroll position drives the toolbar's glass background through DashboardViewModel,
 * and a disposable effect tied to this screen's time in composition handles leaving it. The
 * referral code is derived once from UserModel's full name and is shared by the share message, the
 * displayed text and the clipboard.
 */
package com.galvara.app.mainScreen.subScreens.account.referFriend

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.ReferFriendScreenShimmer
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.shared.socialMedia.socialMediaKit
import com.galvara.app.theme.black
import com.galvara.app.theme.buttonYellow
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.bold
import com.galvara.app.theme.Regular
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_circular_tick
import galvara.composeapp.generated.resources.ic_copy
import galvara.composeapp.generated.resources.ic_earning_coin

/**
 * Callers must pass the DashboardViewModel that owns the toolbar, because this screen writes that
 * toolbar's glass background state. userViewModel is resolved through Koin unless one is passed
 * in.
 */
@Composable
fun ReferFriendScreenFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute: (String) -> Unit
) {
    // The key gives this screen its own AccountVM entry in the ViewModel store, so it does not
    // share an instance with AccountVM requests made under another key or with no key.
    val accountViewModel: AccountVM = koinViewModel<AccountVM>(
        key = "account_refer_friend"
    )
    // Toggle the toolbar glass background once content is scrolled
    val scrollState = rememberScrollState()
    // derivedStateOf turns the pixel offset into a Boolean that only changes when the offset
    // crosses zero. Readers recompose on the change from 0 to 1 and back, not on every scrolled
    // pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // Because the effect is keyed on the Boolean, it restarts only when the value flips. Scrolling
    // from 0 to 40 pushes true once, and returning to 0 pushes false once.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // Reset toolbar scroll state when leaving this screen (including swipe-back).
    DisposableEffect(Unit) { ReferFriendScreenDisposable(dashboardViewModel) }

    // The clipboard is read here, during composition, because the click handler below is not a
    // composable and cannot read composition locals itself.
    val clipboardManager = LocalClipboardManager.current
    val socialKit = socialMediaKit()
    // Nothing in this screen sets this back to false, so once it is set the label reads "Copied!"
    // until this composable leaves composition.
    var isCopied by remember { mutableStateOf(false) }
    // remember without keys computes the code once on first composition, and a later change to
    // fullName does not update it. Spaces are stripped first, so "Jo Ann" gives "JoAnn1234", while
    // an empty or all-space name gives "JhonDoe1234".
    val referralCode = remember {
        if (userViewModel.fullName.replace(" ", "").isBlank()) "JhonDoe" + "1234" else (userViewModel.fullName.replace(" ", "") + "1234")
    }

    // The list is remembered so it is built only once. The timeline below draws one row per entry
    // and treats the last index differently.
    val steps = remember {
        listOf(
            ReferralStep(
                title = "Share Your Referral Code",
                description = "Invite your friend to sign up"
            ),
            ReferralStep(
                title = "Your Friend's Reward",
                description = "They get GH₵ 40 off their first booking using your code"
            ),
            ReferralStep(
                title = "You get GH₵ 150",
                description = "Once your friend completes their booking"
            )
        )
    }
    // This return comes after every remember and effect above, so those keep their state and the
    // toolbar effects keep running while the shimmer is shown.
    if (accountViewModel.isShimmerLoading) {
        // Shimmer skeleton while loading.
        ReferFriendScreenShimmer()
        return
    }

    // The outer column fills the screen and pads its bottom for the keyboard and the navigation
    // bar. Only the inner column scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .background(white)
    ) {
        // weight(1f) gives the scrolling column a bounded height, the space left in the parent,
        // which verticalScroll needs in order to measure. The same scrollState also feeds
        // isScrolled above.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp)
        ) {
            // These three spacers sit inside the scrolled content. The title therefore starts
            // below the status bar plus toolBarHeight plus 5dp, then moves up beneath them as the
            // user scrolls.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(toolBarHeight))
            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = "Refer a Friend",
                modifier = Modifier.fillMaxWidth(),
                color = black,
                textAlign = TextAlign.Start,
                style = bold(TextSize24())
            )

            Spacer(modifier = Modifier.height(20.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(CardBackground)
                    .padding(horizontal = 16.dp, vertical = 20.dp)
            ) {
                Text(
                    text = "How it works?",
                    color = black,
                    style = bold(TextSize16())
                )

                Spacer(modifier = Modifier.height(18.dp))

                // With three steps, lastIndex is 2. Indexes 0 and 1 each get a connecting line and
                // 18dp of bottom padding, while index 2 gets neither, so the line stops at the
                // last tick.
                steps.forEachIndexed { index, step ->
                    val isLast = index == steps.lastIndex
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Timeline column: tick + connecting line below.
                        // IntrinsicSize.Min on the Row ensures fillMaxHeight has a real height to fill.
                        Column(
                            modifier = Modifier.width(20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(Res.drawable.ic_circular_tick),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                            // fillMaxHeight stretches the line to the row's minimum intrinsic
                            // height. The text column sets that height, including its 18dp bottom
                            // padding, so the line reaches down to the next row's tick.
                            if (!isLast) {
                                Box(
                                    modifier = Modifier
                                        .width(2.dp)
                                        .fillMaxHeight()
                                        .background(TimelineLineColor)
                                )
                            }
                        }

                        Spacer(modifier = Modifier.width(12.dp))

                        // Text column — bottom padding gives consistent gap regardless of text height.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(bottom = if (!isLast) 18.dp else 0.dp)
                        ) {
                            Text(
                                text = step.title,
                                color = black,
                                style = bold(TextSize14())
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(
                                text = step.description,
                                color = Color.Black,
                                lineHeight = 16.sp,
                                style = Regular(TextSize12())
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The share message embeds the same referralCode that is shown and copied in the row
            // below.
            AppRoundedButton(
                "Invite A Friend",
                Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                buttonYellow,
                white,
                onClick =  {
                    socialKit.launchShareAdFlow(message = "Join me on ServiceGhana! Use my referral code: $referralCode")},
                )
            Spacer(modifier = Modifier.height(20.dp))

            // The clip and the border use the same 16dp shape, so the corners of the background
            // and the outline match.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(CardBackground)
                    .border(
                        width = 1.dp,
                        color = SelectionBorder,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = referralCode,
                    modifier = Modifier.weight(1f),
                    color = black,
                    style = bold(TextSize15())
                )
                // Setting indication to null, with its own remembered interaction source, makes
                // the copy control respond to taps without a ripple.
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The code is placed on the clipboard as an AnnotatedString. Setting
                        // isCopied then recomposes the label to "Copied!".
                        clipboardManager.setText(AnnotatedString(referralCode))
                        isCopied = true
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_copy),
                        contentDescription = "Copy code",
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = if (isCopied) "Copied!" else "Copy code",
                        color = CyanColor,
                        style = bold(TextSize14())
                    )
                }
            }

            Spacer(modifier = Modifier.height(28.dp))

            Text(
                text = "Referral Earnings",
                color = black,
                style = bold(TextSize16())
            )

            Spacer(modifier = Modifier.height(16.dp))

            // spacedBy(14dp) together with the two equal weights splits the width left after the
            // gap evenly between the two cards.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top
            ) {
                EarningsCard(
                    modifier = Modifier.weight(1f),
                    amount = "GH₵ 150",
                    label = "Earned Credits"
                )
                EarningsCard(
                    modifier = Modifier.weight(1f),
                    amount = "GH₵ 150",
                    label = "Friends Referred"
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

// ── Card background ───────────────────────────────────────────────────────────
private val CardBackground = Color(0xFFF5F5F5)

/**
 * SelectionBorder outlines the referral code row, CyanColor colors the copy label, and
 * MutedLabelColor colors the labels on the earnings cards.
 */
private val SelectionBorder = Color(0xFFE6E9F2)
private val CyanColor = Color(0xFF01C3FF)
private val SubtextColor = Color(0xFF6B7280)
private val MutedLabelColor = Color(0xFF767695)

// ── Timeline line ─────────────────────────────────────────────────────────────
private val TimelineLineColor = Color(0xFFF2FEFE)

// ── Earnings card ─────────────────────────────────────────────────────────────
@Composable
private fun EarningsCard(
    modifier: Modifier = Modifier,
    amount: String,
    label: String
) {
    // The caller's modifier is applied first. In the row above, its weight is therefore set before
    // this card's clip, background and padding.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(CardBackground)
            .padding(horizontal = 12.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The coin is drawn in a fixed 46 by 54dp box, and ContentScale.Fit scales it to fit
        // inside while keeping its aspect ratio.
        Image(
            painter = painterResource(Res.drawable.ic_earning_coin),
            contentDescription = null,
            modifier = Modifier.size(width = 46.dp, height = 54.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(14.dp))
        Text(
            text = amount,
            color = black,
            style = bold(TextSize15())
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Center alignment keeps a label that wraps onto two lines centered under the amount.
        Text(
            text = label,
            color = MutedLabelColor,
            textAlign = TextAlign.Center,
            style = Regular(TextSize14())
        )
    }
}
