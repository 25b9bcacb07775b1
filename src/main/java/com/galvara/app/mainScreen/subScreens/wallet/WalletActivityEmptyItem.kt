/*
 * Shows the no-activity message as one line of medium 14sp black text.
 */
package com.galvara.app.mainScreen.subScreens.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.black
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.no_wallet_activity

/** The one row the activity list shows when the chosen filter leaves nothing. */
@Composable
internal fun WalletActivityEmptyItem() {
    // The padding sits on the text itself, so the item's size is the message plus 16dp at the
    // sides and 12dp above and below.
    Text(
        text = stringResource(Res.string.no_wallet_activity),
        style = Medium(TextSize14()),
        color = black,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
