package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Handle for triggering map actions from outside the map composable.
 *
 * Requests are counted with ticks that only increase, so every call is seen
 * as a new change, even when repeated back-to-back:
 *
 *     val controller = rememberAddressMapController()
 *     ...
 *     IconButton(onClick = { controller.recenter() })
 */
class AddressMapController {
    /**
     * Starts at 0; a value different from the last one seen means a new request.
     */
    var recenterTick by mutableIntStateOf(0)
        private set

    /**
     * Incremented on each [moveTo]; [targetLat] and [targetLng] hold the
     * requested point.
     */
    var moveTick by mutableIntStateOf(0)
        private set

    /**
     * Both stay null until the first moveTo call.
     */
    var targetLat: Double? by mutableStateOf(null)
        private set

    var targetLng: Double? by mutableStateOf(null)
        private set

    /** Requests a recenter. */
    fun recenter() {
        recenterTick++
    }

    /** Requests moving the map to the given lat/lng. */
    fun moveTo(lat: Double, lng: Double) {
        // Targets are set before the tick, so code reacting to a moveTick change reads the new
        // point.
        targetLat = lat
        targetLng = lng
        moveTick++
    }
}
