/*
 * Keeps the notification list in Compose state, so readers recompose whenever the list is
 * replaced. The private setter limits changes to seeding, clearing and removal by id.
 */
package com.galvara.app.mainScreen.subScreens.notification

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel

class NotificationViewModel : SharedBaseViewModel<NotificationViewModel.ScreenInterface>() {
    interface ScreenInterface : ShareViewModelInterface

    var notifications: List<NotificationItem> by mutableStateOf(emptyList())
        private set

    fun setInitialNotifications(items: List<NotificationItem>) {
        // Seeds only an empty list, so repeat calls keep earlier removals; after clearAll, a new
        // list is accepted again.
        if (notifications.isEmpty()) notifications = items
    }

    fun clearAll() {
        notifications = emptyList()
    }

    fun removeNotification(id: String) {
        // Drops every item with this id; an unknown id leaves the contents unchanged.
        notifications = notifications.filterNot { it.id == id }
    }
}
