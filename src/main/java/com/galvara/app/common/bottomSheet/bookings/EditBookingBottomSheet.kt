/*
 * Shows a modal sheet of four booking actions and sends each tap either to a nested sheet or to
 * navigation. Two local flags decide whether the instruction editor or the address picker is
 * composed; both are drawn after the main sheet, not inside it. Instructions are read from and
 * written to the file-level map under bookingKey, so reopening the sheet for the same booking
 * shows the last saved text. Reschedule and cancel call onNavigate with a route first and
 * onDismiss second.
 */
package com.galvara.app.common.bottomSheet.bookings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.subScreens.account.address.SavedAddressState
import com.galvara.app.mainScreen.subScreens.account.address.SelectAddressBottomSheet
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.black
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.white
import com.galvara.app.theme.bold
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize15
import com.galvara.app.theme.TextSize18

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.add_instruction
import galvara.composeapp.generated.resources.cancel
import galvara.composeapp.generated.resources.change_address
import galvara.composeapp.generated.resources.edit_this_booking
import galvara.composeapp.generated.resources.ic_account_chevron
import galvara.composeapp.generated.resources.reschedule

/** Each booking's saved instruction, by its key; it outlives the sheets, like the address store. */
private val bookingInstructions = mutableStateMapOf<String, String>()

/**
 * bookingKey is only used to index bookingInstructions. onNavigate defaults to a no-op, so without
 * it the reschedule, cancel and address-flow actions just close the sheet.
 */
@Composable
fun EditBookingBottomSheet(
    bookingKey: String,
    onDismiss: () -> Unit,
    onNavigate: (String) -> Unit = {},
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both flags start false, so no nested sheet shows at first. remember keeps them across
    // recompositions, but they reset when this composable leaves the composition.
    var showAddInstructionSheet by remember { mutableStateOf(false) }
    var showSelectAddressSheet by remember { mutableStateOf(false) }

    // List order is the on-screen row order. The same resource ids are matched in the click
    // handler, so a new entry needs its own branch there, or tapping its row does nothing.
    val options = listOf(
        Res.string.add_instruction,
        Res.string.change_address,
        Res.string.reschedule,
        Res.string.cancel,
    )

    // dragHandle is null because the Box below draws its own indicator. Insets are limited to the
    // bottom safe-drawing edge, so the top of the sheet gets no inset padding.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = {
            WindowInsets.safeDrawing.only(
                WindowInsetsSides.Bottom
            )
        },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Swipe indicator
            Box(
                Modifier
                    .padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )

            Text(
                text = stringResource(Res.string.edit_this_booking),
                color = black,
                style = bold(TextSize18()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            Spacer(Modifier.height(12.dp))
            BookingSheetSeparator()
            Spacer(Modifier.height(5.dp))

            // A divider is drawn before every row except the first, so the four options get three
            // dividers between them.
            options.forEachIndexed { index, labelResId ->
                if (index > 0) {
                    Box(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(borderColor)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onClicked {
                            // The first two branches only raise a flag, so this sheet stays open
                            // beneath the nested one. The last two navigate and then close this
                            // sheet.
                            when (labelResId) {
                                Res.string.add_instruction -> showAddInstructionSheet = true
                                Res.string.change_address -> showSelectAddressSheet = true
                                Res.string.reschedule -> { onNavigate(DashboardSubScreen.RescheduleScreen.route); onDismiss() }
                                Res.string.cancel -> { onNavigate(DashboardSubScreen.CancelBookingScreen.route); onDismiss() }
                            }
                        }
                        .padding(horizontal = 20.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the label all the width the chevron does not use, which
                    // pushes the chevron to the right edge.
                    Text(
                        text = stringResource(labelResId),
                        color = black,
                        style = Medium(TextSize15()),
                        modifier = Modifier.weight(1f),
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_account_chevron),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }

            Spacer(Modifier.height(10.dp))
        }
    }

    // orEmpty gives a booking with no saved instruction a blank starting text. onSave overwrites
    // any earlier entry for the same key. It does not clear the flag itself; only onDismiss does.
    if (showAddInstructionSheet) {
        AddInstructionBottomSheet(
            initialText = bookingInstructions[bookingKey].orEmpty(),
            onDismiss = { showAddInstructionSheet = false },
            onSave = { bookingInstructions[bookingKey] = it }
        )
    }

    // Choosing an address only stores its id in SavedAddressState.selectedId and closes the picker.
    // The add and manage actions go to the address flow and close this sheet too.
    if (showSelectAddressSheet) {
        // Unlike the two address-flow actions, selecting an address leaves the edit sheet open
        // underneath the closed picker.
        SelectAddressBottomSheet(
            onDismiss = { showSelectAddressSheet = false },
            onAddNew = {
                showSelectAddressSheet = false
                onNavigate(DashboardSubScreen.AddressScreenFlow.route)
                onDismiss()
            },
            onManageAddresses = {
                showSelectAddressSheet = false
                onNavigate(DashboardSubScreen.AddressScreenFlow.route)
                onDismiss()
            },
            onSelect = { address ->
                SavedAddressState.selectedId = address.id
                showSelectAddressSheet = false
            },
        )
    }
}
