package com.galvara.app

import androidx.test.core.app.ApplicationProvider
import com.galvara.app.di.koinConfig
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Starts the app's own Koin configuration on the test's Context, and stops it afterwards. */
class KoinTestRule : TestWatcher() {
    override fun starting(description: Description) {
        stopKoin()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            koinConfig()(this)
        }
    }

    override fun finished(description: Description) = stopKoin()
}
