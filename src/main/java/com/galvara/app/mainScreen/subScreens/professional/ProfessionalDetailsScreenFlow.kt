/*
 * Renders the details page for one professional as a scrolling Compose column: heading, round
 * photo picked by id, name, collapsible bio, three stat columns, rating bars and a list of review
 * cards. The name, counts, bar figures and reviews are fixed values, so only the photo depends on
 * professionalId. On entering composition the screen sets up the shared toolbar held by
 * DashboardViewModel, including a favourite toggle, and calls reset on that toolbar when it leaves
 * composition. The private helpers each draw one section from the strings or item lists handed
 * down to them and hold no state of their own.
 */
package com.galvara.app.mainScreen.subScreens.professional

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.durationChip
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.avg_rating
import galvara.composeapp.generated.resources.hired
import galvara.composeapp.generated.resources.more
import galvara.composeapp.generated.resources.prof1
import galvara.composeapp.generated.resources.prof2
import galvara.composeapp.generated.resources.prof3
import galvara.composeapp.generated.resources.professional_bio
import galvara.composeapp.generated.resources.professional_details
import galvara.composeapp.generated.resources.rating_average
import galvara.composeapp.generated.resources.rating_bad
import galvara.composeapp.generated.resources.rating_excellent
import galvara.composeapp.generated.resources.rating_good
import galvara.composeapp.generated.resources.rating_terrible
import galvara.composeapp.generated.resources.recommend_in_your_area
import galvara.composeapp.generated.resources.reviews
import galvara.composeapp.generated.resources.reviews_count_label

/**
 * Screen entry point. Local Compose state drives the favourite flag and bio expansion, and the
 * toolbar is configured through side effects tied to this composable's lifetime.
 */
@Composable
fun ProfessionalDetailsScreenFlow(
    professionalId: Int,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {

        // This toolbar belongs to the dashboard's view model rather than to this screen, so
        // anything set on it here outlives this screen unless it is reset in onDispose below.
        val toolBarViewModel = dashboardViewModel.toolBarViewModel

        // Held with remember, so it survives recomposition but not leaving composition. Each time
        // the screen is entered it starts as false, and the toolbar shows it as not favourite.
        var isFavorite by remember { mutableStateOf(false) }
        // Only ever set to true, through the "more" link. Once expanded, the bio stays expanded
        // until the screen leaves composition.
        var bioExpanded by remember { mutableStateOf(false) }

        // Keyed on professionalId, so the drawable is chosen again only when the id changes. Ids 2
        // and 3 get their own images; any other id, such as 1, 0 or 7, falls back to prof1.
        val profileImage = remember(professionalId) {
            when (professionalId) {
                2 -> Res.drawable.prof2
                3 -> Res.drawable.prof3
                else -> Res.drawable.prof1
            }
        }

        // These fixed strings are used whatever professionalId is. They are passed to StatsRow as
        // text, so no number formatting happens.
        val name = "Jhon Sam"
        val rating = "4.8"
        val reviewsCount = "580"
        val hiredCount = "1370"

        val bio = stringResource(Res.string.professional_bio)

        // Each bar's count and fill fraction are given separately, and the fraction is not
        // computed from the count. For example, 560 excellent out of 580 reviews is set directly
        // as 0.96.
        val ratingBars = listOf(
            RatingBarItem(stringResource(Res.string.rating_excellent), 560, 0.96f),
            RatingBarItem(stringResource(Res.string.rating_good), 12, 0.08f),
            RatingBarItem(stringResource(Res.string.rating_average), 8, 0.05f),
            RatingBarItem(stringResource(Res.string.rating_bad), 0, 0f),
            RatingBarItem(stringResource(Res.string.rating_terrible), 0, 0f)
        )

        // The list is rebuilt on every recomposition, because stringResource has to be called from
        // composable scope.
        val reviews = listOf(
            ReviewItem(Res.drawable.prof1, "29 Sep 2026", 5, stringResource(Res.string.recommend_in_your_area)),
            ReviewItem(Res.drawable.prof2, "29 Sep 2026", 5, stringResource(Res.string.recommend_in_your_area)),
            ReviewItem(Res.drawable.prof3, "29 Sep 2026", 5, stringResource(Res.string.recommend_in_your_area)),
            ReviewItem(Res.drawable.prof1, "28 Sep 2026", 5, stringResource(Res.string.recommend_in_your_area))
        )

        // With Unit as its key, this runs once per entry into composition and does not run again
        // on recomposition or when professionalId changes. The initial favourite value is pushed
        // before the click handler is installed, so the toolbar shows a value before any click.
        LaunchedEffect(Unit) {
            toolBarViewModel.setShowGlassBackground(false)
            toolBarViewModel.setBackgroundColor(white)
            toolBarViewModel.setUseDrawableActionIcons(true)

            // initial values
            toolBarViewModel.setFavorite(isFavorite)

            // click handler toggles the favorite state and pushes it to the toolbar
            toolBarViewModel.setOnFavoriteClick {
                // The lambda writes through the delegated state, so the toggle updates the
                // remembered value: false becomes true, and the new value is then pushed to the
                // toolbar.
                isFavorite = !isFavorite
                toolBarViewModel.setFavorite(isFavorite)
            }


        }

        // onDispose runs when this screen leaves composition. Calling reset there keeps the
        // settings made in the LaunchedEffect above from carrying over to whatever uses the shared
        // toolbar next.
        DisposableEffect(Unit) {
            onDispose {
                toolBarViewModel.reset()
            }
        }

        // The outer column does not scroll. navigationBarsPadding keeps the bottom of the page
        // above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
                .navigationBarsPadding()
        ) {

            // This spacer and the next one reserve the status bar height plus toolBarHeight, so
            // the first content starts below that area instead of underneath it.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(toolBarHeight))

            // Padding is applied after verticalScroll, so it sits inside the scrolled content. The
            // 24dp bottom gap only comes into view when the list is scrolled to its end.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(Res.string.professional_details),
                    modifier = Modifier.fillMaxWidth(),
                    color = black,
                    textAlign = TextAlign.Start,
                    style = bold(TextSize24())
                )

                Spacer(Modifier.height(22.dp))

                // Crop combined with the circular clip fills the whole circle whatever the source
                // aspect ratio. The name doubles as the accessibility description.
                Image(
                    painter = painterResource(profileImage),
                    contentDescription = name,
                    modifier = Modifier
                        .size(ProfileImageSize)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

                Spacer(Modifier.height(14.dp))

                Text(
                    text = name,
                    color = black,
                    style = bold(TextSize20())
                )

                Spacer(Modifier.height(10.dp))

                // The callback can only expand the bio, which matches how bioExpanded is used
                // above.
                BioText(
                    text = bio,
                    expanded = bioExpanded,
                    onMoreClick = { bioExpanded = true }
                )

                Spacer(Modifier.height(22.dp))

                StatsRow(
                    rating = rating,
                    reviews = reviewsCount,
                    hired = hiredCount
                )

                Spacer(Modifier.height(20.dp))

                // A 1dp-high full-width box serves as the divider between the stats and the rating
                // bars.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(DividerColor)
                )

                Spacer(Modifier.height(18.dp))

                RatingBars(items = ratingBars)

                Spacer(Modifier.height(22.dp))

                Text(
                    text = stringResource(Res.string.reviews),
                    color = black,
                    style = bold(TextSize16())
                )

                Spacer(Modifier.height(14.dp))

                // A spacer follows every card, including the last, so the list ends with 12dp plus
                // the column's 24dp bottom padding.
                reviews.forEach { item ->
                    ReviewCard(item)
                    Spacer(Modifier.height(12.dp))
                }
            }
        }


}

/* ---------------- BIO ---------------- */

@Composable
private fun BioText(
    text: String,
    expanded: Boolean,
    onMoreClick: () -> Unit
) {
    // Expanded state: the full bio, centred, with no line limit.
    if (expanded) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = navUnselected,
            textAlign = TextAlign.Center,
            style = Regular(TextSize14())
        )
    } else {
        // Collapsed state: a single ellipsized line followed by the "more" link on the same row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets a long bio shrink to leave room for the link, but does
            // not stretch a short bio. A short bio and its link therefore stay centred together.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false),
                color = navUnselected,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = Regular(TextSize14())
            )

            // The leading space is part of the string, so it sits inside the clickable area of the
            // link.
            Text(
                text = " " + stringResource(Res.string.more),
                modifier = Modifier.onClicked(onMoreClick),
                color = navSelected,
                style = Medium(TextSize14())
            )
        }
    }
}

/* ---------------- STATS ---------------- */

@Composable
private fun StatsRow(
    rating: String,
    reviews: String,
    hired: String
) {
    // SpaceEvenly gives equal gaps around the three stat columns whatever their widths.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {

        // The star and the rating value share the durationChip colour and the same text size, so
        // they read as one figure.
        StatColumn(label = stringResource(Res.string.avg_rating)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "★",
                    color = durationChip,
                    style = bold(TextSize24())
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = rating,
                    color = durationChip,
                    style = bold(TextSize24())
                )
            }
        }

        StatColumn(label = stringResource(Res.string.reviews_count_label)) {
            Text(
                text = reviews,
                color = black,
                style = bold(TextSize24())
            )
        }

        StatColumn(label = stringResource(Res.string.hired)) {
            Text(
                text = hired,
                color = black,
                style = bold(TextSize24())
            )
        }
    }
}

/**
 * Draws the label first and then invokes the slot, so any composable passed in appears 6dp below
 * its label, with both centred.
 */
@Composable
private fun StatColumn(
    label: String,
    content: @Composable () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = label,
            color = navUnselected,
            style = Medium(TextSize12())
        )
        Spacer(Modifier.height(6.dp))
        content()
    }
}

/* ---------------- RATINGS BARS ---------------- */

@Composable
private fun RatingBars(items: List<RatingBarItem>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // One row per item, drawn in list order; an empty list draws nothing.
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The fixed 110dp label width makes every bar start at the same x position. The
                // label reads like "Excellent (560)".
                Text(
                    text = "${item.label} (${item.count})",
                    modifier = Modifier.width(110.dp),
                    color = navUnselected,
                    style = Regular(TextSize12())
                )

                // The grey track takes all the width left over after the label column.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(8.dp)
                        .clip(RoundedCornerShape(50))
                        .background(ProgressTrack)
                ) {
                    // The fill is a fraction of the track width, clamped to 0..1: 0.96 fills 96%,
                    // 1.2 is drawn as full and -0.1 as empty.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(item.progress.coerceIn(0f, 1f))
                            .height(8.dp)
                            .clip(RoundedCornerShape(50))
                            .background(navSelected)
                    )
                }
            }
        }
    }
}

/* ---------------- REVIEW CARD ---------------- */

@Composable
private fun ReviewCard(item: ReviewItem) {
    // The same shape is used for clip and border, so they line up. Padding comes after the border,
    // which puts the 14dp inset inside the outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ReviewCardShape)
            .border(1.dp, borderColor, ReviewCardShape)
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(item.image),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )

            // The weighted spacer pushes the date to the right edge of the card, whatever the
            // image size.
            Spacer(Modifier.weight(1f))

            Text(
                text = item.date,
                color = navUnselected,
                style = Regular(TextSize12())
            )
        }

        Spacer(Modifier.height(10.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One star per rating point. A rating of 0 or less draws no stars, because repeat does
            // not run for counts below 1.
            repeat(item.rating) {
                Text(
                    text = "★",
                    color = durationChip,
                    style = bold(TextSize14())
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        Text(
            text = item.comment,
            color = black,
            style = Regular(TextSize14())
        )
    }
}

/**
 * File-level constants shared by the helpers above: the review card shape, the progress track
 * colour, the divider colour and the profile photo size.
 */
private val ReviewCardShape = RoundedCornerShape(12.dp)
private val ProgressTrack = Color(0xFFE8ECF1)
private val DividerColor = Color(0xFFE6E9F2)
private val ProfileImageSize = 110.dp
