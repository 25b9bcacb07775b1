/*
 * Builds the home feed in Compose. It shows a search field and banner, promo and category rows, a
 * top-picks row and four service sections, and every tap hands a route string to the caller's
 * newRoute callback. HomeScreen shows a shimmer while HomeVM reports loading; otherwise it lays a
 * LazyColumn over a fixed background image. The list's scroll state sets the shared toolbar's
 * glass background through isHomeScrolled, both on every change and once after two frames.
 * Category cells are sized from the measured width, and homeCategoryRoute turns a category title
 * into an id and then into a route.
 */
package com.galvara.app.mainScreen.subScreens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.categoryListing.categoryIdForTitle
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.*
import galvara.composeapp.generated.resources.*
import kotlin.math.floor

/**
 * Only forwards both arguments to HomeScreen, so callers can enter the feed under this name
 * without HomeScreen changing.
 */
@Composable
fun LaunchHomeFlow(dashboardViewModel: DashboardViewModel, newRoute: (String) -> Unit) {
    HomeScreen(dashboardViewModel, newRoute)
}

@Composable
fun HomeScreen(dashboardViewModel: DashboardViewModel, newRoute: (String) -> Unit) {
    // Koin supplies HomeVM. Only its isLoading flag is read here; all feed content comes from
    // lists built in this file.
    val homeVM = koinViewModel<HomeVM>()
    val listState = rememberLazyListState()

    // snapshotFlow emits a value only when the boolean differs from the last one, so the toolbar
    // flag is written only on a change between scrolled and unscrolled. The effect is keyed on
    // listState, so it restarts only if a different state object is remembered.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isHomeScrolled() }.collect { isScrolled ->
            dashboardViewModel.toolBarViewModel.showGlassBackground = isScrolled
        }
    }

    // Wait two frames so the restored scroll position is applied before syncing the toolbar.
    LaunchedEffect(Unit) {
        withFrameNanos {}
        withFrameNanos {}
        // This one-shot write runs once per entry into composition. It reads the scroll position
        // after the two frames, whatever the collector above emitted first.
        dashboardViewModel.toolBarViewModel.showGlassBackground = listState.isHomeScrolled()
    }

    // Both effects above are launched before this check, so the toolbar flag is still synced under
    // the shimmer. The early return also skips the remember calls below until loading ends.
    if (homeVM.isLoading) {
        HomeScreenShimmer()
        return
    }

    // remember has no key, so each list is built once per composition of this screen and kept
    // across recompositions. It is rebuilt only when the screen leaves and re-enters composition.
    val categories = remember { homeCategories() }
    // Each section holds three cards. The duration string fills the badge in the card's top-left
    // corner, and the title fills the bottom caption.
    val cleaning = remember {
        listOf(
            HomeServiceCard("Home Cleaning", "30 Mins", Res.drawable.s1),
            HomeServiceCard("Home & Baby Care", "30 Mins", Res.drawable.s2),
            HomeServiceCard("Home Cleaning", "30 Mins", Res.drawable.s3),
        )
    }
    val salon = remember {
        listOf(
            HomeServiceCard("Women's Salon", "30 Mins", Res.drawable.s4),
            HomeServiceCard("Women's Spa", "30 Mins", Res.drawable.s5),
            HomeServiceCard("Women's Salon", "30 Mins", Res.drawable.s3),
        )
    }
    val healthcare = remember {
        listOf(
            HomeServiceCard("Lab Tests at Home", "30 Mins", Res.drawable.hc1),
            HomeServiceCard("IV Therapy at Home", "30 Mins", Res.drawable.hc2),
            HomeServiceCard("Annual Checkup", "30 Mins", Res.drawable.hc3),
        )
    }
    val handyman = remember {
        listOf(
            HomeServiceCard("Handyman & Maintenance", "30 Mins", Res.drawable.s8),
            HomeServiceCard("Home Painting", "30 Mins", Res.drawable.s9),
            HomeServiceCard("Handyman & Maintenance", "30 Mins", Res.drawable.s3),
        )
    }

    // Box draws its children in order, so the background image sits under the list. Because the
    // image is a sibling of the LazyColumn and not one of its items, it does not scroll with the
    // list.
    Box(
        Modifier.fillMaxSize().background(homeBg),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(painterResource(Res.drawable.home_bg), "",
                modifier = Modifier.fillMaxWidth().wrapContentHeight())
        }
        // The 100dp bottom content padding lets the last section scroll 100dp above the bottom
        // edge of the list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 100.dp)
        ) {
            // The header, promo row, categories and top-picks title form one lazy item. So
            // firstVisibleItemIndex stays 0 across all of them, and isHomeScrolled depends on the
            // scroll offset until this item leaves the screen.
            item {
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The status-bar inset, 10dp and toolBarHeight together push the search field
                    // below the status bar and a toolbar-sized gap at the top of the list.
                    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                    Spacer(Modifier.height(10.dp))

                    Spacer(Modifier.height(toolBarHeight))
                    HomeSearchField(
                        onClick = { newRoute(DashboardSubScreen.HomeSearchScreenFlow.route) }
                    )

                    Spacer(Modifier.height(16.dp))
                    HomeHeroBanner(
                        onClick = { newRoute(DashboardSubScreen.HomePromoStoryScreen.route) }
                    )
                }


                // These children sit outside the padded Column, so the rows span the full width
                // and apply their own 16dp content padding instead.
                Spacer(Modifier.height(14.dp))
                // createRoute is called here with no argument, unlike the cleaning and handyman
                // sections, which pass a service constant.
                HomePromoRow(
                    onItemClick = {
                        newRoute(DashboardSubScreen.ServiceSelectionStep1Screen.createRoute())
                    }
                )
                Spacer(Modifier.height(20.dp))

                // homeCategoryRoute decides where each category leads, so two categories can open
                // different flows even from this same row.
                HomeCategoryRow(
                    categories = categories,
                    onCategoryClick = { category -> newRoute(homeCategoryRoute(category)) }
                )
                Spacer(Modifier.height(24.dp))
                HomeSectionTitle(stringResource(Res.string.top_picks), Modifier.padding(horizontal = 16.dp))
            }
            item {
                Spacer(Modifier.height(12.dp))
                HomeServiceLazyRow(
                    onItemClick = { newRoute(DashboardSubScreen.HomePromoStoryScreen.route) }
                )
            }

            item {
                // The click lambda ignores the card it receives, so every card in a section opens
                // the same route.
                HomeSectionGrid(stringResource(Res.string.general_cleaning), cleaning) {
                    newRoute(
                        DashboardSubScreen.ServiceSelectionStep1Screen.createRoute(
                            DashboardSubScreen.ServiceSelectionStep1Screen.HomeCleaning
                        )
                    )
                }
            }

            item {
                HomeSectionGrid(stringResource(Res.string.salon_spa_at_home), salon) {
                    newRoute(DashboardSubScreen.SaloonDetailScreenFlow.route)
                }
            }

            item {
                HomeSectionGrid(stringResource(Res.string.healthcare_at_home), healthcare) {
                    newRoute(DashboardSubScreen.HealthcareDetailScreenFlow.route)
                }
            }

            item {
                HomeSectionGrid(stringResource(Res.string.handyman_maintenance), handyman) {
                    newRoute(
                        DashboardSubScreen.ServiceSelectionStep1Screen.createRoute(
                            DashboardSubScreen.ServiceSelectionStep1Screen.Handyman
                        )
                    )
                }
            }
        }

    }

}

/**
 * Worked cases: index 0 with offset 0 gives false, index 0 with offset 1 gives true, and index 2
 * with offset 0 gives true. So any movement off the very top counts as scrolled.
 */
private fun LazyListState.isHomeScrolled(): Boolean {
    return firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0
}

@Composable
fun HomeSearchField(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // With a 48dp height, the 50dp corner radius gives fully round ends, because the shape is
    // clamped to half the height. The same pill shape is used for clip, background and border, so
    // all three line up.
    Box(
        modifier = modifier.fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(50.dp))
            .background(white, RoundedCornerShape(50.dp))
            .border(1.dp, borderColor, RoundedCornerShape(50.dp))
            .onClicked(onClick),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Outlined.Search, null,
                modifier = Modifier.size(20.dp),
                tint = textHintColor
            )
            Spacer(Modifier.width(10.dp))
            // Two spans make up the placeholder: a hint-coloured normal-weight prefix ending in a
            // space, then a black bold example wrapped in literal quote marks. Both spans use the
            // size from TextSize12.
            val placeholder = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = textHintColor,
                        fontSize = TextSize12().fontSize,
                        fontWeight = FontWeight.Normal,
                    )
                ) {
                    append(stringResource(Res.string.search_for))
                    append(" ")
                }
                withStyle(
                    style = SpanStyle(
                        color = black,
                        fontSize = TextSize12().fontSize,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append("\"")
                    append(stringResource(Res.string.search_hint_car_wash))
                    append("\"")
                }
            }
            Text(text = placeholder)
        }
    }

}

@Composable
private fun HomeHeroBanner(onClick: () -> Unit = {}) {
    // ContentScale.Crop fills the rounded, clipped frame without distorting the banner image. The
    // whole image is clickable through onClicked.
    Image(
        painter = painterResource(Res.drawable.home_banner),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(118.dp)
            .aspectRatio(3.008596f)
            .clip(RoundedCornerShape(16.dp))
            .onClicked(onClick),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun HomePromoRow(onItemClick: () -> Unit = {}) {
    // The list is rebuilt on every recomposition and holds b1 twice. itemsIndexed ignores the
    // index, so every item calls the same onItemClick.
    val images = listOf(Res.drawable.b1, Res.drawable.b2, Res.drawable.b1)
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(images) { _, image ->
            Box(
                modifier = Modifier.width(60.dp).wrapContentHeight()
                    .onClicked { onItemClick() },
                contentAlignment = Alignment.Center
            ) {
                Image(painterResource(image), "", modifier = Modifier.width(60.dp))
            }
        }
    }
}

@Composable
fun HomeCategoryRow(
    categories: List<HomeCategory>,
    onCategoryClick: (HomeCategory) -> Unit = {}
) {
    val shape = RoundedCornerShape(10.dp)
    val horizontalPadding = 16.dp
    val spacing = 8.dp
    // A value of 3.5 leaves half a cell showing at the right edge, which signals that the row
    // scrolls.
    val visibleItems = 3.5f

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Worked example on a 360dp-wide screen: available width is 328dp. There are floor(3.5) =
        // 3 gaps, so 328 − 24 = 304dp is left for cells, and 304 / 3.5 gives cells about 86.9dp
        // wide. Height is then about 98.0dp, the image about 48.5dp, the title padding about 4.0dp
        // and the gap about 6.1dp.
        val availableWidth = maxWidth - (horizontalPadding * 2)
        // Three and a half visible cells have three full gaps between them, so the half cell's
        // trailing gap is not counted.
        val visibleGaps = floor(visibleItems).toInt()
        val cellWidth = (availableWidth - (spacing * visibleGaps)) / visibleItems
        val cellHeight = cellWidth * 1.1279069f
        val imageSize = cellWidth * 0.55813956f
        val titleHorizontalPadding = cellWidth * (4f / 86f)
        val imageTextGap = cellHeight * (6f / 97f)

        LazyRow(
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            items(categories) { category ->
                HomeCategoryItem(
                    category = category,
                    shape = shape,
                    width = cellWidth,
                    height = cellHeight,
                    imageSize = imageSize,
                    imageTextGap = imageTextGap,
                    titleHorizontalPadding = titleHorizontalPadding,
                    onClick = { onCategoryClick(category) }
                )
            }
        }
    }
}

/**
 * Draws a single category cell. It takes every size from HomeCategoryRow so that all cells match.
 * The image and title are centred vertically, and the title is capped at two lines with an
 * ellipsis.
 */
@Composable
private fun HomeCategoryItem(
    category: HomeCategory,
    shape: RoundedCornerShape,
    width: androidx.compose.ui.unit.Dp,
    height: androidx.compose.ui.unit.Dp,
    imageSize: androidx.compose.ui.unit.Dp,
    imageTextGap: androidx.compose.ui.unit.Dp,
    titleHorizontalPadding: androidx.compose.ui.unit.Dp,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(shape)
            .background(Color(4293917437), shape)
            .onClicked(onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FillBounds stretches the drawable to the square imageSize, whatever the source's own
        // proportions.
        Image(
            painter = painterResource(category.image),
            contentDescription = category.title,
            modifier = Modifier.size(imageSize),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.height(imageTextGap))
        Text(
            text = category.title,
            modifier = Modifier.padding(horizontal = titleHorizontalPadding),
            color = black,
            style = Regular(TextSize10()),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
private fun HomeSectionTitle(title: String, modifier: Modifier = Modifier) {
    Text(title, modifier, color = black, style = bold(TextSize17()))
}

@Composable
private fun HomeServiceLazyRow(onItemClick: () -> Unit = {}) {
    // Six entries drawn from only two drawables. Every item calls the same onItemClick, and each
    // image is 60dp tall with its width taken from the drawable.
    val images = listOf(
        Res.drawable.t1, Res.drawable.t3, Res.drawable.t3,
        Res.drawable.t1, Res.drawable.t3, Res.drawable.t1
    )
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(images) { image ->
            Box(
                modifier = Modifier.wrapContentWidth().wrapContentHeight()
                    .onClicked { onItemClick() },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(image), "",
                    modifier = Modifier.height(60.dp)
                )
            }
        }
    }
}

/**
 * Lays the given cards in a horizontal LazyRow under a title. It passes the tapped card to
 * onCardClick, but the callers in HomeScreen ignore that card.
 */
@Composable
private fun HomeSectionGrid(
    title: String,
    cards: List<HomeServiceCard>,
    onCardClick: (HomeServiceCard) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(22.dp))
        HomeSectionTitle(title, Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(12.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            itemsIndexed(cards) { _, card ->
                HomeServiceCardView(card, onCardClick)
            }
        }
    }
}

@Composable
private fun HomeServiceCardView(card: HomeServiceCard, onClick: (HomeServiceCard) -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    // A width of 163dp with aspect ratio 1.3471074 gives a card about 121dp tall. The layers stack
    // in order: cropped image, a 48dp bottom gradient from transparent to 55% black behind the
    // white title, the title itself, and the duration badge on top.
    Box(
        modifier = Modifier
            .width(163.dp)
            .aspectRatio(1.3471074f)
            .clip(shape)
            .border(1.dp, Color(0xFFE9F1F9), shape)
            .onClicked { onClick(card) },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painterResource(card.image), card.title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.55f)
                        )
                    )
                )
        )
        Text(
            card.title,
            modifier = Modifier.align(Alignment.BottomStart)
                .padding(start = 10.dp, end = 10.dp, bottom = 8.dp),
            color = white,
            style = bold(TextSize14()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The first padding offsets the badge from the card corner. The clip and blue background
        // come next, and the second padding then insets the icon and text within the blue area.
        Row(
            Modifier.align(Alignment.TopStart)
                .padding(start = 10.dp, top = 14.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(colorBlue)
                .padding(horizontal = 6.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(Res.drawable.ic_lighting),
                "",
                modifier = Modifier.size(10.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
            Spacer(Modifier.width(1.dp))
            Text(card.duration, color = white, style = Medium(TextSize10()))
        }
    }
}

/**
 * Builds a new list on each call; HomeScreen keeps one through remember. The titles are also the
 * input to homeCategoryRoute, so renaming a category can change where it leads.
 */
fun homeCategories(): List<HomeCategory> = listOf(
    HomeCategory("General Cleaning", Res.drawable.c1),
    HomeCategory("Cleaning Subscription", Res.drawable.c2),
    HomeCategory("AC Service", Res.drawable.ac),
    HomeCategory("Salon & Spa at Home", Res.drawable.c3),
    HomeCategory("Healthcare at Home", Res.drawable.c4),
)

/** The flow a home category opens, from the feed or from search. */
fun homeCategoryRoute(category: HomeCategory): String {
    // Only the ids cleaning_subscription and ac_service get dedicated routes. Any other id that
    // categoryIdForTitle returns is passed unchanged to the category listing route.
    val categoryId = categoryIdForTitle(category.title)
    return when (categoryId) {
        "cleaning_subscription" -> DashboardSubScreen.CleaningSubscriptionFrequencyScreen.route
        "ac_service" -> DashboardSubScreen.ServiceSelectionStep1Screen.createRoute("ac_service")
        else -> DashboardSubScreen.CategoryListingScreenFlow.createRoute(categoryId)
    }
}
