/*
 * Shows a modal bottom sheet where the user writes a short description of a problem and then
 * either asks for a support callback or cancels. The description lives in local remembered state
 * that DescriptionField edits. The confirm button hands the trimmed text to onCallMeBack and then
 * calls onDismiss. Cancel, and any dismissal the sheet itself raises, go only to onDismiss, so
 * onCallMeBack is called from the confirm button alone.
 */
package com.galvara.app.common.bottomSheet.support

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.DescriptionField
import com.galvara.app.theme.black
import com.galvara.app.theme.black33
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.bold
import com.galvara.app.theme.buttonYellow
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize17
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.call_me_back
import galvara.composeapp.generated.resources.cancel
import galvara.composeapp.generated.resources.support_callback_hint
import galvara.composeapp.generated.resources.support_callback_subtitle
import galvara.composeapp.generated.resources.support_callback_title

/**
 * Only the top corners are rounded, so the sheet sits flush against the bottom of the screen.
 */
private val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
/**
 * A percentage of 50 rounds each corner by half the shorter side, so at the 46dp height used below
 * both ends become full semicircles. The clip and the border both use this same shape, so the
 * outline follows the clipped edge.
 */
private val pillButtonShape = RoundedCornerShape(50)

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestSupportCallbackBottomSheet(
    onDismiss: () -> Unit,
    onCallMeBack: (issueDescription: String) -> Unit = {},
) {
    // The text is kept with remember, not rememberSaveable. It therefore lasts across
    // recompositions but starts empty again each time the sheet enters composition.
    var issueDescription by remember { mutableStateOf("") }

    // skipPartiallyExpanded = true opens the sheet straight to its full height, with no half-open
    // stop. dragHandle = null removes the default handle, and a hand-drawn bar below takes its
    // place. contentWindowInsets limits the sheet's own insets to the bottom edge of safeDrawing.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = sheetShape,
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
    ) {
        // imePadding lifts the content above the on-screen keyboard, so the field and the buttons
        // stay visible while the user types. navigationBarsPadding and the extra 16dp keep the
        // buttons clear of the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 8.dp)
                    .width(36.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp)),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The title carries its own 16dp side padding, while the divider below has none and
            // spans the full sheet width.
            Text(
                text = stringResource(Res.string.support_callback_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = black,
                style = bold(TextSize17()),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Divider
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(borderColor),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // This inner column applies the 16dp horizontal padding once, for the subtitle, the
            // field and both buttons.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                Text(
                    text = stringResource(Res.string.support_callback_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    color = black33,
                    style = TextSize14(),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Each edit is written back to issueDescription, which recomposes the field with
                // the new value. The field receives 150 as its maxLength.
                DescriptionField(
                    value = issueDescription,
                    hint = stringResource(Res.string.support_callback_hint),
                    maxLength = 150,
                    onValueChange = { issueDescription = it },
                )

                Spacer(modifier = Modifier.height(20.dp))

                // onCallMeBack runs before onDismiss, so the caller gets the text before the sheet
                // is asked to close. Trimming turns "  printer jam " into "printer jam", and an
                // entry made only of spaces arrives as "".
                AppRoundedButton(
                    text = stringResource(Res.string.call_me_back),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    onClick = {
                        onCallMeBack(issueDescription.trim())
                        onDismiss()
                    },
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Cancel closes the sheet without requesting a callback.
                val cancelInteractionSource = remember { MutableInteractionSource() }
                // Cancel is a plain Box with a buttonYellow outline. Its indication is null, so a
                // tap shows no ripple. Its click goes straight to onDismiss and never calls
                // onCallMeBack.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp)
                        .clip(pillButtonShape)
                        .border(
                            width = 1.5.dp,
                            color = buttonYellow,
                            shape = pillButtonShape,
                        )
                        .clickable(
                            interactionSource = cancelInteractionSource,
                            indication = null,
                            onClick = onDismiss,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // contentAlignment on the enclosing Box centres this label inside the 46dp
                    // pill.
                    Text(
                        text = stringResource(Res.string.cancel),
                        color = buttonYellow,
                        style = bold(TextSize16()),
                    )
                }
            }
        }
    }
}
