/*
 * Renders step two of a salon booking flow: a scrolling grid of add-on cards with an info note, a
 * pinned footer with totals and a Next button, and an optional summary bottom sheet. All data
 * comes from a Koin-provided SalonAddonStep2VM. The screen reads its add-ons, prices, loading
 * flags and breakdown toggle, and sends every card, footer and sheet action back to it, keyed by
 * add-on id where one applies. The dashboard's shared toolbar view model is updated when the
 * screen enters and as scrolling changes, so its glass background and favourite handler match this
 * screen. Both Next paths navigate to the date-time route, and only from inside the callback
 * handed to onNext.
 */
package com.galvara.app.mainScreen.subScreens.saloon.addonStep2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.bottomSheet.summary.SummaryBottomSheet
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_add_ioc
import galvara.composeapp.generated.resources.ic_down_arrow
import galvara.composeapp.generated.resources.ic_info
import galvara.composeapp.generated.resources.ic_minus_btn
import galvara.composeapp.generated.resources.ic_plus_btns
import galvara.composeapp.generated.resources.learn_more
import galvara.composeapp.generated.resources.next
import galvara.composeapp.generated.resources.people_also_added
import galvara.composeapp.generated.resources.popular_add_ons
import galvara.composeapp.generated.resources.session_duration_may_change
import galvara.composeapp.generated.resources.step_2_of_4
import galvara.composeapp.generated.resources.total

/**
 * Cards per grid row. The grid splits the add-on list by this value and pads short rows with
 * spacers, so changing it changes both.
 */
private const val AddonColumns = 3
/**
 * Only the top corners are rounded, so the image square stays flat along its bottom edge above the
 * card text.
 */
private val AddonImageShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
private val InfoShape = RoundedCornerShape(8.dp)
/**
 * The capsule is about 32dp tall (22dp icons plus 5dp padding above and below), so this large
 * radius gives fully rounded pill ends.
 */
private val QuantityCapsuleShape = RoundedCornerShape(50.dp)

/**
 * The alpha byte 0x1A is about 10% opacity. This color is the dark end of the footer's fade.
 */
private val FooterTopShadowColor = Color(0x1A000000)
private val FooterTopShadowHeight = 6.dp

/**
 * Stateless toward its caller: it takes the dashboard view model for its toolbar and a newRoute
 * callback that receives the next route string.
 */
@Composable
fun SalonAddonScreenStep(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Comes from Koin and is scoped to the current ViewModelStoreOwner, so the same instance
    // survives recomposition and is the key of the DisposableEffect below.
    val salonAddonStep2VM = koinViewModel<SalonAddonStep2VM>()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Keyed on isScrolled, so this reruns only when the list crosses its top. Scrolling from 0 to
    // 1px turns the glass background on, and returning to 0 turns it off.
    LaunchedEffect(isScrolled) {
        toolBarViewModel.showGlassBackground = isScrolled
        toolBarViewModel.useDrawableActionIcons = true
    }

    // The toolbar view model belongs to the dashboard and outlives this screen. This effect
    // installs this screen's favourite state and handler; leaving clears them and restores the
    // plain action icons for whichever screen comes next.
    DisposableEffect(salonAddonStep2VM) {
        toolBarViewModel.useDrawableActionIcons = true
        // This copies a snapshot of the favourite state; the toolbar does not read the screen VM
        // afterwards.
        toolBarViewModel.isFavorite = salonAddonStep2VM.isFavorite
        // After toggling, the new value is copied back, because the toolbar shows its own copy and
        // would otherwise keep the stale state.
        toolBarViewModel.onFavoriteClick = {
            salonAddonStep2VM.toggleFavorite()
            toolBarViewModel.isFavorite = salonAddonStep2VM.isFavorite
        }

        // As the block's last expression, this call must yield the DisposableEffectResult that
        // runs when the screen leaves composition or the VM key changes.
        SalonAddonScreenStepDisposable(toolBarViewModel)
    }

    // The early return skips the whole layout, including the summary sheet, while loading. The
    // effects above are still registered because they come before this point.
    if (salonAddonStep2VM.isShimmerLoading) {
        SalonAddonStep2Shimmer()
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // weight(1f) gives this column all height left after the footer, so only this part scrolls
        // and the footer stays pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(bottom = 16.dp)
        ) {
            // These three spacers together push the first text below the status bar inset, a 16dp
            // gap and the toolbar height, where the toolbar sits.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(toolBarHeight))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = stringResource(Res.string.step_2_of_4),
                    color = navUnselected,
                    style = Medium(TextSize14())
                )

                Spacer(modifier = Modifier.height(6.dp))

                Text(
                    text = stringResource(Res.string.popular_add_ons),
                    color = black,
                    style = bold(TextSize24())
                )
            }

            Spacer(modifier = Modifier.height(34.dp))

            Text(
                text = stringResource(Res.string.people_also_added),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = black,
                style = semiBold(TextSize14())
            )

            Spacer(modifier = Modifier.height(14.dp))

            // chunked groups the cards into rows of three, so 7 add-ons give rows of 3, 3 and 1.
            // Each callback captures addon.id, and the VM updates items by id.
            salonAddonStep2VM.addons.chunked(AddonColumns).forEach { rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each card takes weight(1f), so cards split the width left after the 10dp
                    // gaps equally.
                    rowItems.forEach { addon ->
                        SalonAddonCard(
                            addon = addon,
                            modifier = Modifier.weight(1f),
                            onAddClick = { salonAddonStep2VM.addAddon(addon.id) },
                            onPlusClick = { salonAddonStep2VM.increaseQuantity(addon.id) },
                            onMinusClick = { salonAddonStep2VM.decreaseQuantity(addon.id) }
                        )
                    }

                    // Fill a short last row so the cards keep the same width
                    repeat(AddonColumns - rowItems.size) {
                        // A 1-item row gets two weighted spacers. spacedBy also puts gaps between
                        // them, so the lone card is exactly as wide as a card in a full row.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
            }

            Spacer(modifier = Modifier.height(6.dp))

            // Modifier order matters here: the outer padding insets the grey box 16dp from the
            // screen edges, then clip and background paint it, and the inner padding insets the
            // icon and text inside it.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(InfoShape)
                    .background(Color(0xFFF5F7FA))
                    .padding(horizontal = 12.dp, vertical = 15.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(Color(0xFF656565))
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(Res.string.session_duration_may_change),
                    modifier = Modifier.weight(1f),
                    color = txtColor2,
                    style = Regular(TextSize12())
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // The vertical gradient runs from transparent at the top to the shadow color at the
            // bottom, drawing a 6dp fade that is darkest where it meets the footer.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FooterTopShadowHeight)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, FooterTopShadowColor)
                        )
                    )
            )

            // The two paddings stack, giving 13dp at the top and 8dp at the bottom.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .padding(top = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Tapping anywhere in the totals column toggles the breakdown sheet, and the arrow
                // below rotates to reflect the flag.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .onClicked { salonAddonStep2VM.toggleAmountBreakdown() }
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = stringResource(Res.string.total),
                            color = navUnselected,
                            style = Regular(TextSize12())
                        )

                        Spacer(modifier = Modifier.width(6.dp))

                        // These strings come already formatted from the VM, while the cards build
                        // their price text here from raw values.
                        Text(
                            text = salonAddonStep2VM.formattedOriginalPrice,
                            color = navUnselected,
                            style = Regular(TextSize12()).copy(
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }

                    Spacer(modifier = Modifier.height(2.dp))

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = salonAddonStep2VM.formattedTotalPrice,
                            color = black,
                            style = bold(TextSize24())
                        )

                        Spacer(modifier = Modifier.width(6.dp))

                        Image(
                            painter = painterResource(Res.drawable.ic_down_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = 11.dp, height = 6.dp)
                                .rotate(if (salonAddonStep2VM.showAmountBreakdown) 0f else 180f)
                        )
                    }
                }

                // The size is fixed at 148 by 44dp, and the loading flag comes from the VM's
                // nextLoading state.
                AppRoundedButton(
                    text = stringResource(Res.string.next),
                    modifier = Modifier
                        .width(148.dp)
                        .height(44.dp),
                    isLoading = salonAddonStep2VM.nextLoading.isLoading,
                    onClick = {
                        salonAddonStep2VM.dismissAmountBreakdown()
                        salonAddonStep2VM.onNext {
                            newRoute(DashboardSubScreen.SaloonDateTimeScreenFlow.route)
                        }
                    }
                )
            }
        }
    }

    // The sheet is composed outside the layout column and only while the flag is true. Its
    // onDismiss and onNext both call dismissAmountBreakdown.
    if (salonAddonStep2VM.showAmountBreakdown) {
        // totalAmount and payableAmount both receive the same formatted total, and originalAmount
        // receives the original price string.
        SummaryBottomSheet(
            services = salonAddonStep2VM.summaryServices,
            totalAmount = salonAddonStep2VM.formattedTotalPrice,
            originalAmount = salonAddonStep2VM.formattedOriginalPrice,
            payableAmount = salonAddonStep2VM.formattedTotalPrice,
            onDismiss = { salonAddonStep2VM.dismissAmountBreakdown() },
            onQuantityChange = salonAddonStep2VM::updateSummaryQuantity,
            onNext = {
                salonAddonStep2VM.dismissAmountBreakdown()
                salonAddonStep2VM.onNext {
                    newRoute(DashboardSubScreen.SaloonDateTimeScreenFlow.route)
                }
            },
            nextLoading = salonAddonStep2VM.nextLoading.isLoading
        )
    }
}

/**
 * Draws one add-on from the given item and reports taps through three callbacks. It holds no
 * state, and the item's quantity decides whether the add icon or the quantity capsule appears.
 */
@Composable
private fun SalonAddonCard(
    addon: SalonAddonItem,
    modifier: Modifier = Modifier,
    onAddClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit
) {
    Column(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // aspectRatio(1f) makes the image a square as wide as the card, and Crop fills that
            // square without stretching the picture.
            Image(
                painter = painterResource(addon.image),
                contentDescription = addon.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(AddonImageShape),
                contentScale = ContentScale.Crop
            )

            // A quantity above zero shows the capsule, and zero or below shows the add icon. The
            // first add can only come from the icon, after which the capsule replaces it.
            if (addon.quantity > 0) {
                AddonQuantityCapsule(
                    quantity = addon.quantity,
                    onMinusClick = onMinusClick,
                    onPlusClick = onPlusClick,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                )
            } else {
                Image(
                    painter = painterResource(Res.drawable.ic_add_ioc),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .size(26.dp)
                        .onClicked(onAddClick)
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Titles are limited to one line with an ellipsis, so cards in a row keep the same text
        // height and stay aligned.
        Text(
            text = addon.title,
            color = black,
            style = Medium(TextSize12()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = stringResource(Res.string.learn_more),
            color = navSelected,
            style = Regular(TextSize12())
        )

        Spacer(modifier = Modifier.height(2.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // price and originalPrice are interpolated as they are, after the currency prefix.
            // Their string form, including decimals, depends on the add-on's value type.
            Text(
                text = "GH₵ ${addon.price}",
                color = black,
                style = bold(TextSize12())
            )

            Spacer(modifier = Modifier.width(6.dp))

            Text(
                text = "GH₵ ${addon.originalPrice}",
                color = navUnselected,
                style = Regular(TextSize12()).copy(
                    textDecoration = TextDecoration.LineThrough
                )
            )
        }
    }
}

/**
 * Shows a quantity between minus and plus buttons and only forwards taps. It changes nothing
 * itself, and any lower or upper limit is left to the callbacks.
 */
@Composable
private fun AddonQuantityCapsule(
    quantity: Int,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clip(QuantityCapsuleShape)
            .background(white.copy(alpha = 0.8f))
            .padding(horizontal = 6.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(Res.drawable.ic_minus_btn),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .onClicked(onMinusClick)
        )

        Text(
            text = quantity.toString().padStart(2, '0'),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = black,
            style = bold(TextSize12())
        )

        Image(
            painter = painterResource(Res.drawable.ic_plus_btns),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .onClicked(onPlusClick)
        )
    }
}
