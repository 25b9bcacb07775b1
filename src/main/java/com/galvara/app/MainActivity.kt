/*
 * Starts Koin once, then renders App with a destination route read from the launching intent. The
 * route is held in Compose state, so when a later intent reaches onNewIntent, App recomposes with
 * the new route and setContent is not called again.
 */
package com.galvara.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galvara.app.di.isInitialized
import com.galvara.app.di.koinConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/** Hosts App(); starts Koin with the app's Context, which SharedPreferenceManager needs. */
class MainActivity : AppCompatActivity() {
    /** A dashboard route handed in by the launching intent (extra "destination"). */
    private var destination by mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Koin is started only when isInitialized reports false, so running onCreate again, as
        // after a configuration change, does not start it a second time.
        if (!isInitialized(KoinApplication)) {
            startKoin {
                androidContext(applicationContext)
                // koinConfig() returns a configuration block, which is applied to this
                // KoinApplication after the Android context has been set.
                koinConfig()(this)
            }
        }
        destination = intent?.getStringExtra(EXTRA_DESTINATION)
        setContent { App(destination) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the state changes here, and the composition made in onCreate recomposes from it; an
        // intent without the extra sets the destination back to null.
        destination = intent.getStringExtra(EXTRA_DESTINATION)
    }

    companion object {
        const val EXTRA_DESTINATION = "destination"
    }
}
