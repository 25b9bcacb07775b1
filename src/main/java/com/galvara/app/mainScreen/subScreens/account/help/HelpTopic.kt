/*
 * Pairs a help topic's shown title with the slug that keys its page content.
 */
package com.galvara.app.mainScreen.subScreens.account.help

data class HelpTopic(
    val title: String,
    val cmsSlug: String,
)
