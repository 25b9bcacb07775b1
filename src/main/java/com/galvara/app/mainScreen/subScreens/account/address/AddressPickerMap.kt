/*
 * Stand-in for the map renderer (no map SDK in this build): a plain surface whose centre is a
 * latitude/longitude that AddressMapController.moveTo/recenter and a drag move, reporting the
 * centre's address through android.location.Geocoder.
 */
package com.galvara.app.mainScreen.subScreens.account.address

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Where the map starts and where recenter goes back to (Kumasi, the toolbar's default place). */
private const val HomeLat = 6.6885
private const val HomeLng = -1.6244
/** Degrees the centre moves per dragged pixel. */
private const val DegreesPerPx = 0.00002
private val MapSurface = Color(0xFFE8ECEF)

/** Create and remember a [AddressMapController] for the composition. */
@Composable
fun rememberAddressMapController(): AddressMapController =
    remember { AddressMapController() }

@Composable
fun AddressPickerMap(
    controller: AddressMapController,
    onCenterChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val reportCenter by rememberUpdatedState(onCenterChange)
    var lat by remember { mutableDoubleStateOf(HomeLat) }
    var lng by remember { mutableDoubleStateOf(HomeLng) }

    LaunchedEffect(controller.moveTick) {
        if (controller.moveTick > 0) {
            lat = controller.targetLat ?: lat
            lng = controller.targetLng ?: lng
        }
    }
    LaunchedEffect(controller.recenterTick) {
        if (controller.recenterTick > 0) {
            lat = HomeLat
            lng = HomeLng
        }
    }
    // Restarted by every move, so a drag asks for the address once it rests.
    LaunchedEffect(lat, lng) {
        delay(300)
        geocode(context) { getFromLocation(lat, lng, 1) }?.let { reportCenter(it.line()) }
    }

    Box(
        modifier
            .background(MapSurface)
            .pointerInput(Unit) {
                detectDragGestures { change, drag ->
                    change.consume()
                    // Dragging the surface down shows what lies north, so the centre moves up.
                    lat += drag.y * DegreesPerPx
                    lng -= drag.x * DegreesPerPx
                }
            }
    )
}

/** First Geocoder result of [query] off the main thread; null without a geocoder or a match. */
internal suspend fun geocode(context: Context, query: Geocoder.() -> List<Address>?): Address? =
    withContext(Dispatchers.IO) {
        if (!Geocoder.isPresent()) return@withContext null
        runCatching { Geocoder(context).query()?.firstOrNull() }.getOrNull()
    }

/** One readable line for an address: its first address line, else its name and locality. */
internal fun Address.line(): String =
    getAddressLine(0) ?: listOfNotNull(featureName, locality).joinToString(", ")
