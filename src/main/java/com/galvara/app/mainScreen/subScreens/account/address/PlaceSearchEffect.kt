/*
 * Stand-in for the places picker (no places SDK in this build): each new searchTick asks for a
 * place name in a dialog and resolves it with android.location.Geocoder.getFromLocationName.
 */
package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.bold
import kotlinx.coroutines.launch

/**
 * Opens the place search whenever [searchTick] changes after the first composition, and hands the
 * chosen place to [onPlacePicked] as latitude, longitude, name and address.
 */
@Composable
fun PlaceSearchEffect(
    searchTick: Int,
    onPlacePicked: (lat: Double, lng: Double, name: String, address: String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var open by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    var notFound by remember { mutableStateOf(false) }

    LaunchedEffect(searchTick) { if (searchTick > 0) open = true }
    if (!open) return

    AlertDialog(
        onDismissRequest = { open = false },
        title = { Text("Search for your building or area", style = bold(TextSize14())) },
        text = {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; notFound = false },
                singleLine = true,
                isError = notFound,
                supportingText = if (notFound) ({ Text("No place found") }) else null,
            )
        },
        confirmButton = {
            TextButton(onClick = {
                scope.launch {
                    val place = geocode(context) { getFromLocationName(query, 1) }
                    notFound = place == null
                    if (place != null) {
                        open = false
                        onPlacePicked(place.latitude, place.longitude, place.featureName ?: query, place.line())
                    }
                }
            }) { Text("Search") }
        },
        dismissButton = { TextButton(onClick = { open = false }) { Text("Cancel") } },
    )
}
