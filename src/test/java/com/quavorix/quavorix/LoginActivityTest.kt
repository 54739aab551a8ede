/*
 * Checks LoginActivity as MainActivity opens it when no email is recorded. A successful sign-in
 * must finish the screen, record an address and stop MainActivity from asking for a login again.
 * Facebook and Google read accounts through Robolectric's AccountManager shadow, so a test adds an
 * account of the matching type before clicking.
 */
package com.quavorix.quavorix

import android.accounts.Account
import android.accounts.AccountManager
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The login screen as MainActivity opens it on a first start. */
    private val controller = Robolectric.buildActivity(
        LoginActivity::class.java,
        shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get()).nextStartedActivity
    ).setup()

    private val login = controller.get()

    private fun signInWith(accountType: String?, button: Int) {
        // A null type adds no account. Any type other than the one the clicked button looks up
        // also leaves that button without an address.
        accountType?.let { shadowOf(AccountManager.get(app)).addAccount(Account("me@example.com", it)) }
        login.findViewById<View>(button)!!.performClick()
    }

    /** The main screen no longer asks for a login. */
    private fun assertSignedIn() {
        assertTrue(login.isFinishing)
        assertTrue(AnalyticsManager.isEmailSet())
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get()).nextStartedActivity)
    }

    @Test
    fun emailButtonRecordsTheAddressThroughTheEmailScreen() {
        login.findViewById<View>(R.id.email)!!.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(EmailActivity::class.java.name, intent.component?.className)
        // Pausing and then resuming replays the email screen covering the login and returning.
        // onResume therefore runs after the address is recorded, and it finishes the screen.
        controller.pause()
        val email = Robolectric.buildActivity(EmailActivity::class.java, intent).setup().get()
        email.findViewById<EditText>(R.id.email)!!.setText("me@example.com")
        email.findViewById<View>(R.id.go)!!.performClick()
        controller.resume()
        assertSignedIn()
    }

    @Test
    fun facebookSignsInWithTheDevicesFacebookAccount() {
        signInWith("com.facebook.auth.login", R.id.facebook)
        assertSignedIn()
    }

    @Test
    fun googleSignsInWithTheDevicesGoogleAccount() {
        signInWith("com.google", R.id.google)
        assertSignedIn()
    }

    @Test
    fun signInWithoutAnAccountLeavesLoginOpen() {
        signInWith(null, R.id.google)
        // The Facebook button looks up only com.facebook.auth.login accounts, so the Google
        // account added here gives it no address.
        signInWith("com.google", R.id.facebook)
        assertFalse(login.isFinishing)
        assertFalse(AnalyticsManager.isEmailSet())
    }
}
