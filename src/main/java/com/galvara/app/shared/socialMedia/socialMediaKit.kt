/*
 * Stand-in for the share sheet: sharing opens the system chooser on an ACTION_SEND intent with the
 * text, with no social-network SDK behind it.
 */
package com.galvara.app.shared.socialMedia

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

class SocialMediaKit(private val context: Context) {
    /** Offers [message] to every app that takes shared text. */
    fun launchShareAdFlow(message: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The share kit for the current Context. */
@Composable
fun socialMediaKit(): SocialMediaKit {
    val context = LocalContext.current
    return remember(context) { SocialMediaKit(context) }
}
