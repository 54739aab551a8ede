/*
 * Drives EmailActivity under Robolectric. The tests check that go is enabled only for text shaped
 * like an address. They check that go records the address in AnalyticsManager and finishes. They
 * also check that the terms link opens the app_cgu page without recording anything.
 */
package com.quavorix.quavorix

import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmailActivityTest {

    /**
     * JUnit creates a new instance of the class for each test method, so every test gets a freshly
     * set-up screen; go is looked up once from it.
     */
    private val email = Robolectric.buildActivity(EmailActivity::class.java).setup().get()

    private val go = email.findViewById<Button>(R.id.go)!!

    @Test
    fun goIsEnabledOnlyForAnAddress() {
        val text = email.findViewById<EditText>(R.id.email)!!
        val enabled = listOf("", "me.example.com", "me@example.com", "me@").map {
            text.setText(it)
            go.isEnabled
        }
        assertEquals(listOf(false, false, true, false), enabled)
    }

    @Test
    fun goRecordsTheAddressAndCloses() {
        email.findViewById<EditText>(R.id.email)!!.setText("me@example.com")
        go.performClick()
        assertTrue(AnalyticsManager.isEmailSet())
        assertTrue(email.isFinishing)
    }

    @Test
    fun termsLinkOpensTheTerms() {
        email.findViewById<TextView>(R.id.cgu)!!.performClick()
        assertEquals(Uri.parse(email.getString(R.string.app_cgu)), shadowOf(email).nextStartedActivity.data)
        assertFalse(AnalyticsManager.isEmailSet())
    }
}
