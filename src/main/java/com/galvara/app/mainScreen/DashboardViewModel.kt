package com.galvara.app.mainScreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.mainScreen.bottomNavigation.NavigationViewModel
import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

/** The dashboard's shell: its toolbar, its bottom bar and the session behind them. */
class DashboardViewModel(val sharedPreferenceManager: SharedPreferenceManager) : ViewModel() {
    val toolBarViewModel = ToolBarViewModel()
    val navigationViewModel = NavigationViewModel()

    var showBottomNavigation by mutableStateOf(true)
        private set

    fun updateBottomNavigation(display: Boolean) {
        showBottomNavigation = display
    }

    /** Ends the session: the user is a guest from now on. */
    fun logout() {
        sharedPreferenceManager.setLoggedIn(false)
    }

    /** A screen that turned the toolbar's glass background on leaves: turns it off again. */
    fun onDispose() {
        toolBarViewModel.setShowGlassBackground(false)
    }
}
