/*
 * Shows a full-screen Compose splash, then after a delay starts MainActivity and finishes itself.
 * onCreate installs the splash screen, sets the window background, hides system bars and sets
 * content, then posts a delayed runnable on a main-looper handler. onDestroy removes that
 * runnable, so a destroyed splash never launches the main screen.
 */
package com.galvara.app.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galvara.app.MainActivity
import com.galvara.app.R

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    /**
     * Delay in milliseconds before MainActivity opens; it is read when the runnable is posted, so
     * a change only takes effect if made before onCreate runs.
     */
    var SPLASH_DISPLAY_LENGTH = 2200L

    private val splashHandler = Handler(Looper.getMainLooper())

    private val openMainRunnable = Runnable {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen API must be installed before super.onCreate.
        installSplashScreen()
        window.setBackgroundDrawableResource(R.drawable.splash_window_background)
        super.onCreate(savedInstanceState)
        hideSystemBars()

        // show the splash content
        setContent {
            SplashBox()
        }
        callToNextActivity()
    }

    private fun callToNextActivity() {
        splashHandler.postDelayed(openMainRunnable, SPLASH_DISPLAY_LENGTH)
    }

    override fun onDestroy() {
        splashHandler.removeCallbacks(openMainRunnable)
        super.onDestroy()
    }
}


/**
 * Hides the action bar and system bars, and lets content draw behind them under a transparent
 * status bar.
 */
fun AppCompatActivity.hideSystemBars() {
    supportActionBar?.hide()

    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    window.statusBarColor = Color.TRANSPARENT
}
