/*
 * Runs once per process, before any activity. It gives the sound and analytics singletons the
 * application context, then starts OneSignal and Kochava with ids from string resources.
 */
package com.quavorix.quavorix

import android.app.Application

import com.kochava.base.Tracker
import com.onesignal.OneSignal

class QuavorixApplication: Application() {

    override fun onCreate() {
        super.onCreate()

        SoundManager.setup(applicationContext)
        // Sets AnalyticsManager's context before any activity uses it.
        AnalyticsManager.setup(applicationContext)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_appid))
        Tracker.configure(Tracker.Configuration(applicationContext).setAppGuid(getString(R.string.kochava_appid)))
    }
}
