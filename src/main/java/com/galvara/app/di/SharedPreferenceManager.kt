/*
 * Reads and writes the login flag, intro flag, stored user and language in one private preferences
 * file, keyed by the constants in the companion.
 */
package com.galvara.app.di

import android.content.Context
import com.galvara.app.models.auth.SingleUserModel
import kotlinx.serialization.json.Json

/** The values kept on the device between starts, in the app's SharedPreferences. */
class SharedPreferenceManager(context: Context) {
    private val prefs = context.getSharedPreferences("galvara_prefs", Context.MODE_PRIVATE)

    fun isLoggedIn(): Boolean = prefs.getBoolean(LOGGED_IN, false)
    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    fun setLoggedIn(loggedIn: Boolean) = prefs.edit().putBoolean(LOGGED_IN, loggedIn).apply()

    fun getIntroCompleted(): Boolean = prefs.getBoolean(INTRO_COMPLETED, false)
    fun setIntroCompleted(completed: Boolean) = prefs.edit().putBoolean(INTRO_COMPLETED, completed).apply()

    /**
     * Null when no user was saved; stored JSON that no longer matches SingleUserModel makes
     * decoding throw.
     */
    fun getCurrentUser(): SingleUserModel? =
        prefs.getString(CURRENT_USER, null)?.let { Json.decodeFromString<SingleUserModel>(it) }

    fun saveCurrentUser(user: SingleUserModel) =
        prefs.edit().putString(CURRENT_USER, Json.encodeToString(user)).apply()

    /**
     * Falls back to the English code when nothing is stored.
     */
    fun getCurrentLanguage(): String = prefs.getString(LANGUAGE, "en") ?: "en"

    private companion object {
        const val LOGGED_IN = "logged_in"
        const val INTRO_COMPLETED = "intro_completed"
        const val CURRENT_USER = "current_user"
        const val LANGUAGE = "language"
    }
}
