/*
 * Step two of a service-booking flow: a scrollable three-column grid of add-on cards, with a
 * footer that shows the total and a Next button. Add-ons, prices, loading flags and the breakdown
 * toggle are read from ServiceAddonStep2VM during composition. Card taps go back to that view
 * model by addon id. While the screen is composed, the shared toolbar view model is bound to this
 * view model's favorite state, and the click handler is cleared on dispose. The Next button and
 * the summary sheet both close the breakdown first and then call onNext, whose callback routes to
 * the date-time step.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.*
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
import com.galvara.app.theme.*
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.*

private const val AddonColumns = 3

/**
 * Only the top corners are rounded, so each square image meets the title text below it with a
 * straight edge.
 */
private val AddonImageShape = RoundedCornerShape(
    topStart = 10.dp,
    topEnd = 10.dp,
    bottomStart = 0.dp,
    bottomEnd = 0.dp
)

private val InfoShape = RoundedCornerShape(8.dp)
private val QuantityCapsuleShape = RoundedCornerShape(50.dp)
/**
 * ARGB colour: black at a low alpha, used as the dark end of the gradient above the footer.
 */
private val FooterTopShadowColor = Color(0x1A000000)
/**
 * Height of the gradient strip drawn directly above the footer row.
 */
private val FooterTopShadowHeight = 6.dp

/**
 * Entry composable for the add-on step. The caller supplies the dashboard view model, which owns
 * the shared toolbar, and newRoute, which performs navigation when given a route string.
 */
@Composable
fun ServiceAddonScreenStep(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Koin resolves the view model, so its state is kept across recompositions of this screen.
    val serviceAddonStep2VM = koinViewModel<ServiceAddonStep2VM>()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the Boolean flips, not on every scroll
    // pixel. Scrolling 0 → 5 → 40 changes isScrolled once, from false to true.
    val isScrolled by remember {
        derivedStateOf {
            scrollState.value > 0
        }
    }

    // Keyed on isScrolled, so the effect reruns on each flip and pushes the glass-background flag
    // to the toolbar.
    LaunchedEffect(isScrolled) {
        toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // Sets the toolbar heart from the current favorite value. The click handler toggles and then
    // re-reads isFavorite, so the toolbar shows the value after the toggle rather than a captured
    // copy.
    DisposableEffect(serviceAddonStep2VM) {
        toolBarViewModel.setFavorite(serviceAddonStep2VM.isFavorite)
        toolBarViewModel.setOnFavoriteClick {
            serviceAddonStep2VM.toggleFavorite()
            toolBarViewModel.setFavorite(serviceAddonStep2VM.isFavorite)
        }

        // Replaces the handler with a no-op, so the toolbar stops calling into this view model
        // once the screen leaves composition.
        onDispose {
            toolBarViewModel.setOnFavoriteClick {}
        }
    }

    // The early return comes after the effects above, so the toolbar is already bound during
    // loading. The body, footer and summary sheet are all skipped until loading ends.
    if (serviceAddonStep2VM.isShimmerLoading) {
        ServiceAddonStep2Shimmer()
        return
    }

    // The body takes the leftover height and scrolls. The footer below it stays fixed, and
    // navigationBarsPadding keeps it above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // weight(1f) must come before verticalScroll so the scroll area is bounded by the space
        // the footer leaves. The same scrollState feeds isScrolled.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(bottom = 16.dp)
        ) {
            // The status bar inset, 16 dp, and toolbarHeight together reserve the space the
            // overlaid toolbar covers, so the first text starts below it.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))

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
                Spacer(Modifier.height(6.dp))
                Text(
                    text = stringResource(Res.string.popular_add_ons),
                    color = black,
                    style = bold(TextSize24())
                )
            }

            Spacer(Modifier.height(34.dp))

            Text(
                text = stringResource(Res.string.people_also_added),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = black,
                style = semiBold(TextSize14())
            )

            Spacer(Modifier.height(14.dp))

            // Splits the add-ons into rows of up to three. For example, seven add-ons give rows of
            // 3, 3 and 1.
            serviceAddonStep2VM.addons.chunked(AddonColumns).forEach { rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each card gets an equal weight, and its callbacks capture this addon's id
                    // for the view model calls.
                    rowItems.forEach { addon ->
                        AddonCard(
                            addon = addon,
                            modifier = Modifier.weight(1f),
                            onAddClick = { serviceAddonStep2VM.addAddon(addon.id) },
                            onPlusClick = { serviceAddonStep2VM.increaseQuantity(addon.id) },
                            onMinusClick = { serviceAddonStep2VM.decreaseQuantity(addon.id) }
                        )
                    }

                    // Fills a short last row with weighted spacers so its cards keep one-third
                    // width. A row of 1 gets 2 spacers, so the single card does not stretch across
                    // the full row.
                    repeat(AddonColumns - rowItems.size) {
                        Spacer(Modifier.weight(1f))
                    }
                }
                // The 16 dp gap follows every row, including the last one, before the 6 dp spacer
                // below.
                Spacer(Modifier.height(16.dp))
            }

            Spacer(Modifier.height(6.dp))

            // Grey info box warning that the session duration may change. It sits at the end of
            // the scroll content, not in the footer.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(InfoShape)
                    .background(Color(0xFFF5F7FA))
                    .padding(horizontal = 12.dp, vertical = 15.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The 1 dp top padding nudges the icon down to line up with the first text line
                // under Alignment.Top.
                Image(
                    painter = painterResource(Res.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(Color(0xFF656565))
                )

                Spacer(Modifier.width(8.dp))

                Text(
                    text = stringResource(Res.string.session_duration_may_change),
                    modifier = Modifier.weight(1f),
                    color = txtColor2,
                    style = Regular(TextSize12())
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // The gradient runs from transparent at the top to the dark colour at the bottom,
            // drawing a soft shadow onto the scroll area just above the footer.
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

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .padding(top = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The whole price column is one tap target that opens or closes the amount
                // breakdown sheet.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .onClicked { serviceAddonStep2VM.toggleAmountBreakdown() }
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(Res.string.total),
                            color = navUnselected,
                            style = Regular(TextSize12())
                        )
                        Spacer(Modifier.width(6.dp))
                        // The struck-through original price sits beside the "Total" label, with
                        // the discounted total shown larger beneath.
                        Text(
                            text = serviceAddonStep2VM.formattedOriginalPrice,
                            color = navUnselected,
                            style = Regular(TextSize12()).copy(
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }

                    Spacer(Modifier.height(2.dp))

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = serviceAddonStep2VM.formattedTotalPrice,
                            color = black,
                            style = bold(TextSize24())
                        )
                        Spacer(Modifier.width(6.dp))
                        // The arrow is rotated 180° while the breakdown is closed and left
                        // unrotated while it is open.
                        Image(
                            painter = painterResource(Res.drawable.ic_down_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = 11.dp, height = 6.dp)
                                .rotate(
                                    if (serviceAddonStep2VM.showAmountBreakdown) 0f else 180f
                                )
                        )
                    }
                }

                // The button's loading state comes from nextLoading. Navigation is not done here:
                // the route call is passed into onNext, and only the view model decides whether to
                // invoke it.
                AppRoundedButton(
                    text = stringResource(Res.string.next),
                    modifier = Modifier
                        .width(148.dp)
                        .height(44.dp),
                    isLoading = serviceAddonStep2VM.nextLoading.isLoading,
                    onClick = {
                        serviceAddonStep2VM.dismissAmountBreakdown()
                        serviceAddonStep2VM.onNext {
                            newRoute(DashboardSubScreen.DateTimeStep3Screen.createRoute())
                        }
                    },
                )
            }
        }
    }

    // The sheet is emitted after the main Column, so it is not part of the layout. Its visibility
    // follows showAmountBreakdown, which the footer toggles and the sheet's dismiss clears.
    if (serviceAddonStep2VM.showAmountBreakdown) {
        // totalAmount and payableAmount both receive formattedTotalPrice. Quantity edits in the
        // sheet go through updateSummaryQuantity rather than the card callbacks.
        SummaryBottomSheet(
            services = serviceAddonStep2VM.summaryServices,
            totalAmount = serviceAddonStep2VM.formattedTotalPrice,
            originalAmount = serviceAddonStep2VM.formattedOriginalPrice,
            payableAmount = serviceAddonStep2VM.formattedTotalPrice,
            onDismiss = serviceAddonStep2VM::dismissAmountBreakdown,
            onQuantityChange = serviceAddonStep2VM::updateSummaryQuantity,
            onNext = {
                serviceAddonStep2VM.dismissAmountBreakdown()
                serviceAddonStep2VM.onNext {
                    newRoute(DashboardSubScreen.DateTimeStep3Screen.createRoute())
                }
            },
            nextLoading = serviceAddonStep2VM.nextLoading.isLoading,
        )
    }
}

/**
 * One grid cell: a square cropped image with either a quantity capsule or an add icon overlaid,
 * followed by the title, the "learn more" text and the prices.
 */
@Composable
private fun AddonCard(
    addon: ServiceAddonItem,
    modifier: Modifier = Modifier,
    onAddClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit
) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // aspectRatio(1f) makes the height equal the weighted column width, so every card
            // image in a row is the same square size.
            Image(
                painter = painterResource(addon.image),
                contentDescription = addon.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(AddonImageShape),
                contentScale = ContentScale.Crop
            )

            // A positive quantity swaps the add icon for the minus/plus capsule, centred along the
            // bottom edge. Quantity 0 or below shows the add icon again.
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
                // The add icon sits in the bottom-right corner, and only this icon, not the whole
                // card, receives the add tap.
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

        Spacer(Modifier.height(8.dp))

        // A single line with an ellipsis keeps long titles from pushing the price rows of
        // neighbouring cards out of line.
        Text(
            text = addon.title,
            color = black,
            style = Medium(TextSize12()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(Modifier.height(2.dp))

        Text(
            text = stringResource(Res.string.learn_more),
            color = navSelected,
            style = Regular(TextSize12())
        )

        Spacer(Modifier.height(2.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The currency prefix is joined directly to the raw price value, unlike the footer,
            // which shows the view model's pre-formatted strings.
            Text(
                text = "GH₵ ${addon.price}",
                color = black,
                style = bold(TextSize12())
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = "GH₵ ${addon.originalPrice}",
                color = navUnselected,
                style = Regular(TextSize12()).copy(textDecoration = TextDecoration.LineThrough)
            )
        }
    }
}

/**
 * Pill-shaped control with minus, a two-digit count and plus. The background is white at 0.8 alpha
 * so the image shows through faintly.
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

        // padStart pads to at least two characters: 3 shows as "03", 12 stays "12", and 100 stays
        // "100".
        Text(
            text = quantity.toString().padStart(2, '0'),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = black,
            style = bold(TextSize12())
        )

        // The plus icon only forwards the tap. Any cap on the quantity would be up to the callback
        // the card passes in.
        Image(
            painter = painterResource(Res.drawable.ic_plus_btns),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .onClicked(onPlusClick)
        )
    }
}
