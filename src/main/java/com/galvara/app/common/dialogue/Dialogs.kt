/*
 * Dialog building blocks for Compose: a white, rounded, full-width container; a general alert
 * dialog that reports the chosen button as a Boolean; an empty loading dialog; and a handler that
 * turns the API exception held in a CommonLoading into a dialog. The API handler picks one of two
 * layouts from the exception's status code. Every user action is passed back through callbacks or
 * APIDialogInterface. None of these functions keeps state of its own.
 */
package com.galvara.app.common.dialogue

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.galvara.app.common.MainButton
import com.galvara.app.common.MainButtonTransparent
import com.galvara.app.common.buttonHeight45
import com.galvara.app.di.CommonLoading
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.white
import io.ktor.http.HttpStatusCode
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.login
import galvara.composeapp.generated.resources.login_session_expired
import galvara.composeapp.generated.resources.ok

/**
 * Fills the available width and paints a white background clipped to 16dp rounded corners, with
 * content aligned top-start, so dialogs here share one card look.
 */
@Composable
fun MainTransparentBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(white, RoundedCornerShape(16.dp)), contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * Each of the image, title, message and two buttons appears only when its argument is non-null.
 * onClick gets true from the positive button and false from the negative one, and the dialog stays
 * shown until the caller stops composing it.
 */
@Composable
fun AlertMessageDialog(
    title: String? = null,
    message: String? = null,
    resource: DrawableResource? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    onClick: (Boolean) -> Unit = {},
) {
    // The empty onDismissRequest and both dismiss flags set to false mean back presses and taps
    // outside never close this dialog, so a button callback is the only way out.
    Dialog(
        onDismissRequest = {

        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        MainTransparentBox {
            Column(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 100dp image and its 20dp gap are both inside the let, so an absent image
                // leaves no empty space above the title.
                resource?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(100.dp)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // The title is limited to 5 lines and the message below to 10, and the message has
                // 10dp of top padding to separate it from the title.
                title?.let {
                    Text(
                        text = title,
                        color = black, textAlign = TextAlign.Center, maxLines = 5, style = TextSize20()
                    )
                }
                message?.let {
                    Text(
                        modifier = Modifier.padding(
                            top = 10.dp
                        ),
                        text = message,
                        color = black, textAlign = TextAlign.Center, maxLines = 10, style = TextSize16()
                    )
                }
                Spacer(modifier = Modifier.height(30.dp))

                // Each button has weight 1f, so two buttons split the row evenly with a 10dp gap,
                // and a single button takes the full width. The negative button is composed first,
                // placing it at the start of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    negativeButtonText?.let {
                        MainButtonTransparent(
                            negativeButtonText,
                            modifier = Modifier.weight(1f).height(buttonHeight45)
                        ) {
                            onClick(false)
                        }
                    }
                    positiveButtonText?.let {
                        MainButton(
                            positiveButtonText,
                            modifier = Modifier.weight(1f).height(buttonHeight45)
                        ) {
                            onClick(true)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a modal dialog with no content that cannot be closed by back press or outside tap, so it
 * stays until the caller removes it from composition.
 */
@Composable
fun LoadingDialog() {
    Dialog(
        onDismissRequest = {

        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
    }
}

@Composable
fun APIExceptionHandleDialog(commonLoading: CommonLoading, apiDialogInterface: APIDialogInterface
) {
    // The status value is compared with 401 (Unauthorized) and with 1000. When apiException is
    // null, both sides are null and the comparison is false, so control falls through to the plain
    // alert.
    if (commonLoading.apiException?.statusCode?.value == HttpStatusCode.Unauthorized.value || commonLoading.apiException?.statusCode?.value == 1000) {
        // Unlike AlertMessageDialog, this session dialog can be closed by back press or an outside
        // tap, and either one calls simpleDismiss.
        Dialog(
            onDismissRequest = {
                apiDialogInterface.simpleDismiss()
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white, RoundedCornerShape(12.dp))
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(Res.string.login_session_expired),
                    color = black,
                    textAlign = TextAlign.Center,
                    style = TextSize16()
                )
                Spacer(Modifier.height(16.dp))
                // The login text is clickable with no ripple, because indication is null. remember
                // keeps one interaction source across recompositions.
                Text(
                    text = stringResource(Res.string.login),
                    modifier = Modifier.clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        }, indication = null
                    ) {
                        apiDialogInterface.showLogin()
                    },
                    color = black,
                    style = bold(TextSize18())
                )
            }
        }
    } else {
        // A null, empty or blank customMessage, such as "  ", falls back to the ok string as the
        // message. Only a positive button is shown, so the Boolean passed to onClick is always
        // true, and the lambda ignores it.
        AlertMessageDialog(
            message = commonLoading.apiException?.customMessage?.takeIf { it.isNotBlank() }
                ?: stringResource(Res.string.ok),
            positiveButtonText = stringResource(Res.string.ok),
            onClick = {
                apiDialogInterface.simpleDismiss()
            })
    }
}
