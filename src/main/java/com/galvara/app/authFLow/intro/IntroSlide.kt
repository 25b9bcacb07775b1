package com.galvara.app.authFLow.intro

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/** One intro page: its picture, title and description. */
data class IntroSlide(
    val image: DrawableResource,
    val title: StringResource,
    val description: StringResource,
)
