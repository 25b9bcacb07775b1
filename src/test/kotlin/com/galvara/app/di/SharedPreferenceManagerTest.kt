/*
 * Checks that SharedPreferenceManager keeps the login flag, intro flag, current user and language
 * across two instances built on one context. Before any write it reports false, false, no user and
 * "en".
 */
package com.galvara.app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.models.auth.SingleUserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SharedPreferenceManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun valuesSurviveANewInstance() {
        val first = SharedPreferenceManager(context)
        assertFalse(first.isLoggedIn())
        assertFalse(first.getIntroCompleted())
        assertNull(first.getCurrentUser())
        assertEquals("en", first.getCurrentLanguage())

        val user = SingleUserModel(name = "Ama Mensah", email = "ama@example.com")
        first.setLoggedIn(true)
        first.setIntroCompleted(true)
        first.saveCurrentUser(user)
        // Writes the language straight into the "galvara_prefs" file under "language", so this
        // test also pins that name and key. commit is synchronous, so the second instance reads
        // "ar".
        context.getSharedPreferences("galvara_prefs", Context.MODE_PRIVATE).edit().putString("language", "ar").commit()

        val second = SharedPreferenceManager(context)
        assertTrue(second.isLoggedIn())
        assertTrue(second.getIntroCompleted())
        assertEquals(user, second.getCurrentUser())
        assertEquals("ar", second.getCurrentLanguage())
    }
}
