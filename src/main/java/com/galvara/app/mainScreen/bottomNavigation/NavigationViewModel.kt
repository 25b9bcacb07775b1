/*
 * Holds bottom-bar state as Compose snapshot state, so readers recompose on change; both values
 * start at zero.
 */
package com.galvara.app.mainScreen.bottomNavigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class NavigationViewModel : ViewModel() {
    var selectedIndex by mutableStateOf(0)

    var notificationCount by mutableStateOf(0)
}
