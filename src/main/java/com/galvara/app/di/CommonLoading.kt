package com.galvara.app.di

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.ktor.http.HttpStatusCode

/** A failed API call as the error dialog shows it. */
data class ApiException(val statusCode: HttpStatusCode?, val customMessage: String?)

/** App-wide state behind the global dialogs and the layout direction (one instance in Koin). */
class CommonLoading {
    var isLoading by mutableStateOf(false)
    var apiException by mutableStateOf<ApiException?>(null)
    /** Changed after the language is stored, so App() recomputes the layout direction. */
    var languageUpdated by mutableStateOf(0)
}
