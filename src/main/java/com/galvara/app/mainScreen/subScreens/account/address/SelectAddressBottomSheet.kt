/*
 * Shows a modal bottom sheet where the user picks one saved address, adds a new one, or follows a
 * link to address management. The address list and the selected id come from SavedAddressState,
 * and each card is highlighted when its id matches the selected id. Taps are only passed on
 * through the four callbacks, and no code here changes SavedAddressState or closes the sheet, so
 * the caller has to do both. SelectAddressCard draws each row, and manageAddressesText builds the
 * footer text with one clickable span.
 */
package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import com.galvara.app.theme.black
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.white
import com.galvara.app.theme.bold
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize18
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_plus
import galvara.composeapp.generated.resources.ic_selected_dropdown
import galvara.composeapp.generated.resources.ic_unselected_dropdown

/**
 * Card backgrounds for the selected and unselected states; SubtitleColor is also used for the
 * plain, unlinked words in the footer.
 */
private val SelectedCardBg   = Color(0xFFF2FEFE)
private val UnselectedCardBg = Color(0xFFF5F7FA)
private val SubtitleColor    = Color(0xFF767695)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectAddressBottomSheet(
    onDismiss: () -> Unit,
    onAddNew: () -> Unit,
    onManageAddresses: () -> Unit,
    onSelect: (AddressItem) -> Unit
) {
    // With skipPartiallyExpanded set to true, the sheet opens fully expanded and has no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both values are read from SavedAddressState each time this composes. The highlight comes only
    // from selectedId, not from any flag on the items.
    val addresses = SavedAddressState.addresses
    val selectedId = SavedAddressState.selectedId

    // The built-in drag handle is turned off (an empty slot), and a plain bar is drawn at the
    // top of the Column instead. Only bottom safe-drawing insets are passed as content insets.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = white,
        tonalElevation = 0.dp,
        dragHandle = SelectAddressBottomSheetComposables.indicator,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
    ) {
        // This outer Column does not scroll; only the inner address list scrolls. The zero start
        // and end padding means each child sets its own 20dp horizontal inset, except the header
        // divider, which spans the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(48.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )

            Spacer(Modifier.height(16.dp))

            // Header
            Text(
                text = "Select your address",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = black,
                style = bold(TextSize18())
            )

            Spacer(Modifier.height(14.dp))
            HorizontalDivider(thickness = 1.dp, color = borderColor)
            Spacer(Modifier.height(18.dp))

            // Add new address
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onAddNew
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Row around this icon puts its 20dp padding before clickable, so those
                // margins do not respond to taps. With no fillMaxWidth, the tap target covers only
                // the icon, the 10dp gap and the label. Because indication is null, a tap shows no
                // ripple.
                Image(
                    painter = painterResource(Res.drawable.ic_plus),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = "Add New Address",
                    color = navSelected,
                    style = bold(TextSize14())
                )
            }

            Spacer(Modifier.height(18.dp))
            // Unlike the full-width divider under the header, this divider and the two below it
            // are inset by 20dp on each side.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = borderColor
            )
            Spacer(Modifier.height(14.dp))

            // Saved addresses list
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each card's isSelected flag is the id comparison alone. If no id equals
                // selectedId, no card is highlighted, and items that share an id are all
                // highlighted together. On tap, onSelect receives the item, and the highlight
                // moves only if the caller changes SavedAddressState.selectedId. An empty list
                // leaves only the spacers and dividers around it.
                addresses.forEach { address ->
                    SelectAddressCard(
                        address = address,
                        isSelected = address.id == selectedId,
                        onClick = { onSelect(address) }
                    )
                }
            }

            // The footer divider and spacers are drawn whether or not the list has any items.
            Spacer(Modifier.height(14.dp))
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = borderColor
            )
            Spacer(Modifier.height(14.dp))

            // Manage addresses link
            Text(
                text = manageAddressesText(onManageAddresses),
                modifier = Modifier.padding(horizontal = 20.dp),
                style = TextSize14()
            )

            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * The footer is built as three spans in order: plain text, a link, then plain text. Only the
 * middle span carries a LinkAnnotation.Clickable, so only a tap on "Settings > My Addresses" calls
 * onManageAddresses. The tag "addresses" is not read anywhere here. Each span sets 13.sp, which
 * overrides the TextSize14 style that the caller passes to Text.
 */
@Composable
private fun manageAddressesText(onManageAddresses: () -> Unit): AnnotatedString =
    buildAnnotatedString {
        withStyle(SpanStyle(color = SubtitleColor, fontSize = 13.sp)) {
            append("To manage your addresses go to your ")
        }
        withLink(
            LinkAnnotation.Clickable(
                tag = "addresses",
                styles = TextLinkStyles(
                    SpanStyle(color = navSelected, fontSize = 13.sp)
                ),
                linkInteractionListener = { _ -> onManageAddresses() }
            )
        ) {
            append("Settings > My Addresses")
        }
        withStyle(SpanStyle(color = SubtitleColor, fontSize = 13.sp)) {
            append(" page")
        }
    }

/**
 * Draws one address as a full-width rounded card: a selection icon on the left, and tag, title and
 * subtitle stacked on the right. clip comes before background, so the fill follows the 12dp
 * corners. padding comes after clickable, so the whole card, padding included, responds to taps.
 * With no indication, selection shows only through the background color and the icon.
 */
@Composable
private fun SelectAddressCard(
    address: AddressItem,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (isSelected) SelectedCardBg else UnselectedCardBg)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Radio icon
        Image(
            painter = painterResource(
                if (isSelected) Res.drawable.ic_selected_dropdown
                else Res.drawable.ic_unselected_dropdown
            ),
            contentDescription = null,
            modifier = Modifier.size(26.dp)
        )

        // There is 12dp between the 26dp icon and the text column.
        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the text column all the width left in the row after the icon and the
        // spacer, so long text stays inside the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = address.tag,
                color = black,
                style = bold(TextSize14())
            )
            Spacer(Modifier.height(5.dp))
            // Lines are separated by fixed 5dp spacers; there is no collapsing, so an empty field
            // still leaves its gap.
            Text(
                text = address.title,
                color = black,
                style = Medium(TextSize14())
            )
            Spacer(Modifier.height(5.dp))
            Text(
                text = address.subtitle,
                color = SubtitleColor,
                style = Regular(TextSize12())
            )
        }
    }
}
