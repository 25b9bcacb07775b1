/*
 * Holds one salon professional: drawable image, optional rating text, subtitle, and an auto-assign
 * flag defaulting to false.
 */
package com.galvara.app.mainScreen.subScreens.saloon.dateTimeStep3

import org.jetbrains.compose.resources.DrawableResource

data class SalonProfessional(
    val id: Int,
    val name: String,
    val image: DrawableResource,
    val rating: String? = null,
    val subtitle: String,
    val isAutoAssign: Boolean = false
)
