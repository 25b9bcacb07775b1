/*
 * Renders the saved-address screen: a scrollable list of address cards read from
 * SavedAddressState, an "Add New Address" row that opens a full-screen map picker overlay, and
 * per-card select and delete actions. The dashboard's toolBarViewModel is driven from here. Its
 * glass background follows the scroll position, the toolbar is hidden while the picker is open and
 * restored when it closes, and the glass flag is cleared when the screen leaves composition. While
 * AccountVM reports shimmer loading, only the shimmer placeholder is shown.
 */
package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.mainScreen.subScreens.account.AddressScreenShimmer
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.bold
import com.galvara.app.theme.black
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_check
import galvara.composeapp.generated.resources.ic_delete
import galvara.composeapp.generated.resources.ic_edit
import galvara.composeapp.generated.resources.ic_plus

/**
 * Card backgrounds that AddressCard picks between, based on whether the card's id matches the
 * selected id.
 */
private val SelectedCardBg  = Color(0xFFF2FEFE)
private val UnselectedCardBg = Color(0xFFF5F7FA)

private val CyanAccent      = Color(0xFF01C3FF)
private val SubtitleColor   = Color(0xFF767695)
private val DividerColor    = Color(0xFFF0F2F5)

@Composable
fun AddressScreenFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute: (String) -> Unit
) {
    // The key gives this screen its own AccountVM instance in the view-model store, separate from
    // any unkeyed AccountVM. Here it is only used for the shimmer check.
    val accountViewModel: AccountVM = koinViewModel(key = "account_address")
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // pixel. For example, scrolling from 0 to 1 flips it to true, while 1 to 200 emits nothing
    // new.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    // Restarts whenever isScrolled flips, so the toolbar glass turns on as soon as content scrolls
    // under it and off again at the top.
    LaunchedEffect(isScrolled) { dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled) }

    // Keyed on Unit, so this is set up once. On leaving the screen it clears the glass flag, so
    // the next screen does not inherit it.
    DisposableEffect(Unit) { ToolBarGlassDisposableEffect(dashboardViewModel) }

    // Uses plain remember, not rememberSaveable, so the picker's open state is not kept across
    // configuration changes.
    var showMapPicker by remember { mutableStateOf(false) }
    // Runs on the first composition too, because the initial value is false, so the else branch
    // also sets up the toolbar when the screen first opens.
    LaunchedEffect(showMapPicker) {
        if(showMapPicker) dashboardViewModel.toolBarViewModel.setShowToolbar(false)
        else {
            // After updateToolBar, glass is re-applied from the current isScrolled so that closing
            // the picker while scrolled brings the glass back.
            dashboardViewModel.toolBarViewModel.updateToolBar(showToolbar = true, showBackText = true, showBackImage = true, overlapContent = true, backgroundColor = Color.Transparent)
            dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
        }
    }

    // Read during composition and captured by the card callbacks below, so each callback sees the
    // values from the composition that created it.
    val addresses = SavedAddressState.addresses
    val selectedAddressId = SavedAddressState.selectedId

    // Returns early, but only after the effects above are registered, so the toolbar is configured
    // and reset even while the shimmer shows.
    if (accountViewModel.isShimmerLoading) {
        AddressScreenShimmer()
        return
    }

    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
        Column(Modifier.fillMaxSize().imePadding().navigationBarsPadding().background(white), Arrangement.Top, Alignment.Start) {

            Column(
                modifier = Modifier.weight(1f).verticalScroll(scrollState).padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The toolbar is drawn over this screen with a transparent background, so these
                // spacers push the title below the status bar and toolbar. The content then
                // scrolls underneath them.
                Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                Spacer(Modifier.height(toolBarHeight))
                Spacer(Modifier.height(5.dp))

                Text("Address", Modifier.fillMaxWidth(), color = black, textAlign = TextAlign.Start, style = bold(TextSize24()))
                Spacer(Modifier.height(20.dp))

                // With indication set to null, the add row reacts to taps without showing a
                // ripple.
                val source = remember { MutableInteractionSource() }
                Row(
                    Modifier.clickable(interactionSource = source, indication = null, onClick = { showMapPicker = true }),
                    Arrangement.Start,
                    Alignment.CenterVertically
                ) {
                    Image(painterResource(Res.drawable.ic_plus), "Add New Address", Modifier.size(16.dp))
                    Spacer(Modifier.width(10.dp))
                    Text("Add New Address", color = CyanAccent, style = bold(TextSize14()))
                }

                Spacer(Modifier.height(16.dp))
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
                Spacer(Modifier.height(16.dp))

                Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                    addresses.forEach { item ->
                        val isSelected = item.id == selectedAddressId
                        // Delete filters the captured list and checks the captured selected id.
                        // For example, with [A, B, C] and B selected, deleting B leaves [A, C]
                        // with A selected. Deleting a card that is not selected leaves the
                        // selection alone. Deleting the last card empties the list and keeps the
                        // old selectedId.
                        AddressCard(
                            item = item, isSelected = isSelected,
                            onSelect = { SavedAddressState.selectedId = item.id },
                            onEdit = { },
                            onDelete = {
                                SavedAddressState.addresses = addresses.filter { it.id != item.id }
                                // Reselect the first remaining address when the selected one is removed
                                if (selectedAddressId == item.id && SavedAddressState.addresses.isNotEmpty())
                                    SavedAddressState.selectedId = SavedAddressState.addresses.first().id
                            }
                        )
                    }
                }

                Spacer(Modifier.height(40.dp))
            }
        }

        // Drawn after the Column inside the same Box, so it covers the list. Both callbacks reset
        // the flag, and that reset re-runs the showMapPicker effect to restore the toolbar. Saving
        // adds the address to the one store, with building and flat as its title.
        if (showMapPicker) {
            AddAddressMapScreen(onBack = { showMapPicker = false }, onSave = { label, building, flat, directions ->
                SavedAddressState.add(label, building, flat, directions)
                showMapPicker = false
            })
        }
    }
}

/**
 * A stateless card: the parent owns the selection and the list. The whole row selects the card,
 * while the edit and delete icons have their own clickables without a ripple, so a tap on an icon
 * goes to that icon's handler.
 */
@Composable
private fun AddressCard(
    item: AddressItem,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    // Modifier order matters here. Clip comes before background and clickable so the fill and
    // ripple keep the rounded corners, and padding comes after clickable so the padded area is
    // still tappable.
    Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(if (isSelected) SelectedCardBg else UnselectedCardBg).clickable(onClick = onSelect).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // The fixed 20dp box keeps the text column in the same place whether or not the check mark
        // is shown.
        Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
            if (isSelected) Image(painterResource(Res.drawable.ic_check), "Selected", Modifier.size(20.dp))
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text all the leftover width, which keeps the edit and delete icons
        // at the row's end.
        Column(Modifier.weight(1f), Arrangement.Top, Alignment.Start) {
            Text(item.tag, color = black, style = bold(TextSize14()))
            Spacer(Modifier.height(6.dp))
            Text(item.title, color = black, style = Medium(TextSize14()))
            Spacer(Modifier.height(6.dp))
            Text(item.subtitle, color = SubtitleColor, style = Regular(TextSize12()))
        }
        Spacer(Modifier.width(8.dp))
        Row(Modifier, Arrangement.spacedBy(10.dp), Alignment.CenterVertically) {
            // Remembered inside each card, so every card keeps its own interaction sources for the
            // edit and delete taps.
            val editSource = remember { MutableInteractionSource() }
            Image(painterResource(Res.drawable.ic_edit), "Edit", Modifier.size(30.dp).clickable(interactionSource = editSource, indication = null, onClick = onEdit))
            val deleteSource = remember { MutableInteractionSource() }
            Image(painterResource(Res.drawable.ic_delete), "Delete", Modifier.size(30.dp).clickable(interactionSource = deleteSource, indication = null, onClick = onDelete))
        }
    }
}
