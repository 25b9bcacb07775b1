/*
 * The states a screen can be in: Loading, Success with data, Failure with an optional message, or
 * Empty.
 */
package com.galvara.app.common.dialogue

/**
 * Because T is declared out, the states typed as Nothing fit any UiState<T>.
 */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Failure(val error: String?) : UiState<Nothing>()
    object Empty : UiState<Nothing>()
}
