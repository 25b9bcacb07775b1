/*
 * Checks that the Res accessors reach real resource content: strings by key, one of them formatted
 * with an argument, a drawable's bytes, and a raw JSON file.
 */
package com.galvara.app

import android.graphics.BitmapFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.a1
import galvara.composeapp.generated.resources.ac_service
import galvara.composeapp.generated.resources.add_for_amount
import galvara.composeapp.generated.resources.login
import galvara.composeapp.generated.resources.login_tab_mobile
import galvara.composeapp.generated.resources.your_phone_number
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ResourcesTest {
    @Test
    fun stringsAtStartMiddleAndEndOfTheCvrComeBackWhole() = runBlocking {
        assertEquals("AC Service", getString(Res.string.ac_service))
        assertEquals("Mobile Number", getString(Res.string.login_tab_mobile))
        assertEquals("Login", getString(Res.string.login))
        assertEquals("Your phone number", getString(Res.string.your_phone_number))
        // The argument 150 fills the string's placeholder to give the full amount text.
        assertEquals("Add for GH₵ 150", getString(Res.string.add_for_amount, 150))
    }

    @Test
    fun drawableAndJsonFilesLoad() = runBlocking {
        val png = getDrawableResourceBytes(getSystemResourceEnvironment(), Res.drawable.a1)
        // decodeByteArray returns null for bytes that are not an image, so a positive width shows
        // the drawable really decoded.
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.size).width > 0)
        // Res.readBytes puts the resource folder in front of the path, so this reads
        // files/bottom_anim.json from it; the check only looks for a layers key in the text.
        assertTrue(Res.readBytes("files/bottom_anim.json").decodeToString().contains("\"layers\""))
    }
}
