/*
 * Renders the healthcare landing page and its browse and search modes from the state of
 * HealthcareDetailVM, sends taps back to that view model and reads the results on the next
 * recomposition. All three modes share one LazyColumn: search lists only categories with matches,
 * browse lists every category as one item each, and landing puts a hero pager and a header before
 * its own sections. While in composition the screen also drives the dashboard toolbar, wiring its
 * favorite and search actions to the view model and undoing that on disposal. Scroll position and
 * the selected category tab are kept in step in both directions. The footer and the summary sheet
 * both move on through onNext to the add-on step.
 */
package com.galvara.app.mainScreen.subScreens.healthcare

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galvara.app.common.bottomSheet.salonService.SalonServiceDetailBottomSheet
import com.galvara.app.common.bottomSheet.salonService.SalonServiceOptionsBottomSheet
import com.galvara.app.common.bottomSheet.salonService.toSheetItem
import com.galvara.app.common.bottomSheet.summary.SummaryBottomSheet
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.BookingStepFooter
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize22
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.introDotActive
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.textHintColor
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.add
import galvara.composeapp.generated.resources.exclusive_offer_for_you
import galvara.composeapp.generated.resources.healthcare_at_home_title
import galvara.composeapp.generated.resources.healthcare_bookings_count
import galvara.composeapp.generated.resources.healthcare_rating
import galvara.composeapp.generated.resources.home_care_made_easy
import galvara.composeapp.generated.resources.home_health_care
import galvara.composeapp.generated.resources.ic_minus_btn
import galvara.composeapp.generated.resources.ic_plus_btns
import galvara.composeapp.generated.resources.ic_tag_ioc
import galvara.composeapp.generated.resources.next
import galvara.composeapp.generated.resources.no_search_results
import galvara.composeapp.generated.resources.options_count
import galvara.composeapp.generated.resources.search_in_category
import galvara.composeapp.generated.resources.sessions

private val CardShape = RoundedCornerShape(12.dp)
private val ImageShape = RoundedCornerShape(10.dp)
/**
 * A percentage of 50 gives pill ends at any size; the hero dots, tabs, search field and
 * service-row chips use it.
 */
private val ChipShape = RoundedCornerShape(50)
private val OfferBg = Color(0xFFF2FEFE)
private val RatingStar = Color(0xFFFFB800)

/**
 * Healthcare landing: hero, categories, offers and the bestseller and offer sections. A category
 * tap switches to browsing every category under sticky tabs; the toolbar's search filters all of
 * them. Back leaves search, then browsing. Next appears once something is chosen.
 */
@Composable
fun HealthcareDetailScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Resolved through Koin, so its state survives recomposition; every flag and list read below
    // comes from it.
    val viewModel = koinViewModel<HealthcareDetailVM>()
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val listState = rememberLazyListState()
    // Becomes true as soon as the first item is even partly scrolled off, so index 0 with an
    // offset of 1 px already counts. derivedStateOf notifies readers only when the Boolean flips,
    // not on every scrolled pixel.
    val isScrolled by remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    // Search and browse both count as browsing. The top spacers, the glass toolbar and the
    // BackHandler all key off this combined flag.
    val browsing = viewModel.isBrowseActive || viewModel.isSearchActive

    // Restarts whenever either input changes and pushes the result to the shared toolbar. In
    // browse or search the glass background stays on even at scroll position zero.
    LaunchedEffect(isScrolled, browsing) {
        toolBarViewModel.showGlassBackground = isScrolled || browsing
    }

    // Keyed on the view model, so the toolbar wiring is installed once per instance and torn down
    // when this screen leaves composition.
    DisposableEffect(viewModel) {
        toolBarViewModel.useDrawableActionIcons = true
        toolBarViewModel.isFavorite = viewModel.isFavorite
        // The toolbar holds its own copy of the favorite flag, so the copy is refreshed right
        // after the view model toggles. That keeps both values in agreement.
        toolBarViewModel.onFavoriteClick = {
            viewModel.toggleFavorite()
            toolBarViewModel.isFavorite = viewModel.isFavorite
        }
        toolBarViewModel.onSearchClick = viewModel::openSearch
        // reset runs first, and then onSearchClick is cleared, so this screen's search action is
        // not left on the toolbar after the screen is gone.
        onDispose {
            toolBarViewModel.reset()
            toolBarViewModel.onSearchClick = null
        }
    }

    // A category tap scrolls its section to the top. Neither that scroll nor where it stops (the
    // last sections can't reach the top) may pick another category; later scrolling does.
    val clickScrollEnd = remember { mutableIntStateOf(-1) }
    // Runs when the selection or the click-scroll flag changes, but does work only in browse mode
    // while a tap-driven scroll is pending. A category's position in viewModel.categories equals
    // its item index, because browse mode emits exactly one item per category, in that order,
    // before the bottom spacer.
    LaunchedEffect(viewModel.selectedCategoryId, viewModel.isCategoryClickScrolling) {
        if (!viewModel.isBrowseActive || !viewModel.isCategoryClickScrolling) return@LaunchedEffect
        val index = viewModel.categories.indexOfFirst { it.id == viewModel.selectedCategoryId }
        // An id that is not in the list gives -1. Then no scroll happens, but the flag is still
        // cleared below.
        if (index >= 0) listState.animateScrollToItem(index)
        // Records where the list actually stopped, which differs from index when the section is
        // too near the end. For example, tapping the category at index 8 of 10 may leave index 6
        // as the first visible item.
        clickScrollEnd.intValue = listState.firstVisibleItemIndex
        // animateScrollToItem suspends until the animation ends, so the flag stays set through the
        // whole scroll. The collector below ignores the index changes that scroll produces.
        viewModel.finishCategoryClickScrolling()
    }
    // Lives as long as listState and turns each change of the first visible item into a tab
    // selection while browsing.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            val userScroll = !viewModel.isCategoryClickScrolling && index != clickScrollEnd.intValue
            if (viewModel.isBrowseActive && userScroll) {
                // Cleared on the first real scroll, so coming back to that same index later
                // selects its category again.
                clickScrollEnd.intValue = -1
                // getOrNull skips the trailing spacer item, whose index equals categories.size and
                // has no category.
                viewModel.categories.getOrNull(index)?.let { viewModel.selectCategory(it.id) }
            }
        }
    }

    // Intercepts Back only while browsing; on the landing page Back falls through to normal
    // navigation. When search and browse are both active, dismissSearch takes priority.
    BackHandler(enabled = browsing) {
        if (viewModel.isSearchActive) viewModel.dismissSearch() else viewModel.clearCategorySelection()
    }

    // The effects and BackHandler above are already registered, so the toolbar wiring and Back
    // handling stay active while the shimmer shows. This return also skips the bottom sheets
    // further down.
    if (viewModel.isShimmerLoading) {
        HealthcareDetailShimmer()
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // Landing mode has no spacers, so the hero image starts at the screen's top edge. Browse
        // and search push the tabs or search field below the status bar, 16 dp and the toolbar
        // height.
        if (browsing) {
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))
        }
        when {
            // Search wins over browse when both flags are set, so only one of the field and the
            // tabs is shown.
            viewModel.isSearchActive -> SearchField(
                value = viewModel.searchQuery,
                onValueChange = viewModel::updateSearchQuery,
                onClose = viewModel::dismissSearch
            )
            viewModel.isBrowseActive -> CategoryTabs(
                categories = viewModel.categories,
                selectedId = viewModel.selectedCategoryId,
                onClick = { viewModel.enterBrowseMode(it.id, manual = true) }
            )
        }

        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = listState
        ) {
            // The same priority as above (search, then browse, then landing) keeps the list
            // content matching the header row shown.
            when {
                viewModel.isSearchActive -> {
                    // Each category is paired with its filtered services and dropped when it has
                    // none, so sections keep category order. For example, three categories with 2,
                    // 0 and 1 matches give two sections.
                    val matches = viewModel.categories
                        .map { it to viewModel.filteredServicesFor(it.id) }
                        .filter { it.second.isNotEmpty() }
                    // The message item is added only when no category matched, and the forEach
                    // below then adds nothing.
                    if (matches.isEmpty()) {
                        item {
                            Text(
                                text = stringResource(Res.string.no_search_results),
                                modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
                                color = navUnselected,
                                style = Regular(TextSize14()),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    // These sections use the same category.id keys as browse mode. Lazy-list keys
                    // must be unique, so no two categories may share an id.
                    matches.forEach { (category, services) -> serviceSection(category, services, viewModel) }
                }
                // Every category is listed in order, even one with no services. That keeps each
                // item index equal to its category index for the scroll sync.
                viewModel.isBrowseActive -> viewModel.categories.forEach { category ->
                    serviceSection(category, viewModel.servicesFor(category.id), viewModel)
                }
                else -> {
                    // The hero and header come first, so landing sections sit two indices later.
                    // The scroll sync above does nothing here because it requires browse mode.
                    item { HeroPager(viewModel) }
                    item {
                        LandingHeader(
                            categories = viewModel.categories,
                            offers = viewModel.offers,
                            onCategoryClick = { viewModel.enterBrowseMode(it.id, manual = true) }
                        )
                    }
                    // Sections here come from landingSections rather than categories, but each
                    // still draws its rows from servicesFor.
                    viewModel.landingSections.forEach { category ->
                        serviceSection(category, viewModel.servicesFor(category.id), viewModel)
                    }
                }
            }
            // Added after every mode's content; in browse mode its index is categories.size.
            item(content = HealthcareDetailListItems.bottomSpacerItem)
        }

        if (viewModel.hasSelectedItems) {
            // Shown only once something is selected, below the list's weighted area. Its button
            // first closes the breakdown, then passes navigation to onNext as a callback, so the
            // route changes only if onNext calls it; the summary sheet's Next repeats both steps.
            BookingStepFooter(
                originalPrice = viewModel.formattedOriginalPrice,
                totalPrice = viewModel.formattedTotalPrice,
                breakdownOpen = viewModel.showAmountBreakdown,
                onPriceClick = viewModel::toggleAmountBreakdown,
                buttonText = stringResource(Res.string.next),
                isLoading = viewModel.nextLoading.isLoading,
                onClick = {
                    viewModel.dismissAmountBreakdown()
                    viewModel.onNext { newRoute(DashboardSubScreen.HealthcareAddonScreenStep.route) }
                }
            )
        }
    }

    // Drawn after the Column, so the sheet is not laid out inside the list area. Adding passes the
    // chosen quantity along with the service id.
    viewModel.selectedService?.let { service ->
        SalonServiceDetailBottomSheet(
            item = service.toSheetItem(),
            isFavorite = service.isFavorite,
            onDismiss = viewModel::dismissService,
            onFavoriteClick = { viewModel.toggleServiceFavorite(service.id) },
            onAdd = { quantity -> viewModel.addService(service.id, quantity) }
        )
    }
    // Shown while optionsService is non-null; confirm and dismiss both go straight to the view
    // model.
    viewModel.optionsService?.let { service ->
        SalonServiceOptionsBottomSheet(
            item = service.toSheetItem(),
            onDismiss = viewModel::dismissOptionsService,
            onConfirm = viewModel::confirmOptionsService
        )
    }
    // Total and payable amounts are both formattedTotalPrice here. Quantity changes made in the
    // sheet go to updateSummaryQuantity.
    if (viewModel.showAmountBreakdown) {
        SummaryBottomSheet(
            services = viewModel.summaryServices,
            totalAmount = viewModel.formattedTotalPrice,
            originalAmount = viewModel.formattedOriginalPrice,
            payableAmount = viewModel.formattedTotalPrice,
            onDismiss = viewModel::dismissAmountBreakdown,
            onQuantityChange = viewModel::updateSummaryQuantity,
            onNext = {
                viewModel.dismissAmountBreakdown()
                viewModel.onNext { newRoute(DashboardSubScreen.HealthcareAddonScreenStep.route) }
            },
            nextLoading = viewModel.nextLoading.isLoading
        )
    }
}

/** One list item per category: its title, then its service rows. */
private fun LazyListScope.serviceSection(
    category: HealthcareCategory,
    services: List<HealthcareServiceItem>,
    viewModel: HealthcareDetailVM
) {
    // The whole category is one lazy item keyed by its id, so all its rows compose together and
    // there is exactly one item index per category.
    item(key = category.id) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp)
        ) {
            Text(text = category.title, color = black, style = bold(TextSize16()))
            // Every row, the first included, is preceded by a 14 dp gap that also separates it
            // from the title. An empty service list leaves just the title.
            services.forEach { service ->
                Spacer(Modifier.height(14.dp))
                // Each row gets four callbacks bound to this service. What Add, plus and minus do
                // for items with options is decided in the view model.
                ServiceRow(
                    service = service,
                    onClick = { viewModel.openService(service) },
                    onAdd = { viewModel.onAddOrQuantityClick(service) },
                    onPlus = { viewModel.onPlusClick(service) },
                    onMinus = { viewModel.onMinusClick(service) }
                )
            }
        }
    }
}

@Composable
private fun HeroPager(viewModel: HealthcareDetailVM) {
    // pageCount is a lambda, so the pager follows changes in the size of heroImages. With no
    // images, both the pager and the dot row are empty.
    val pagerState = rememberPagerState(pageCount = { viewModel.heroImages.size })
    Box(modifier = Modifier.fillMaxWidth().height(240.dp)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            Image(
                painter = painterResource(viewModel.heroImages[page]),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The current page's dot is 16 dp wide and active-colored, and the rest are 6 dp. For
            // example, on page 1 of 3 the row is 6, 16 and 6 dp wide with 6 dp gaps.
            repeat(viewModel.heroImages.size) { index ->
                Box(
                    modifier = Modifier
                        .size(width = if (index == pagerState.currentPage) 16.dp else 6.dp, height = 6.dp)
                        .background(
                            if (index == pagerState.currentPage) introDotActive else introDotInactive,
                            ChipShape
                        )
                )
            }
        }
    }
}

@Composable
private fun LandingHeader(
    categories: List<HealthcareCategory>,
    offers: List<HealthcareOffer>,
    onCategoryClick: (HealthcareCategory) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 18.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the text column take whatever width the rating badge leaves.
            Column(Modifier.weight(1f).padding(end = 12.dp)) {
                Text(stringResource(Res.string.home_care_made_easy), color = navUnselected, style = Medium(TextSize12()))
                Spacer(Modifier.height(6.dp))
                Text(stringResource(Res.string.healthcare_at_home_title), color = black, style = bold(TextSize22()))
                Spacer(Modifier.height(6.dp))
                Text(stringResource(Res.string.home_health_care), color = navUnselected, style = Regular(TextSize12()))
            }
            Column(
                modifier = Modifier
                    .clip(ImageShape)
                    .background(simpleInputFieldBackground)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Star, null, modifier = Modifier.size(16.dp), tint = RatingStar)
                    Spacer(Modifier.width(4.dp))
                    Text(stringResource(Res.string.healthcare_rating), color = black, style = bold(TextSize14()))
                }
                Text(stringResource(Res.string.healthcare_bookings_count), color = navUnselected, style = Regular(TextSize12()))
            }
        }
        Spacer(Modifier.height(22.dp))

        // Categories are split into rows of four, and every tile gets an equal weight.
        categories.chunked(4).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                row.forEach { category ->
                    Column(
                        modifier = Modifier.weight(1f).onClicked { onCategoryClick(category) },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(category.image),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(ImageShape),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = category.title,
                            color = black,
                            style = Medium(TextSize12()),
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // Pads a short last row with empty weighted spacers so its tiles keep a quarter of
                // the width. For example, 6 categories give rows of 4 and 2, and the second row
                // gets 2 spacers; full rows get none.
                repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
            }
            Spacer(Modifier.height(16.dp))
        }

        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(Res.string.exclusive_offer_for_you),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = black,
            style = bold(TextSize16())
        )
        Spacer(Modifier.height(12.dp))
        // A horizontal LazyRow inside a vertical LazyColumn item scrolls on the other axis, so
        // nesting it is allowed. Each offer card has a fixed width of 260 dp.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items(offers) { offer ->
                Row(
                    modifier = Modifier
                        .width(260.dp)
                        .height(64.dp)
                        .clip(CardShape)
                        .background(OfferBg)
                        .border(1.dp, borderColor, CardShape)
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(Res.drawable.ic_tag_ioc), null, modifier = Modifier.size(24.dp))
                    Spacer(Modifier.width(12.dp))
                    Column {
                        Text(offer.discount, color = black, style = bold(TextSize14()))
                        Text(offer.code, color = navUnselected, style = Regular(TextSize12()))
                    }
                }
            }
        }
    }
}

@Composable
private fun CategoryTabs(
    categories: List<HealthcareCategory>,
    selectedId: String?,
    onClick: (HealthcareCategory) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().background(white),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null selectedId matches no category, so no chip is highlighted.
        items(categories) { category ->
            val selected = category.id == selectedId
            // The padding comes after onClicked, so the click area covers the chip's padding as
            // well as its text.
            Text(
                text = category.title,
                modifier = Modifier
                    .clip(ChipShape)
                    .background(if (selected) navSelected else white)
                    .border(1.dp, if (selected) navSelected else borderColor, ChipShape)
                    .onClicked { onClick(category) }
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                color = if (selected) white else black,
                style = semiBold(TextSize12())
            )
        }
    }
}

@Composable
private fun SearchField(value: String, onValueChange: (String) -> Unit, onClose: () -> Unit) {
    // The first padding is an outer margin, so height(48 dp) is the bordered box itself. The
    // second padding insets the text and icon inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(48.dp)
            .clip(ChipShape)
            .border(1.dp, borderColor, ChipShape)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The hint is drawn beneath the inner field only while the value is empty, and singleLine
        // keeps the query on one line.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            textStyle = TextSize14().copy(color = black),
            singleLine = true,
            cursorBrush = SolidColor(black),
            decorationBox = { inner ->
                if (value.isEmpty()) {
                    Text(stringResource(Res.string.search_in_category), color = textHintColor, style = Regular(TextSize14()))
                }
                inner()
            }
        )
        Spacer(Modifier.width(8.dp))
        // The close icon calls onClose, which here is dismissSearch.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(18.dp).onClicked(onClose),
            tint = textHintColor
        )
    }
}

/**
 * Tapping the row opens its detail or options sheet; Add and the stepper change the quantity (or,
 * for items with options, open the options sheet).
 */
@Composable
private fun ServiceRow(
    service: HealthcareServiceItem,
    onClick: () -> Unit,
    onAdd: () -> Unit,
    onPlus: () -> Unit,
    onMinus: () -> Unit
) {
    // The whole row is clickable, while the Add button and the stepper carry their own onClicked
    // handlers.
    Row(
        modifier = Modifier.fillMaxWidth().onClicked(onClick),
        verticalAlignment = Alignment.Top
    ) {
        // The 12 dp spacer sits inside the same let, so without an image the text column starts at
        // the left edge.
        service.image?.let {
            Image(
                painter = painterResource(it),
                contentDescription = service.title,
                modifier = Modifier.size(78.dp).clip(ImageShape),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(service.title, color = black, style = bold(TextSize14()))
            Spacer(Modifier.height(4.dp))
            Text(
                text = service.description,
                color = navUnselected,
                style = Regular(TextSize12()),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(service.priceLabel, color = black, style = bold(TextSize12()))
                // The struck-through original price shows only when it is non-null.
                service.originalPrice?.let {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = it,
                        color = navUnselected,
                        style = Regular(TextSize12()).copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
            }
            service.sessions?.let {
                Spacer(Modifier.height(4.dp))
                // Shows the count, a space and then the sessions string; for example, 4 gives 4
                // followed by that string.
                Text("$it ${stringResource(Res.string.sessions)}", color = navSelected, style = semiBold(TextSize12()))
            }
        }
        Spacer(Modifier.width(8.dp))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A positive quantity swaps the Add button for a stepper. Zero or a negative value
            // shows Add.
            if (service.quantity > 0) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(Res.drawable.ic_minus_btn),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).onClicked(onMinus)
                    )
                    // padStart(2, '0') gives single-digit counts two digits, so 3 shows as 03,
                    // while 12 and 100 are unchanged.
                    Text(
                        text = service.quantity.toString().padStart(2, '0'),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = black,
                        style = bold(TextSize12())
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_plus_btns),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).onClicked(onPlus)
                    )
                }
            } else {
                Text(
                    text = stringResource(Res.string.add),
                    modifier = Modifier
                        .width(60.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(navSelected)
                        .onClicked(onAdd)
                        .padding(vertical = 7.dp),
                    color = white,
                    style = bold(TextSize12()),
                    textAlign = TextAlign.Center
                )
            }
            // The options label depends only on optionsCount being non-null; its value is not
            // displayed.
            if (service.optionsCount != null) {
                Spacer(Modifier.height(4.dp))
                Text(stringResource(Res.string.options_count), color = navUnselected, style = Regular(TextSize12()))
            }
        }
    }
}
