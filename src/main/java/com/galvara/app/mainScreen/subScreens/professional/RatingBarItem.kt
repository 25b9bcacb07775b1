package com.galvara.app.mainScreen.subScreens.professional

/** One row of the rating breakdown: label, count and fill progress. */
data class RatingBarItem(
    val label: String,
    val count: Int,
    val progress: Float,
)
