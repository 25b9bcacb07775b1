/*
 * Renders an add-on selection step in which each card, price and loading flag comes from
 * HealthcareAddonStep2VM, and each tap goes back to it by add-on id, so the view model owns
 * quantities and totals. The screen also drives the dashboard's shared toolbar: one effect follows
 * the scroll position for the glass background, and another installs the favorite state and its
 * click handler. A scrolling body holds the title, a grid of add-on cards and an info note, and a
 * footer pinned below it shows the totals and a Next button. Tapping the totals opens a
 * SummaryBottomSheet. Both the footer button and the sheet close the sheet first and then ask the
 * view model to continue, navigating only through the onNext callback.
 */
package com.galvara.app.mainScreen.subScreens.healthcare.addonStep2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.foundation.layout.WindowInsets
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
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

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
import com.galvara.app.theme.bold
import com.galvara.app.theme.black
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white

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
 * Drives both the chunking of the add-on list and the spacer fill of a short row, so changing it
 * keeps card widths even. For example, 7 add-ons give rows of 3, 3 and 1, and the last row gets 2
 * spacers.
 */
private const val AddonColumns = 3
private val AddonImageShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
private val InfoShape = RoundedCornerShape(8.dp)
private val QuantityCapsuleShape = RoundedCornerShape(50.dp)
/**
 * The end colour of the footer gradient, which fades from transparent to this translucent black
 * over FooterTopShadowHeight.
 */
private val FooterTopShadowColor = Color(0x1A000000)
private val FooterTopShadowHeight = 6.dp

@Composable
fun HealthcareAddonScreenStep(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // koinViewModel resolves the instance from the current ViewModelStoreOwner, so it survives
    // recomposition and keeps add-on quantities while the screen stays on the back stack.
    val viewModel = koinViewModel<HealthcareAddonStep2VM>()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val scrollState = rememberScrollState()
    // derivedStateOf makes isScrolled change only when the offset crosses zero, not on every
    // scrolled pixel, so the effect below restarts only on that flip.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Restarts each time isScrolled flips, pushing the new glass flag to the toolbar and setting
    // the drawable-icon flag again.
    LaunchedEffect(isScrolled) {
        toolBarViewModel.setShowGlassBackground(isScrolled)
        toolBarViewModel.setUseDrawableActionIcons(true)
    }

    // The toolbar view model is shared through the dashboard, so the flags set here outlive this
    // screen unless ToolBarDisposable resets them. Keyed on viewModel, so it runs once for each
    // view model instance.
    DisposableEffect(viewModel) {
        toolBarViewModel.setUseDrawableActionIcons(true)
        // Seeds the toolbar icon with the view model's current favorite state before any click
        // happens.
        toolBarViewModel.setFavorite(viewModel.isFavorite)
        // isFavorite is read again after the toggle so the toolbar icon shows the view model's
        // resulting state rather than a flipped guess.
        toolBarViewModel.setOnFavoriteClick {
            viewModel.toggleFavorite()
            toolBarViewModel.setFavorite(viewModel.isFavorite)
        }
        // This must stay the last expression, because a DisposableEffect block has to end with its
        // DisposableEffectResult.
        ToolBarDisposable(toolBarViewModel)
    }

    // Both effects above have already been called by this point, so the toolbar is set up during
    // loading too. Returning here skips the layout and the bottom sheet until loading ends.
    if (viewModel.isShimmerLoading) {
        HealthcareAddonStep2Shimmer()
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // weight(1f) gives the scrolling body only the height left after the footer, so the footer
        // stays pinned at the bottom instead of scrolling away.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(bottom = 16.dp)
        ) {
            // These three spacers reserve the status bar height, a 16dp gap and the toolbar
            // height, so the title starts below the toolbar area when scrolled to the top.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))

            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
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

            // If the list is empty, no rows are drawn. Each row is followed by a 16dp gap,
            // including the last one.
            viewModel.addons.chunked(AddonColumns).forEach { rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each lambda captures this card's addon.id, so taps on one card change only
                    // that add-on in the view model.
                    rowItems.forEach { addon ->
                        HealthcareAddonCard(
                            addon = addon,
                            modifier = Modifier.weight(1f),
                            onAddClick = { viewModel.addAddon(addon.id) },
                            onPlusClick = { viewModel.increaseQuantity(addon.id) },
                            onMinusClick = { viewModel.decreaseQuantity(addon.id) }
                        )
                    }
                    // Fill a short last row so the cards keep the same width
                    repeat(AddonColumns - rowItems.size) { Spacer(Modifier.weight(1f)) }
                }
                Spacer(Modifier.height(16.dp))
            }

            Spacer(Modifier.height(6.dp))
            // clip comes before background so the grey fill takes the rounded shape, and the
            // padding after background becomes inner spacing.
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
                Spacer(Modifier.width(8.dp))
                // weight(1f) limits the text to the width left after the icon, so long copy wraps
                // instead of running past the row.
                Text(
                    text = stringResource(Res.string.session_duration_may_change),
                    modifier = Modifier.weight(1f),
                    color = txtColor2,
                    style = Regular(TextSize12())
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // Drawn above the footer, this gradient darkens the scrolled content just behind the
            // footer edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FooterTopShadowHeight)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, FooterTopShadowColor)))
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
                // The whole left column is the tap target that opens or closes the breakdown
                // sheet.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .onClicked { viewModel.toggleAmountBreakdown() }
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The struck-through formattedOriginalPrice shown beside the label gives
                        // the price before discount.
                        Text(stringResource(Res.string.total), color = navUnselected, style = Regular(TextSize12()))
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = viewModel.formattedOriginalPrice,
                            color = navUnselected,
                            style = Regular(TextSize12()).copy(textDecoration = TextDecoration.LineThrough)
                        )
                    }
                    Spacer(Modifier.height(2.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The same formattedTotalPrice string is passed to the sheet below, so the
                        // footer and the sheet show one value.
                        Text(text = viewModel.formattedTotalPrice, color = black, style = bold(TextSize24()))
                        Spacer(Modifier.width(6.dp))
                        // The arrow's rotation follows showAmountBreakdown: it is at 0 degrees
                        // while the sheet is open and turned 180 degrees while it is closed.
                        Image(
                            painter = painterResource(Res.drawable.ic_down_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = 11.dp, height = 6.dp)
                                .rotate(if (viewModel.showAmountBreakdown) 0f else 180f)
                        )
                    }
                }
                // The breakdown sheet is dismissed before onNext. Navigation happens only in the
                // callback, so the route changes only when onNext invokes it. The sheet's onNext
                // repeats this same order.
                AppRoundedButton(
                    text = stringResource(Res.string.next),
                    modifier = Modifier.width(148.dp).height(44.dp),
                    isLoading = viewModel.nextLoading.isLoading,
                    onClick = {
                        viewModel.dismissAmountBreakdown()
                        viewModel.onNext { newRoute(DashboardSubScreen.HealthcareDateTimeScreenFlow.route) }
                    }
                )
            }
        }
    }

    // The sheet is composed as a sibling after the main Column, outside the scroll area, and
    // appears only while showAmountBreakdown is true.
    if (viewModel.showAmountBreakdown) {
        // totalAmount and payableAmount both receive formattedTotalPrice. Quantity edits made in
        // the sheet go to updateSummaryQuantity, separate from the card buttons' increase and
        // decrease calls.
        SummaryBottomSheet(
            services = viewModel.summaryServices,
            totalAmount = viewModel.formattedTotalPrice,
            originalAmount = viewModel.formattedOriginalPrice,
            payableAmount = viewModel.formattedTotalPrice,
            onDismiss = viewModel::dismissAmountBreakdown,
            onQuantityChange = viewModel::updateSummaryQuantity,
            onNext = {
                viewModel.dismissAmountBreakdown()
                viewModel.onNext { newRoute(DashboardSubScreen.HealthcareDateTimeScreenFlow.route) }
            },
            nextLoading = viewModel.nextLoading.isLoading
        )
    }
}

/**
 * Shows one add-on as a square image with an add button or a quantity capsule, followed by the
 * title, a learn-more label and prices. The card holds no state; it only reports taps through its
 * three callbacks.
 */
@Composable
private fun HealthcareAddonCard(
    addon: HealthcareAddonItem,
    modifier: Modifier = Modifier,
    onAddClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit
) {
    Column(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // aspectRatio(1f) on the full card width makes every image square. Crop fills that
            // square, cutting off any overflow.
            Image(
                painter = painterResource(addon.image),
                contentDescription = addon.title,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(AddonImageShape),
                contentScale = ContentScale.Crop
            )
            // A quantity of zero or less shows the add button, and any positive quantity swaps it
            // for the minus/plus capsule.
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

        Spacer(Modifier.height(8.dp))
        // Keeping the title to one line with an ellipsis gives cards in a row the same text
        // height.
        Text(
            text = addon.title,
            color = black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Medium(TextSize12())
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = stringResource(Res.string.learn_more),
            color = navSelected,
            style = Regular(TextSize12())
        )
        Spacer(Modifier.height(2.dp))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Prices are interpolated as they are with a fixed currency prefix, with no formatting
            // applied here, unlike the view model's formatted footer totals.
            Text(text = "GH₵ ${addon.price}", color = black, style = bold(TextSize12()))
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
 * A translucent pill with minus and plus buttons around the current count. It only forwards taps,
 * and the caller decides what each tap changes.
 */
@Composable
private fun AddonQuantityCapsule(
    quantity: Int,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clip comes before background so the 80%-opaque white fill follows the pill shape over the
    // image.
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
            modifier = Modifier.size(22.dp).onClicked(onMinusClick)
        )
        // padStart pads to at least two digits: 3 shows as "03", 12 as "12", and 120 stays "120".
        Text(
            text = quantity.toString().padStart(2, '0'),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = black,
            style = bold(TextSize12())
        )
        Image(
            painter = painterResource(Res.drawable.ic_plus_btns),
            contentDescription = null,
            modifier = Modifier.size(22.dp).onClicked(onPlusClick)
        )
    }
}
