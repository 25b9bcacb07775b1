package com.galvara.app.mainScreen.toolbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel

class ToolBarViewModel : ViewModel() {
    var showToolbar by mutableStateOf(false)
    var showProfileImage by mutableStateOf(false)
    var showNotification by mutableStateOf(false)
    var showBackText by mutableStateOf(false)
    var showBackImage by mutableStateOf(false)
    var backHeading by mutableStateOf("")
    var backSubHeading by mutableStateOf("")
    var showHomeData by mutableStateOf(false)
    var showShare by mutableStateOf(false)
    var showSearch by mutableStateOf(false)
    var showLocation by mutableStateOf(false)
    var showWalletActivity by mutableStateOf(false)
    /** Shows the optional "Clear all" action. */
    var showClearAll by mutableStateOf(false)
    /** When false, Clear all is shown but disabled. */
    var clearAllEnabled by mutableStateOf(true)
    /** Shows the optional favorite control. */
    var showFavorite by mutableStateOf(false)
    var isFavorite by mutableStateOf(false)
    var showSupport by mutableStateOf(false)
    /** Optional label for the support button; null means no label. */
    var supportButtonLabel by mutableStateOf<String?>(null)
    /** If true, content is laid out under the toolbar. */
    var overlapContent by mutableStateOf(false)
    var showGlassBackground by mutableStateOf(false)
    /** Toolbar background color (default: Transparent). */
    var backgroundColor by mutableStateOf(Color.Transparent)
    /** If true, the toolbar uses a gradient background. */
    var useGradientBackground by mutableStateOf(false)
    /** If true, action icons use drawables instead of vector icons. */
    var useDrawableActionIcons by mutableStateOf(false)
    var showInstantBadge by mutableStateOf(false)
    var currentLocation by mutableStateOf("Kumasi, Ghana")
    var homeText by mutableStateOf("Jhon Doe")
    /** Count shown on the notification badge. */
    var notificationCount by mutableStateOf(0)

    /**
     * Plain properties, not state: assigning a handler does not trigger recomposition. A
     * favourite handler shows the favourite control, and null hides it.
     */
    var onSearchClick: (() -> Unit)? = null
    var onFavoriteClick: (() -> Unit)? = null
        set(value) {
            field = value
            showFavorite = value != null
        }
    var onSupportClick: (() -> Unit)? = null
    var onClearAllClick: (() -> Unit)? = null

    /**
     * Each call replaces the whole toolbar state, and any argument left out goes back to its
     * default. homeText is the exception: it defaults to the current value, so it is kept.
     * notificationCount, currentLocation and isFavorite (while favorite is shown) are never
     * touched here.
     */
    fun updateToolBar(
        showToolbar: Boolean = true,
        showProfileImage: Boolean = false,
        showNotification: Boolean = false,
        showBackText: Boolean = false,
        showBackImage: Boolean = false,
        backHeading: String = "",
        backSubHeading: String = "",
        showHomeData: Boolean = false,
        showShare: Boolean = false,
        showSearch: Boolean = false,
        showLocation: Boolean = false,
        showWalletActivity: Boolean = false,
        showClearAll: Boolean = false,
        showFavorite: Boolean = false,
        showSupport: Boolean = false,
        homeText: String = this.homeText,
        overlapContent: Boolean = false,
        backgroundColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent,
        useGradientBackground: Boolean = false
    ) {
        this.showToolbar = showToolbar
        this.showProfileImage = showProfileImage
        this.showNotification = showNotification
        this.showBackText = showBackText
        this.showBackImage = showBackImage
        this.backHeading = backHeading
        this.backSubHeading = backSubHeading
        this.showHomeData = showHomeData
        this.homeText = homeText
        this.showShare = showShare
        this.showSearch = showSearch
        this.showLocation = showLocation
        this.showWalletActivity = showWalletActivity
        this.showClearAll = showClearAll
        // Clear-all is always re-enabled and its handler dropped, even when showClearAll is true,
        // so callers must set onClearAllClick after this call.
        clearAllEnabled = true
        onClearAllClick = null
        this.showFavorite = showFavorite
        // Favorite state and its handler survive only while the control stays visible.
        if (!showFavorite) {
            isFavorite = false
            onFavoriteClick = null
        }
        this.showSupport = showSupport
        // The support handler and label are kept when support stays shown, so a prior screen's
        // handler can carry over.
        if (!showSupport) {
            onSupportClick = null
            supportButtonLabel = null
        }
        // onSearchClick is kept only if search remains visible.
        if (!showSearch) onSearchClick = null
        this.overlapContent = overlapContent
        // These three have no parameter and are always reset to false; set them after calling.
        this.showGlassBackground = false
        this.backgroundColor = backgroundColor
        this.useGradientBackground = useGradientBackground
        this.useDrawableActionIcons = false
        this.showInstantBadge = false
    }

    // Setters the screens call; the JVM names differ from the properties' own setters.
    @JvmName("showGlassBackground") fun setShowGlassBackground(show: Boolean) { showGlassBackground = show }
    @JvmName("showToolbar") fun setShowToolbar(show: Boolean) { showToolbar = show }
    @JvmName("useDrawableActionIcons") fun setUseDrawableActionIcons(useDrawableActionIcons: Boolean) { this.useDrawableActionIcons = useDrawableActionIcons }
    @JvmName("backgroundColor") fun setBackgroundColor(color: Color) { backgroundColor = color }
    @JvmName("favorite") fun setFavorite(favorite: Boolean) { isFavorite = favorite }
    @JvmName("onFavoriteClick") fun setOnFavoriteClick(onClick: (() -> Unit)?) { onFavoriteClick = onClick }
    @JvmName("onClearAllClick") fun setOnClearAllClick(onClick: (() -> Unit)?) { onClearAllClick = onClick }
    @JvmName("clearAllEnabled") fun setClearAllEnabled(enabled: Boolean) { clearAllEnabled = enabled }
    @JvmName("homeText") fun setHomeText(text: String) { homeText = text }
    @JvmName("currentLocation") fun setCurrentLocation(location: String) { currentLocation = location }

    /** Undoes what a screen set beside updateToolBar, when it leaves. */
    fun reset() {
        showGlassBackground = false
        backgroundColor = Color.Transparent
        useDrawableActionIcons = false
        isFavorite = false
        onFavoriteClick = null
        clearAllEnabled = true
        onClearAllClick = null
    }
}
