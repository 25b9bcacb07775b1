/*
 * Data for one review: an image resource, date text, a numeric rating and the comment.
 */
package com.galvara.app.mainScreen.subScreens.professional

import org.jetbrains.compose.resources.DrawableResource

data class ReviewItem(
    val image: DrawableResource,
    val date: String,
    val rating: Int,
    val comment: String,
)
