/*
 * One entry in the professional picker. The rating may be absent, and isAutoAssign marks the
 * automatic-assignment choice.
 */
package com.galvara.app.mainScreen.subScreens.healthcare.dateTimeStep3

import org.jetbrains.compose.resources.DrawableResource

data class HealthcareProfessional(
    val id: Int,
    val name: String,
    val image: DrawableResource,
    val rating: String? = null,
    val subtitle: String,
    val isAutoAssign: Boolean = false
)
