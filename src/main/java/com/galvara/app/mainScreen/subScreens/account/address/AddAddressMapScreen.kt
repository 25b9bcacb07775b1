package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.theme.TextSize13
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.inputHintColor
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.painterResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_current_location
import galvara.composeapp.generated.resources.ic_map_arrow
import galvara.composeapp.generated.resources.ic_map_pin

/**
 * Full-screen "choose location" map: map canvas, fixed center pin, a place
 * search with a back arrow, the floating bottom-right my-location button, and
 * a "Confirm Pin Location" CTA that opens [AddAddressDetailsSheet] to collect
 * the address details before saving.
 *
 * @param onBack leaves the screen.
 * @param onSave  receives the entered address details.
 */
@Composable
fun AddAddressMapScreen(
    onBack: () -> Unit,
    onSave: (label: String, building: String, flat: String, directions: String) -> Unit,
) {
    // This one remembered controller is shared by the map, the search result handler and the
    // my-location button, so they all act on the same camera.
    val mapController = rememberAddressMapController()
    var showSheet by remember { mutableStateOf(false) }
    /** Bumped by a tap on the search row to open the place search. */
    var searchTick by remember { mutableIntStateOf(0) }
    /** Text shown in the search row: the chosen place's name (e.g. a building). */
    var searchLabel by remember { mutableStateOf("") }
    /** Readable address of the pinned center, shown on the chip above the pin. */
    var currentAddress by remember { mutableStateOf("") }

    // Each bump of searchTick runs a new search. The label and chip text are set before the map
    // moves, so the chosen place's name shows right away.
    PlaceSearchEffect(searchTick) { lat, lng, name, address ->
        // Show the picked place's name (e.g. "Building A"); fall back to its
        // address when the result has no name.
        searchLabel = name.ifBlank { address }
        // A blank address leaves the previous chip text in place rather than clearing it.
        if (address.isNotBlank()) currentAddress = address
        mapController.moveTo(lat, lng)
    }

    // Back leaves the screen; disabled while the details sheet is open.
    BackHandler(enabled = !showSheet) { onBack() }

    Box(modifier = Modifier.fillMaxSize().background(white)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the map all the height left over after the confirm bar. The pin
            // therefore sits at the center of the visible map, not the center of the screen.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // The map is declared first so it is drawn under the chip, pin, search bar and
                // button. Touches reach those overlays before the map.
                AddressPickerMap(
                    controller = mapController,
                    onCenterChange = { currentAddress = it },
                    modifier = Modifier.fillMaxSize(),
                )

                // Address chip above the center pin (bottom-padded onto the pin).
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 156.dp)
                        .padding(horizontal = 24.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(color = HintBg)
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The text is shown only for a non-blank address. The chip's padding and
                    // background are applied whether or not there is text.
                    if (currentAddress.isNotBlank()) {
                        Text(
                            text = currentAddress,
                            style = TextSize13(),
                            color = white,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }

                // Center pin — bottom of the 48 dp icon at the map's vertical
                // center. Pure decoration; lets touches through.
                Image(
                    painter = painterResource(Res.drawable.ic_map_pin),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(48.dp)
                        .offset(y = (-24).dp),
                )

                // Search bar — tapping it opens the place search.
                SearchBar(
                    label = searchLabel,
                    onSearch = { searchTick++ },
                    onBack = onBack,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .statusBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                )

                // The button is declared after the pin and search bar, so it is drawn on top of
                // them. Tapping it calls recenter on the same controller that the map and the
                // place search use.
                MyLocationButton(
                    onClick = { mapController.recenter() },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 16.dp),
                )
            }

            // Confirm bar — opens the details sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(12.dp)
                    .background(white)
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp)
                    .padding(top = 14.dp, bottom = 16.dp),
            ) {
                AppRoundedButton(
                    text = "Confirm Pin Location",
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    onClick = { showSheet = true },
                )
            }
        }
    }

    // While this is true, the BackHandler above is disabled, so a back press does not close the
    // map screen underneath the sheet.
    if (showSheet) {
        // Its onSave hides the sheet before passing the four fields to onSave. Dismissing the sheet
        // only hides it and saves nothing.
        AddAddressDetailsSheet(
            onDismiss = { showSheet = false },
            onSave = { label, building, flat, directions ->
                showSheet = false
                onSave(label, building, flat, directions)
            },
        )
    }
}

/** Search bar: back arrow + tappable text row that opens the place search. */
@Composable
private fun SearchBar(
    label: String,
    onSearch: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tappable search row — it opens the place search.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(searchShape)
            .background(white)
            .border(1.dp, borderColor, searchShape)
            .padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With indication = null the back area shows no ripple. The 40 dp circle gives a larger
        // touch target than the 20 dp arrow.
        val backInteraction = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(interactionSource = backInteraction, indication = null, onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_map_arrow),
                contentDescription = "Back",
                modifier = Modifier.size(20.dp),
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        // Shows the picked place's label when there is one, else the prompt,
        // on a single line with "..." at the end if it overflows.
        val searchInteraction = remember { MutableInteractionSource() }
        // weight(1f) stretches the text across the rest of the row, so the whole remaining width
        // responds to taps for search. Long labels are cut to one line.
        Text(
            text = label.ifBlank { "Search for your building or area" },
            style = TextSize14().copy(color = inputHintColor),
            modifier = Modifier
                .weight(1f)
                .clickable(interactionSource = searchInteraction, indication = null, onClick = onSearch),
            color = inputHintColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

// Background of the address chip above the center pin (#5E5E5E).
private val HintBg = Color(0xFF5E5E5E)
/**
 * The same shape is used for both the clip and the border, so the outline follows the clipped
 * corners exactly.
 */
private val searchShape = RoundedCornerShape(28.dp)

/** Floating my-location button: just the location glyph. */
@Composable
private fun MyLocationButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Borderless — just the location glyph, tap it to recenter.
    val interaction = remember { MutableInteractionSource() }
    // The 56 dp size makes the glyph its own touch target. There is no ripple and no background.
    Image(
        painter = painterResource(Res.drawable.ic_current_location),
        contentDescription = "Current location",
        modifier = modifier
            .size(56.dp)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
    )
}
