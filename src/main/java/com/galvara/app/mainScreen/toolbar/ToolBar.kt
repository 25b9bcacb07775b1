/*
 * Draws the app's top bar from the flags, text and nullable callbacks held on a ToolBarViewModel,
 * which is read again on every recomposition. It first picks one of three backgrounds for the
 * whole bar: blurred glass, the header gradient, or a plain colour. Inside that background it lays
 * out a leading title group and a trailing group of optional action controls. Actions either call
 * the model's callbacks, send a route string through dashboardRoutes, or open a local support
 * sheet. Two private helpers supply the instant-delivery chip and the time-of-day greeting.
 */
package com.galvara.app.mainScreen.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.galvara.app.common.bottomSheet.support.RequestSupportCallbackBottomSheet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize10
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize17
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.bold
import com.galvara.app.theme.black
import com.galvara.app.theme.black33
import com.galvara.app.theme.white
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.favBg
import com.galvara.app.theme.durationChip
import com.galvara.app.theme.homeDarkGrey
import com.galvara.app.theme.homeTextWelcomeClr
import com.galvara.app.theme.homeServiceHeaderHeight
import com.galvara.app.theme.homeServiceGradientTop
import com.galvara.app.theme.homeServiceHeaderGradient
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.toolBarHorizontalPadding

import dev.chrisbanes.haze.HazeProgressive
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import kotlin.time.Clock

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_account_favourite
import galvara.composeapp.generated.resources.ic_back_ioc
import galvara.composeapp.generated.resources.ic_down_arrow
import galvara.composeapp.generated.resources.ic_favourite
import galvara.composeapp.generated.resources.ic_lighting
import galvara.composeapp.generated.resources.ic_liked_ioc
import galvara.composeapp.generated.resources.ic_location
import galvara.composeapp.generated.resources.ic_search_ioc
import galvara.composeapp.generated.resources.ic_support
import galvara.composeapp.generated.resources.back
import galvara.composeapp.generated.resources.clear_all
import galvara.composeapp.generated.resources.good_afternoon
import galvara.composeapp.generated.resources.good_evening
import galvara.composeapp.generated.resources.good_morning
import galvara.composeapp.generated.resources.in_30_mins
import galvara.composeapp.generated.resources.instant
import galvara.composeapp.generated.resources.see_wallet_activity
import galvara.composeapp.generated.resources.support

// Height of the spacer below the glass toolbar content
val glassToolbarBottomFade: Dp = 16.dp
val salonCategoryToolBarHeight: Dp = 72.dp

// Tinted fade plus a blur that weakens from top to bottom
fun Modifier.glassTopBar(hazeState: HazeState, tint: Color): Modifier =
    this
        .background(
            Brush.verticalGradient(
                0f to tint.copy(alpha = 0.85f),
                0.55f to tint.copy(alpha = 0.75f),
                0.78f to tint.copy(alpha = 0.45f),
                0.92f to tint.copy(alpha = 0.20f),
                1f to Color.Transparent,
            )
        )
        .hazeEffect(state = hazeState, style = HazeStyle(tints = emptyList(), blurRadius = 24.dp)) {
            // Blur intensity runs from full at the top to none at the bottom, matching the tint
            // gradient that reaches transparent. The HazeStyle has no tints of its own, so the
            // only colouring comes from the background gradient drawn before the effect.
            progressive = HazeProgressive.verticalGradient(startIntensity = 1f, endIntensity = 0f)
        }

private val LocationChipBorder = Color(0xFFE9F1F9)
/**
 * An Int argument to RoundedCornerShape is a percentage, so 50 rounds each corner by half the
 * shorter side and gives a pill shape at any width.
 */
private val LocationChipShape = RoundedCornerShape(50)
private val ActionCircleBg = Color(0xCCFFFFFF)
private val InstantChipShape = RoundedCornerShape(10.dp)
private val ToolbarDivider = Color(0xFFE6E9F2)
/**
 * Shared by the search circle, the height of the support pill and both favourite variants, so the
 * trailing controls line up at one height.
 */
private val ActionIconSize = 36.dp

/**
 * Renders the toolbar. A null hazeState turns glass off whatever the model says. A null
 * onLocationClicked leaves the location chip with a click that does nothing. dashboardRoutes
 * receives route strings for the back image and the wallet activity button.
 */
@Composable
fun ToolBar(
    toolBarViewModel: ToolBarViewModel,
    hazeState: HazeState? = null,
    onLocationClicked: (() -> Unit)? = null,
    dashboardRoutes: (route:String) -> Unit,
) {
    // The density is needed because homeServiceHeaderGradient takes a pixel value while
    // homeServiceHeaderHeight is in dp.
    val density = LocalDensity.current
    // This is the only state the bar owns; remember keeps it across recompositions. It becomes
    // true only when support is clicked and the model supplies no onSupportClick.
    var showSupportSheet by remember { mutableStateOf(false) }
    // The dp-to-px conversion scales with the screen. For example, a 200dp header at density 2.0
    // gives 400f here.
    val gradientEndY = with(density) { homeServiceHeaderHeight.toPx() }

    // Glass needs both a HazeState and the model's flag. If the model asks for glass but no state
    // is passed, the when below falls through to the gradient or the plain colour.
    val showGlass = hazeState != null && toolBarViewModel.showGlassBackground
    // If any of these four flags is set, the back title sits at the start of the leading row.
    // Otherwise it is centred across the whole bar. For example, showBackText alone gives a
    // centred title, and adding showSearch moves the title to the leading row.
    val useLeadingTitleLayout = toolBarViewModel.showLocation ||
        toolBarViewModel.showSearch ||
        toolBarViewModel.showShare ||
        toolBarViewModel.overlapContent

    // Branch order sets precedence: glass beats the gradient, and the gradient beats the plain
    // backgroundColor. Repeating the hazeState null check smart-casts it to non-null for
    // glassTopBar.
    val toolbarBackground = when {
        hazeState != null && showGlass ->
            Modifier.glassTopBar(hazeState, tint = homeServiceGradientTop)
        toolBarViewModel.useGradientBackground ->
            Modifier.background(brush = homeServiceHeaderGradient(gradientEndY))
        else ->
            Modifier.background(toolBarViewModel.backgroundColor)
    }

    // The background goes on the outer Column, so it also covers the status bar inset, the divider
    // and the fade spacer below the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(toolbarBackground)
    ) {
        // statusBarsPadding moves the content below the status bar while the Column background
        // still draws behind it. With the instant badge the height follows the content plus
        // padding, because the title and chip stack is taller than the fixed toolBarHeight used
        // otherwise.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .then(
                    if (toolBarViewModel.showInstantBadge) {
                        Modifier.padding(top = 8.dp, bottom = 10.dp)
                    } else {
                        Modifier.height(toolBarHeight)
                    }
                )
                .padding(horizontal = toolBarHorizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            // The centred title is the Box's first child, so the Row that follows is drawn over
            // it. Both sit in the same Box, which centres its content.
            if (toolBarViewModel.showBackText && !useLeadingTitleLayout) {
                Text(
                    toolBarViewModel.backHeading,
                    color = black,
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = bold(TextSize24())
                )
            }
            // SpaceBetween pushes the leading group to the start edge and the action group to the
            // end edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = if (toolBarViewModel.showInstantBadge) {
                    Alignment.Top
                } else {
                    Alignment.CenterVertically
                }
            ) {
                // Weighted children are measured after unweighted ones. This group therefore gets
                // only the width the trailing actions leave over, and long titles ellipsize
                // instead of pushing the actions off screen.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = if (toolBarViewModel.showInstantBadge) {
                        Alignment.Top
                    } else {
                        Alignment.CenterVertically
                    }
                ) {
                    if (toolBarViewModel.showHomeData) {
                        Column {
                            // The greeting is computed from the clock during composition. It
                            // changes only when the toolbar recomposes.
                            Text(
                                homeGreetingText(),
                                color = homeTextWelcomeClr,
                                style = Regular(TextSize12())
                            )
                            Text(
                                toolBarViewModel.homeText,
                                color = black,
                                style = bold(TextSize17()),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    // The back image does not pop anything itself. It hands the POPBackStack route
                    // to dashboardRoutes.
                    if (toolBarViewModel.showBackImage) {
                        Image(
                            painterResource(Res.drawable.ic_back_ioc), stringResource(Res.string.back),
                            modifier = Modifier
                                .size(36.dp)
                                .onClicked {
                                    dashboardRoutes(DashboardSubScreen.POPBackStack.route)
                                })
                    }
                    // This branch and the centred title at the top of the Box are mutually
                    // exclusive through useLeadingTitleLayout, so the heading is drawn at most
                    // once.
                    if (toolBarViewModel.showBackText && useLeadingTitleLayout) {
                        // Only the main heading turns white when wallet activity is shown. The
                        // subheading below stays black either way.
                        val titleColor = if (toolBarViewModel.showWalletActivity) white else black
                        // The drawable-icon mode uses a 20 text size instead of 24, which suits
                        // the larger image icons beside it.
                        val titleStyle = if (toolBarViewModel.useDrawableActionIcons) {
                            bold(TextSize20())
                        } else {
                            bold(TextSize24())
                        }
                        // Precedence: the instant badge wins over a subheading, and a subheading
                        // wins over a lone title, so a subheading is not shown while the badge is
                        // on. isNotBlank treats a whitespace-only subheading as absent.
                        if (toolBarViewModel.showInstantBadge) {
                            Column(verticalArrangement = Arrangement.Center) {
                                Text(
                                    toolBarViewModel.backHeading,
                                    color = titleColor,
                                    style = titleStyle,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                ToolbarInstantChip()
                            }
                        } else if (toolBarViewModel.backSubHeading.isNotBlank()) {
                            Column(verticalArrangement = Arrangement.Center) {
                                Text(
                                    toolBarViewModel.backHeading,
                                    color = titleColor,
                                    style = titleStyle,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Text(
                                    toolBarViewModel.backSubHeading,
                                    color = black,
                                    style = Regular(TextSize10()),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        } else {
                            Text(
                                toolBarViewModel.backHeading,
                                color = titleColor,
                                style = titleStyle,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = if (toolBarViewModel.showInstantBadge) {
                        Alignment.Top
                    } else {
                        Alignment.CenterVertically
                    }
                ) {
                    // In drawable mode the image fills the whole 36dp circle and the translucent
                    // circle background is dropped. In the other mode an 18dp vector icon sits on
                    // that background. A null onSearchClick makes the click do nothing.
                    if (toolBarViewModel.showSearch) {
                        Box(
                            modifier = Modifier
                                .size(ActionIconSize)
                                .clip(CircleShape)
                                .then(
                                    if (toolBarViewModel.useDrawableActionIcons) {
                                        Modifier
                                    } else {
                                        Modifier.background(ActionCircleBg)
                                    }
                                )
                                .onClicked { toolBarViewModel.onSearchClick?.invoke() },
                            contentAlignment = Alignment.Center
                        ) {
                            if (toolBarViewModel.useDrawableActionIcons) {
                                Image(
                                    painter = painterResource(Res.drawable.ic_search_ioc),
                                    contentDescription = null,
                                    modifier = Modifier.size(ActionIconSize)
                                )
                            } else {
                                Icon(
                                    Icons.Outlined.Search,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = black33
                                )
                            }
                        }
                    }
                    // If onSupportClick is set, invoking it yields Unit, which is non-null, so the
                    // elvis branch is skipped. The local sheet opens only when the callback is
                    // null. The label falls back to the support string resource when
                    // supportButtonLabel is null.
                    if (toolBarViewModel.showSupport) {
                        Row(
                            modifier = Modifier
                                .height(ActionIconSize)
                                .clip(RoundedCornerShape(50))
                                .background(favBg)
                                .onClicked { toolBarViewModel.onSupportClick?.invoke() ?: run { showSupportSheet = true } }
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painterResource(Res.drawable.ic_support),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp)
                            )
                            Text(
                                toolBarViewModel.supportButtonLabel
                                    ?: stringResource(Res.string.support),
                                color = black,
                                style = bold(TextSize14()),
                                maxLines = 1
                            )
                        }
                    }
                    if (toolBarViewModel.showFavorite) {
                        // The drawable variant shows the liked icon, greyed while not favourite;
                        // the circle variant below switches icon and tint.
                        if (toolBarViewModel.useDrawableActionIcons) {
                            // takeUnless returns null while the item is a favourite, so the
                            // drawable keeps its own colours. When it is not a favourite, the grey
                            // tint is applied.
                            Image(
                                painterResource(Res.drawable.ic_liked_ioc),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(black33).takeUnless { toolBarViewModel.isFavorite },
                                modifier = Modifier
                                    .size(ActionIconSize)
                                    .onClicked { toolBarViewModel.onFavoriteClick?.invoke() }
                            )
                        } else {
                            // The circle variant changes the drawable itself as well as its tint
                            // with isFavorite, unlike the drawable variant, which keeps a single
                            // image.
                            Box(
                                modifier = Modifier
                                    .size(ActionIconSize)
                                    .clip(CircleShape)
                                    .background(favBg)
                                    .onClicked { toolBarViewModel.onFavoriteClick?.invoke() },
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painterResource(
                                        if (toolBarViewModel.isFavorite) {
                                            Res.drawable.ic_favourite
                                        } else {
                                            Res.drawable.ic_account_favourite
                                        }
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    colorFilter = ColorFilter.tint(
                                        if (toolBarViewModel.isFavorite) {
                                            Color(0xFFE53935)
                                        } else {
                                            black33
                                        }
                                    )
                                )
                            }
                        }
                    }
                    // This fixed 125 by 30 dp button navigates by passing the WalletActivityScreen
                    // route to dashboardRoutes. It appears together with the white heading chosen
                    // above.
                    if (toolBarViewModel.showWalletActivity) {
                        Box(
                            modifier = Modifier
                                .width(125.dp)
                                .height(30.dp)
                                .clip(shape = RoundedCornerShape(size = 24.dp))
                                .background(color = Color(0xFF125379))
                                .onClicked { dashboardRoutes(DashboardSubScreen.WalletActivityScreen.route) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                stringResource(Res.string.see_wallet_activity),
                                color = white,
                                style = bold(TextSize10()),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    // The text always has a click handler, but the callback runs only while
                    // clearAllEnabled is true. The colour is the only visible sign of the disabled
                    // state.
                    if (toolBarViewModel.showClearAll) {
                        Text(
                            text = stringResource(Res.string.clear_all),
                            modifier = Modifier
                                .onClicked {
                                    if (toolBarViewModel.clearAllEnabled) {
                                        toolBarViewModel.onClearAllClick?.invoke()
                                    }
                                },
                            color = if (toolBarViewModel.clearAllEnabled) {
                                navSelected
                            } else {
                                navUnselected
                            },
                            style = Medium(TextSize14())
                        )
                    }
                    // The location chip's click goes to the onLocationClicked parameter, not to a
                    // callback on the model.
                    if (toolBarViewModel.showLocation) {
                        Row(
                            modifier = Modifier
                                .height(32.dp)
                                .clip(LocationChipShape)
                                .background(white)
                                .border(1.dp, LocationChipBorder, LocationChipShape)
                                .onClicked { onLocationClicked?.invoke() }
                                .padding(horizontal = 10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(Res.drawable.ic_location),
                                contentDescription = null,
                                modifier = Modifier.size(10.dp, 12.dp)
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            // A blank currentLocation is replaced by a fixed literal. The maximum
                            // width of 140dp, with no soft wrap and a single line, makes long
                            // place names end in an ellipsis rather than widen the chip.
                            Text(
                                toolBarViewModel.currentLocation.ifBlank { "Kumasi, Ghana" },
                                modifier = Modifier.widthIn(max = 140.dp),
                                color = black33,
                                style = bold(TextSize12()),
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Image(
                                painter = painterResource(Res.drawable.ic_down_arrow),
                                contentDescription = null,
                                modifier = Modifier.size(11.dp, 6.dp)
                            )
                        }
                    }
                }
            }
        }

        // The 1dp divider appears only in instant badge mode. It sits under the bar content and
        // inside the toolbar background.
        if (toolBarViewModel.showInstantBadge) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ToolbarDivider)
            )
        }

        // The extra 16dp lets the glass tint and blur taper off below the content instead of
        // ending at its bottom edge.
        if (showGlass) {
            Spacer(modifier = Modifier.height(glassToolbarBottomFade))
        }
    }
    // Support that no screen handles asks for a call back.
    if (showSupportSheet) {
        // The sheet is emitted outside the Column, so it does not affect the toolbar's layout.
        // Dismissing it resets the flag, so the next support click can open it again.
        RequestSupportCallbackBottomSheet(onDismiss = { showSupportSheet = false })
    }
}

/**
 * Builds a two-part chip: a tinted segment with a lightning icon and the instant label, then a
 * white segment with the 30-minute label. The outer Row clips to and borders with the same rounded
 * shape, so the inner backgrounds are trimmed to its corners. It takes no parameters, and all its
 * text comes from string resources.
 */
@Composable
private fun ToolbarInstantChip() {
    Row(
        modifier = Modifier
            .clip(InstantChipShape)
            .border(1.dp, LocationChipBorder, InstantChipShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .background(durationChip)
                .padding(horizontal = 8.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_lighting),
                contentDescription = null,
                modifier = Modifier.size(10.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                stringResource(Res.string.instant),
                color = homeDarkGrey,
                style = Medium(TextSize12())
            )
        }
        Box(
            modifier = Modifier
                .background(white)
                .padding(horizontal = 8.dp, vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(Res.string.in_30_mins),
                color = black,
                style = Medium(TextSize12())
            )
        }
    }
}

/**
 * Picks a greeting from the current hour in the system's default time zone. Hours 5 to 11 give
 * morning and 12 to 16 give afternoon; everything else, including 0 to 4, gives evening. For
 * example, 16:59 has hour 16 and gives afternoon, 17:00 gives evening, and 04:30 gives evening.
 */
@Composable
private fun homeGreetingText(): String {
    val hour = Clock.System.now()
        .toLocalDateTime(TimeZone.currentSystemDefault()).hour
    return when (hour) {
        in 5..11 -> stringResource(Res.string.good_morning)
        in 12..16 -> stringResource(Res.string.good_afternoon)
        else -> stringResource(Res.string.good_evening)
    }
}
