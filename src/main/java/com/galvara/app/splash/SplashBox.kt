/*
 * Draws the splash screen as a full-size box of the splash colour with the logo centred on it.
 */
package com.galvara.app.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvara.app.theme.SplashBackground
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_splash_logo
import org.jetbrains.compose.resources.painterResource

/** The splash content: the logo centred on the splash colour. */
@Composable
fun SplashBox() {
    // contentAlignment centres the logo on both axes at any screen size.
    Box(Modifier.fillMaxSize().background(SplashBackground), contentAlignment = Alignment.Center) {
        // A fixed 160dp logo; a null contentDescription keeps it out of accessibility reading.
        Image(painterResource(Res.drawable.ic_splash_logo), contentDescription = null, modifier = Modifier.size(160.dp))
    }
}
