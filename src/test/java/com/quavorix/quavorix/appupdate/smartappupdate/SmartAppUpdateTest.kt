/*
 * Publishes remote config values through a temporary JSON file whose path goes into the
 * FirebaseRemoteConfig file property. It then starts MainActivity, which fetches them, and
 * inspects the activity it started. Popup values use versionCode 8 to count as newer and 7 as the
 * app's own version. The popup screen is built from the started intent to check its texts, the
 * action link with its store fallback, and the later and close buttons.
 */
package com.quavorix.quavorix.appupdate.smartappupdate

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quavorix.quavorix.AnalyticsManager
import com.quavorix.quavorix.MainActivity
import com.quavorix.quavorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmartAppUpdateTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        // After the property is cleared, the next fetch fails unless that test publishes again.
        // The values activated last still stay in the shared config instance.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    /** Publishes a config whose popup value is informations, then starts the app's main screen. */
    private fun startWith(informations: String?): Intent? {
        if (informations != null) {
            val file = folder.newFile()
            // The file holds the popup key only. Its value is the informations text inserted
            // unquoted, so it parses as an object, or as a string for "not an object".
            file.writeText("""{"${SmartAppUpdateManager.UPDATE_POPUP_KEY}": $informations}""")
            System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
        }
        AnalyticsManager.setEmail("me@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the fetch's completion listener, posted to the main looper, before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivity
    }

    private fun popup(versionCode: Int, deepLink: String) = """{"title": "New", "updateContent": "Faster",
        "actionButtonLabel": "Update", "deepLink": "$deepLink", "packageName": "com.quavorix.quavorix",
        "versionCode": $versionCode}"""

    private fun open(intent: Intent?) =
        Robolectric.buildActivity(SmartAppUpdatePopupActivity::class.java, intent).setup().get()

    private fun SmartAppUpdatePopupActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun SmartAppUpdatePopupActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun newerVersionOpensThePopupWithThePublishedTexts() {
        val intent = startWith(popup(8, "https://example.com/update"))
        assertEquals(SmartAppUpdatePopupActivity::class.java.name, intent?.component?.className)
        val popup = open(intent)
        assertEquals(listOf("New", "Faster", "Update"),
            listOf(R.id.title, R.id.paragraph, R.id.actionButton).map { popup.text(it) })
    }

    @Test
    fun nothingOpensForTheSameVersionAFailedFetchOrAnUnreadableValue() {
        assertNull(startWith(popup(7, "")))
        // The value is not a JSON object, so Gson's parsing fails and nothing opens.
        assertNull(startWith("\"not an object\""))
        // A newer version stays active from the last fetch, and still a failed fetch shows nothing.
        startWith(popup(8, ""))
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        assertNull(startWith(null))
    }

    @Test
    fun actionOpensTheLinkOrElseTheStorePage() {
        val popup = open(startWith(popup(8, "https://example.com/update")))
        popup.click(R.id.actionButton)
        assertEquals(Uri.parse("https://example.com/update"), shadowOf(popup).nextStartedActivity.data)

        val store = open(startWith(popup(8, "")))
        store.click(R.id.actionButton)
        assertEquals(Uri.parse("market://details?id=com.quavorix.quavorix"), shadowOf(store).nextStartedActivity.data)
    }

    @Test
    fun laterAndCloseDismissThePopup() {
        val intent = startWith(popup(8, ""))
        // The same intent opens a fresh popup for each button, so each click is checked on its own
        // screen.
        for (button in listOf(R.id.laterButton, R.id.closeButton)) {
            val popup = open(intent)
            popup.click(button)
            assertTrue(popup.isFinishing)
        }
    }
}
