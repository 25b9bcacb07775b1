/*
 * Renders a category page for a home-services dashboard: a title, a divider and a two-column grid
 * of service cards, all picked by a category id string. CategoryListingScreenFlow gets the heading
 * from categoryTitleFor and the cards from servicesFor. While the page is shown, it changes the
 * shared toolbar state held by the DashboardViewModel. Every card tap goes to newRoute with the
 * route from categoryFlowRoute, and categoryIdForTitle maps display titles back to ids. An unknown
 * id never fails: it gets a generic title and the general card list.
 */
package com.galvara.app.mainScreen.subScreens.categoryListing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.bold
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.a2
import galvara.composeapp.generated.resources.a3
import galvara.composeapp.generated.resources.a4
import galvara.composeapp.generated.resources.a5
import galvara.composeapp.generated.resources.a6
import galvara.composeapp.generated.resources.hc1
import galvara.composeapp.generated.resources.hc2
import galvara.composeapp.generated.resources.hc3
import galvara.composeapp.generated.resources.hc6
import galvara.composeapp.generated.resources.hc7
import galvara.composeapp.generated.resources.hc8
import galvara.composeapp.generated.resources.new_badge
import galvara.composeapp.generated.resources.s1
import galvara.composeapp.generated.resources.s2
import galvara.composeapp.generated.resources.s3
import galvara.composeapp.generated.resources.s4
import galvara.composeapp.generated.resources.s5
import galvara.composeapp.generated.resources.s8
import galvara.composeapp.generated.resources.s9

/**
 * Each card in the grid navigates to the same route, because that route comes from categoryId and
 * not from the tapped item.
 */
@Composable
fun CategoryListingScreenFlow(
    categoryId: String,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // The toolbar view model is reached through dashboardViewModel, so the writes below change
    // toolbar state beyond this composable.
    val toolBarViewModel = dashboardViewModel.toolBarViewModel
    val title = categoryTitleFor(categoryId)
    val services = servicesFor(categoryId)

    // Because it is keyed on Unit, this runs once each time the screen enters composition, not on
    // recomposition. The glass-background and colour settings it makes are not reverted here when
    // the screen leaves.
    LaunchedEffect(Unit) {
        toolBarViewModel.showGlassBackground = false
        toolBarViewModel.backgroundColor = white
        toolBarViewModel.useDrawableActionIcons = true
    }

    // Only useDrawableActionIcons gets undone: onDispose sets it back to false when this screen
    // leaves composition. The flag is also set to true in the effect above.
    DisposableEffect(Unit) {
        toolBarViewModel.useDrawableActionIcons = true
        onDispose { toolBarViewModel.useDrawableActionIcons = false }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These three spacers push the title down by the status-bar inset, plus toolBarHeight,
        // plus 12dp.
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(modifier = Modifier.height(toolBarHeight))
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = title,
            style = bold(TextSize24()),
            color = black,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // This is a 1dp divider drawn edge to edge. It sits outside the 16dp horizontal padding
        // used by the title and the grid.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(borderColor)
        )

        // weight(1f) gives the grid whatever height the Column has left, so it gets a bounded
        // height to scroll within.
        LazyVerticalGrid(
            columns = GridCells.Fixed(GridColumns),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Cards are placed by index, two per row. A six-item list fills three rows; the
            // seven-item general list takes four rows, with one card alone in the last.
            items(services.size) { index ->
                val item = services[index]
                CategoryServiceCard(
                    item = item,
                    onClick = { newRoute(categoryFlowRoute(categoryId)) }
                )
            }
        }
    }
}

/**
 * This sets the fixed column count used by GridCells.Fixed above.
 */
private const val GridColumns = 2

/**
 * Draws one tile: a rounded, cropped image with an optional "new" badge in its top-start corner,
 * and the title below it. The whole column is one tap target that calls onClick.
 */
@Composable
private fun CategoryServiceCard(
    item: CategoryServiceItem,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onClicked(onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tile's height is its width divided by 1.15, so a 160dp-wide cell gives an image
        // about 139dp tall. Because the clip is on this Box, the cropped image is cut to the
        // rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.15f)
                .clip(ImageShape)
        ) {
            Image(
                painter = painterResource(item.image),
                contentDescription = item.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Modifier order matters here. The first padding insets the badge 8dp from the corner.
            // Clip and background then paint the pill, and the inner 8dp by 3dp padding makes the
            // pill extend past the text on each side.
            if (item.isNew) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                        .clip(NewBadgeShape)
                        .background(navSelected)
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.new_badge),
                        color = white,
                        style = bold(TextSize12())
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Long titles stop at two lines and end with an ellipsis, so neighbouring cards in a row
        // stay close in height.
        Text(
            text = item.title,
            color = black,
            style = semiBold(TextSize14()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * These shapes are created once at top level and are not rebuilt on each recomposition.
 */
private val ImageShape = RoundedCornerShape(14.dp)
private val NewBadgeShape = RoundedCornerShape(4.dp)

/**
 * Maps the five known ids to display titles. Any other id, including an empty one, gives
 * "Services".
 */
fun categoryTitleFor(categoryId: String): String {
    return when (categoryId) {
        "ac_service" -> "AC Service"
        "salon_spa" -> "Salon & Spa at Home"
        "healthcare" -> "Healthcare at Home"
        "general_cleaning" -> "General Cleaning"
        "cleaning_subscription" -> "Cleaning Subscription"
        else -> "Services"
    }
}

/**
 * Reverses categoryTitleFor for the five known titles. Any other title, including the fallback
 * "Services", maps to "general_cleaning", so an unknown id sent through both functions comes back
 * as "general_cleaning".
 */
fun categoryIdForTitle(title: String): String {
    return when (title) {
        "AC Service" -> "ac_service"
        "General Cleaning" -> "general_cleaning"
        "Healthcare at Home" -> "healthcare"
        "Cleaning Subscription" -> "cleaning_subscription"
        "Salon & Spa at Home" -> "salon_spa"
        else -> "general_cleaning"
    }
}

/** The flow a card of this category opens. */
fun categoryFlowRoute(categoryId: String): String = when (categoryId) {
    // Branches are matched against the CategoryIds constants. The AC branch passes a selection
    // argument to the step-one route, while the else branch calls createRoute with no argument.
    CategoryIds.SalonSpa -> DashboardSubScreen.SaloonDetailScreenFlow.route
    CategoryIds.Healthcare -> DashboardSubScreen.HealthcareDetailScreenFlow.route
    CategoryIds.CleaningSubscription -> DashboardSubScreen.CleaningSubscriptionFrequencyScreen.route
    CategoryIds.AcService -> DashboardSubScreen.ServiceSelectionStep1Screen.createRoute(
        DashboardSubScreen.ServiceSelectionStep1Screen.AcService
    )
    else -> DashboardSubScreen.ServiceSelectionStep1Screen.createRoute()
}

/**
 * Only "salon_spa", "healthcare" and "cleaning_subscription" have their own six-card lists. Every
 * other id, including "ac_service" and "general_cleaning", gets the seven-card general list. The
 * same drawable can appear under more than one category, and isNew only controls whether the badge
 * is shown.
 */
private fun servicesFor(categoryId: String): List<CategoryServiceItem> {
    return when (categoryId) {
        "salon_spa" -> listOf(
            CategoryServiceItem("Women's Salon", Res.drawable.s4),
            CategoryServiceItem("Women's Spa", Res.drawable.s5),
            CategoryServiceItem("Men's Salon", Res.drawable.s3),
            CategoryServiceItem("Hair Treatments", Res.drawable.s9),
            CategoryServiceItem("Mani & Pedi", Res.drawable.s2, isNew = true),
            CategoryServiceItem("Massage at Home", Res.drawable.s8)
        )
        "healthcare" -> listOf(
            CategoryServiceItem("Lab Tests at Home", Res.drawable.hc1),
            CategoryServiceItem("IV Therapy at Home", Res.drawable.hc2),
            CategoryServiceItem("Nurse at Home", Res.drawable.hc3, isNew = true),
            CategoryServiceItem("Physiotherapy", Res.drawable.hc6),
            CategoryServiceItem("Doctor Consultation", Res.drawable.hc7),
            CategoryServiceItem("Vaccine at Home", Res.drawable.hc8, isNew = true)
        )
        "cleaning_subscription" -> listOf(
            CategoryServiceItem("Weekly Cleaning", Res.drawable.s1),
            CategoryServiceItem("Bi-Weekly Cleaning", Res.drawable.s2, isNew = true),
            CategoryServiceItem("Monthly Deep Clean", Res.drawable.a3),
            CategoryServiceItem("Furniture Cleaning", Res.drawable.a2),
            CategoryServiceItem("Laundry Subscription", Res.drawable.a4),
            CategoryServiceItem("Full Home Package", Res.drawable.s3, isNew = true)
        )
        else -> listOf(
            CategoryServiceItem("Home Cleaning", Res.drawable.s1),
            CategoryServiceItem("Home & Baby Care", Res.drawable.s2, isNew = true),
            CategoryServiceItem("Furniture Cleaning", Res.drawable.a2),
            CategoryServiceItem("Home Deep Cleaning", Res.drawable.a3),
            CategoryServiceItem("Laundry & Dry Cleaning", Res.drawable.a4),
            CategoryServiceItem("Shoe Cleaning & Repair", Res.drawable.a5),
            CategoryServiceItem("Full Time Helper Visa", Res.drawable.a6, isNew = true)
        )
    }
}
