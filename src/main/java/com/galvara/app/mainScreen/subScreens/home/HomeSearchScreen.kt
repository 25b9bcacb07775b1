/*
 * Builds a search screen that filters a fixed list of popular search terms and the home categories
 * as the user types, then shows whichever groups still match. The query lives only in
 * HomeSearchScreen's own state: HomeSearchInput edits it, the clear icon empties it, and tapping a
 * PopularSearchChip replaces it with that chip's text. Each change recomposes the screen, and both
 * lists are filtered again from scratch. Only a category tap leaves the screen, by handing a route
 * to the caller's newRoute callback.
 */
package com.galvara.app.mainScreen.subScreens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material.icons.outlined.TrendingUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.textHintColor
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.toolBarHorizontalPadding
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.handyman_maintenance
import galvara.composeapp.generated.resources.no_search_results
import galvara.composeapp.generated.resources.popular_searches
import galvara.composeapp.generated.resources.search_for
import galvara.composeapp.generated.resources.search_hint_car_wash
import galvara.composeapp.generated.resources.search_home_cleaning
import galvara.composeapp.generated.resources.search_mens_spa
import galvara.composeapp.generated.resources.search_womens_salon
import galvara.composeapp.generated.resources.search_womens_spa
import galvara.composeapp.generated.resources.top_services_for_you

/**
 * A 50 dp corner radius is larger than half the chip's height, so both ends draw as full
 * semicircles.
 */
private val ChipShape = RoundedCornerShape(50.dp)
/**
 * Tint for the star beside the top-services heading.
 */
private val StarYellow = Color(0xFFFFC107)

/**
 * Takes the navigation callback from the caller and keeps the query state itself, so leaving and
 * reopening the screen starts with an empty query.
 */
@Composable
fun HomeSearchScreen(newRoute: (String) -> Unit) {
    // Remembered with no keys, so the category list is built once for as long as this call stays
    // in the composition.
    val allCategories = remember { homeCategories() }

    // Rebuilt on every recomposition, because stringResource is composable and can't be called
    // inside remember's block.
    val popularSearchTerms: List<String> = listOf(
        stringResource(Res.string.search_home_cleaning),
        stringResource(Res.string.search_womens_salon),
        stringResource(Res.string.search_womens_spa),
        stringResource(Res.string.handyman_maintenance),
        stringResource(Res.string.search_mens_spa)
    )

    var searchQuery by remember { mutableStateOf("") }
    // Matching uses the trimmed query, while the field keeps the raw text. For example, "  spa "
    // matches on "spa", and a query of only spaces counts as empty, so it shows everything.
    val normalizedQuery = searchQuery.trim()

    // A case-insensitive substring match, so a query of "SPA" keeps every term containing "spa" in
    // any case.
    val filteredPopular = if (normalizedQuery.isEmpty()) popularSearchTerms
    else popularSearchTerms.filter { it.contains(normalizedQuery, ignoreCase = true) }

    // Categories are matched only on their title, with the same trimmed, case-insensitive rule as
    // the popular terms.
    val filteredCategories = if (normalizedQuery.isEmpty()) allCategories
    else allCategories.filter { it.title.contains(normalizedQuery, ignoreCase = true) }

    // False only when both filtered lists are empty, which is what brings up the no-results
    // message below.
    val hasResults = filteredPopular.isNotEmpty() || filteredCategories.isNotEmpty()

    // imePadding shrinks this column above the on-screen keyboard, so the scrolling results stay
    // visible while typing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pushes the toolbar below the status bar by exactly the status bar's height.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(toolBarHeight)
                .padding(
                    start = toolBarHorizontalPadding + 36.dp + 8.dp,
                    end = toolBarHorizontalPadding
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            HomeSearchInput(
                value = searchQuery,
                onValueChange = { searchQuery = it }
            )
        }

        // weight(1f) gives the results whatever height is left under the toolbar, and
        // verticalScroll lets longer results scroll inside it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (filteredPopular.isNotEmpty()) {
                Spacer(Modifier.height(15.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Outlined.ThumbUp,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = black
                    )
                    Spacer(Modifier.size(8.dp))
                    Text(
                        text = stringResource(Res.string.popular_searches),
                        color = black,
                        style = bold(TextSize16())
                    )
                }

                Spacer(Modifier.height(14.dp))
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Tapping a chip sets the query to that exact term. Each term contains itself,
                    // so at least that chip stays listed after the re-filter.
                    filteredPopular.forEach { term ->
                        PopularSearchChip(
                            label = term,
                            onClick = remember(term) { { searchQuery = term } }
                        )
                    }
                }
            }

            // The divider is drawn only when both sections are on screen, so a single section
            // never has a stray rule above or below it.
            if (filteredPopular.isNotEmpty() && filteredCategories.isNotEmpty()) {
                Spacer(Modifier.height(18.dp))
                HorizontalDivider(
                    thickness = 1.dp,
                    color = borderColor
                )
            }

            if (filteredCategories.isNotEmpty()) {
                Spacer(Modifier.height(18.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = StarYellow
                    )
                    Spacer(Modifier.size(8.dp))
                    Text(
                        text = stringResource(Res.string.top_services_for_you),
                        color = black,
                        style = bold(TextSize16())
                    )
                }

                Spacer(Modifier.height(14.dp))
                // The tapped category is turned into a route string by homeCategoryRoute and sent
                // to the caller. The query state is left untouched.
                HomeCategoryRow(filteredCategories) { newRoute(homeCategoryRoute(it)) }
            }

            // This check goes through hasResults rather than testing the lists again, so the
            // message can't disagree with which sections were drawn.
            if (!hasResults) {
                Spacer(Modifier.height(32.dp))
                Text(
                    text = stringResource(Res.string.no_search_results),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = black,
                    style = Medium(TextSize14())
                )
            }

            // Bottom space so the last row doesn't sit flush against the keyboard or screen edge
            // when scrolled to the end.
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * A stateless pill-shaped field: the text and every change come from the caller, and this function
 * holds only its focus requester.
 */
@Composable
private fun HomeSearchInput(
    value: String,
    onValueChange: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when the field first enters the composition, not
    // on every keystroke.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // The placeholder mixes two styles: the lead-in text in the hint color at normal weight, then
    // the example term in bold black inside literal double quotes.
    val placeholder = buildAnnotatedString {
        withStyle(SpanStyle(color = textHintColor, fontSize = TextSize12().fontSize, fontWeight = FontWeight.Normal)) {
            append(stringResource(Res.string.search_for))
            append(" ")
        }
        withStyle(SpanStyle(color = black, fontSize = TextSize12().fontSize, fontWeight = FontWeight.Bold)) {
            append("\"")
            append(stringResource(Res.string.search_hint_car_wash))
            append("\"")
        }
    }

    // The same 50 dp shape is used for the clip, the fill and the border, so all three follow one
    // outline.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(50.dp))
            .background(white, RoundedCornerShape(50.dp))
            .border(1.dp, borderColor, RoundedCornerShape(50.dp))
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.Search,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = textHintColor
            )
            Spacer(Modifier.width(10.dp))
            // weight(1f) lets the text field take the width between the search icon and the
            // optional clear icon.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                textStyle = TextSize14().copy(color = black),
                singleLine = true,
                cursorBrush = SolidColor(black),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                decorationBox = { inner ->
                    if (value.isEmpty()) Text(text = placeholder)
                    inner()
                }
            )
            // The clear icon is shown only when there is text, so an empty field has no control
            // that would do nothing.
            if (value.isNotEmpty()) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .onClicked(remember(onValueChange) { { onValueChange("") } }),
                    tint = textHintColor
                )
            }
        }
    }
}

/**
 * Draws one popular term as a tappable outlined pill with a trend icon and the label.
 */
@Composable
private fun PopularSearchChip(
    label: String,
    onClick: () -> Unit
) {
    // onClicked comes before padding in the chain, so the tap area takes in the padded space
    // around the icon and label, and it sits inside the clip to the chip shape.
    Row(
        modifier = Modifier
            .clip(ChipShape)
            .border(1.dp, borderColor, ChipShape)
            .background(white)
            .onClicked(onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.TrendingUp,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = textHintColor
        )
        Spacer(Modifier.size(6.dp))
        Text(
            text = label,
            color = black,
            style = Medium(TextSize14())
        )
    }
}
