package com.galvara.app.mainScreen.subScreens.healthcare

import org.jetbrains.compose.resources.DrawableResource

/** A quick-access healthcare category. */
data class HealthcareCategory(
    val id: String,
    val title: String,
    val image: DrawableResource
)
