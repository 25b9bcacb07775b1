/*
 * Draws one booking card whose look depends only on a BookingDisplayStatus. The service name,
 * date, reference, professional and rating all come from fixed string and image resources. The
 * status chooses the label, its colour and whether the professional row appears. The title
 * extension maps each status to the label resource used in the card's status pill. The card does
 * no navigation itself: its Details and Manage Booking buttons only call the two callbacks it is
 * given.
 */
package com.galvara.app.mainScreen.subScreens.bookings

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.booking_confirmed_status
import galvara.composeapp.generated.resources.booking_date_value
import galvara.composeapp.generated.resources.booking_professional_name
import galvara.composeapp.generated.resources.booking_professional_rating
import galvara.composeapp.generated.resources.booking_reference_value
import galvara.composeapp.generated.resources.details
import galvara.composeapp.generated.resources.ic_calendar_black
import galvara.composeapp.generated.resources.manage_booking
import galvara.composeapp.generated.resources.mens_salon
import galvara.composeapp.generated.resources.prof1
import galvara.composeapp.generated.resources.professional_assigned
import galvara.composeapp.generated.resources.reference_code

/**
 * Used both to clip the background and to draw the border, so the fill and the 1 dp outline share
 * the same 12 dp corners.
 */
private val CardShape = RoundedCornerShape(12.dp)
/**
 * RoundedCornerShape(50) takes a percentage, so each corner is half the height and anything using
 * it has fully round ends.
 */
private val PillShape = RoundedCornerShape(50)
/**
 * Applied only to the Confirmed status; any other status takes navSelected.
 */
private val ConfirmedGreen = Color(0xFF268657)

/** The status label a booking shows on its card and its details screen. */
internal val BookingDisplayStatus.title: StringResource
    get() = when (this) {
        // The when is an expression on an enum with no else branch, so a new BookingDisplayStatus
        // entry will not compile until it gets a label here.
        BookingDisplayStatus.Confirmed -> Res.string.booking_confirmed_status
        BookingDisplayStatus.ProfessionalAssigned -> Res.string.professional_assigned
    }

/**
 * One booking in the bookings tab: service, status, date and reference, the professional once one
 * is assigned, and the Details / Manage Booking actions.
 */
@Composable
fun BookingListCard(
    displayStatus: BookingDisplayStatus,
    onClickDetails: () -> Unit,
    onClickEdit: () -> Unit,
) {
    // The order of modifiers matters: clip then background fills inside the rounded corners, the
    // border draws on that shape, and the last padding insets the content 16 dp inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(white)
            .border(1.dp, borderColor, CardShape)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the remaining width, which keeps the status pill at the
            // right end of the row.
            Text(
                text = stringResource(Res.string.mens_salon),
                style = bold(TextSize16()),
                color = black,
                modifier = Modifier.weight(1f)
            )
            // The pill background is the same colour at 10% alpha, so text and tint always match.
            // Confirmed gets green text on pale green; ProfessionalAssigned gets the accent on a
            // pale accent.
            val statusColor = if (displayStatus == BookingDisplayStatus.Confirmed) ConfirmedGreen else navSelected
            Text(
                text = stringResource(displayStatus.title),
                style = Medium(TextSize12()),
                color = statusColor,
                modifier = Modifier
                    .background(statusColor.copy(alpha = 0.1f), PillShape)
                    .padding(horizontal = 10.dp, vertical = 4.dp)
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(Res.drawable.ic_calendar_black),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(Modifier.width(6.dp))
            // The date and the reference below come from fixed resources, so every card shows the
            // same values whatever its status.
            Text(text = stringResource(Res.string.booking_date_value), style = Medium(TextSize14()), color = black)
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(Res.string.reference_code) + ": " + stringResource(Res.string.booking_reference_value),
            style = Regular(TextSize12()),
            color = txtColor2
        )
        // Only ProfessionalAssigned adds the professional row, so Confirmed cards are shorter by
        // this block.
        if (displayStatus == BookingDisplayStatus.ProfessionalAssigned) {
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Crop with a circular clip fills the 32 dp circle without stretching the photo.
                Image(
                    painter = painterResource(Res.drawable.prof1),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(32.dp).clip(CircleShape)
                )
                Spacer(Modifier.width(8.dp))
                Text(text = stringResource(Res.string.booking_professional_name), style = Medium(TextSize14()), color = black)
                Spacer(Modifier.width(8.dp))
                Text(text = "★ " + stringResource(Res.string.booking_professional_rating), style = Regular(TextSize12()), color = navUnselected)
            }
        }
        Spacer(Modifier.height(14.dp))
        // Both buttons take weight(1f), so they split the row width equally after the 10 dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Details is an outlined pill with no fill, and onClicked sits on the whole Box, so
            // the full 40 dp pill is the tap target.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .clip(PillShape)
                    .border(1.dp, borderColor, PillShape)
                    .onClicked(onClickDetails),
                contentAlignment = Alignment.Center
            ) {
                Text(text = stringResource(Res.string.details), style = bold(TextSize14()), color = navUnselected)
            }
            // The transparent shadow keeps this button flat beside the outlined Details pill.
            AppRoundedButton(
                text = stringResource(Res.string.manage_booking),
                modifier = Modifier.weight(1f).height(40.dp),
                shadowColor = Color.Transparent,
                onClick = onClickEdit
            )
        }
    }
}
