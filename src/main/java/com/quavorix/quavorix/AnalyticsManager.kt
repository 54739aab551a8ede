/*
 * Singleton that writes Firebase Analytics user properties and keeps two values in default shared
 * preferences: an email_set flag and an openings counter. Each method reads the stored context, so
 * setup must run before any other call.
 */
package com.quavorix.quavorix

import android.content.Context
import android.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsManager {

    /**
     * Assigned only by setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private const val DSQ_KEY = "dsq"
    private const val EMAIL_KEY = "email"
    private const val SIGNIN_METHOD_KEY = "signin_method"
    private const val MAX_COUNTDOWN_KEY = "maxCountDown"
    private const val OPENING = "opening"

    /**
     * string is the value sent as the signin_method user property.
     */
    enum class SigninMethod(val string: String) {
        FACEBOOK("facebook"), EMAIL("email"), GOOGLE("google")
    }

    fun setup(context: Context) {
        this.context = context
    }

    fun setDsq(dsq: Boolean) {
        // User properties take strings, so the Boolean is sent as "1" or "0".
        FirebaseAnalytics.getInstance(context).setUserProperty(
            DSQ_KEY,
            if (dsq) "1" else "0"
        )
    }

    fun isEmailSet(): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Stays false until setEmail has run once.
        return prefs.getBoolean("email_set", false)
    }

    fun openingNumber(): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getInt(OPENING, 0)
    }

    fun incrementOpenings() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing count reads as 0, so the first call stores 1.
        val openings = prefs.getInt(OPENING, 0)
        prefs.edit().putInt(OPENING, openings + 1).apply()
    }

    fun setEmail(email: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Only this flag is kept locally; the address itself goes to Firebase.
        prefs.edit().putBoolean("email_set", true).apply()

        FirebaseAnalytics.getInstance(context).setUserProperty(
            EMAIL_KEY,
            email
        )
    }

    fun setSignInMethod(signInMethod: SigninMethod) {
        FirebaseAnalytics.getInstance(context).setUserProperty(
            SIGNIN_METHOD_KEY,
            signInMethod.string
        )
    }

    fun setMaxCountDown(maxCountDown: Int) {
        // Sent as decimal text, e.g. 30 becomes "30".
        FirebaseAnalytics.getInstance(context).setUserProperty(
            MAX_COUNTDOWN_KEY,
            maxCountDown.toString()
        )
    }
}
