/*
 * Plain data record for one notification: its identifier, title, body and timestamp text.
 */
package com.galvara.app.mainScreen.subScreens.notification

data class NotificationItem(
    val id: String,
    val title: String,
    val body: String,
    val timestamp: String,
)
