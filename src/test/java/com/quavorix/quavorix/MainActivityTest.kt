/*
 * Exercises MainActivity under Robolectric with the main looper and choreographer driven by hand,
 * so a round moves only when advance idles the looper. Every MediaPlayer created is kept in
 * played, and lastSound reads from it the raw resource started last. By default, main records an
 * email before building a fresh screen, so the login screen stays closed. The tests cover
 * start-up, the sound alert, round timing, saved settings, replay and the outward links.
 */
package com.quavorix.quavorix

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.kochava.base.Tracker
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Every MediaPlayer created, so a test can tell which raw sound SoundManager started. */
    private val played = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // Every source reports a length of 60 000 ms and no preparation delay, so players start at
        // once without real audio data.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> played.add(shadow) }
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private fun main(emailSet: Boolean = true): MainActivity {
        if (emailSet) {
            AnalyticsManager.setEmail("me@example.com")
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun advance(millis: Long) {
        // Idles in whole 100 ms steps, so tasks posted along the way run in time order. Any
        // remainder is dropped: 2500 gives 25 steps, and 150 gives only 1.
        for (step in 0 until millis / 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun <T : View> MainActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()

    private fun MainActivity.click(id: Int) = view<View>(id).performClick()

    private fun lastSound(): String {
        // Players with sourceResId 0 have no raw resource and are skipped. The last remaining
        // player must already be STARTED, and its resource entry name, such as ding, is returned.
        val shadow = played.last { it.sourceResId != 0 }
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.state)
        return app.resources.getResourceEntryName(shadow.sourceResId)
    }

    @Test
    fun startSetsUpTheAppAndOpensTheMainScreen() {
        assertTrue(app is QuavorixApplication)
        assertEquals(app, SoundManager.context)
        assertEquals(app, AnalyticsManager.context)
        // OneSignal keeps the id aside while its start waits for its server, out of reach here.
        val delayed = OneSignal::class.java.getDeclaredField("delayedInitParams").apply { isAccessible = true }.get(null)
        val appId = delayed.javaClass.getDeclaredMethod("getAppId").apply { isAccessible = true }
        assertEquals(app.getString(R.string.onesignal_appid), appId.invoke(delayed))
        assertTrue(ShadowLog.getLogsForTag("Tracker").any { it.msg.endsWith(app.getString(R.string.kochava_appid)) })

        val main = main()
        assertEquals("8", main.text(R.id.countDown))
        assertEquals("-", main.text(R.id.title))
    }

    @Test
    fun soundAlertShowsOnTheFirstTwoOpeningsOnly() {
        // Each pass builds a new screen, then counts every dialog shown so far in the test. The
        // result 1, 2, 2 means the first two screens showed one alert each and the third showed
        // none.
        val shown = (1..3).map {
            main()
            ShadowDialog.getShownDialogs().size
        }
        assertEquals(listOf(1, 2, 2), shown)
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
        assertEquals(app.getString(R.string.alert_sound_title), title!!.text.toString())
    }

    @Test
    fun loginOpensOnlyWhileNoEmailIsRecorded() {
        val started = shadowOf(main(emailSet = false)).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        assertNull(shadowOf(main()).nextStartedActivity)
    }

    @Test
    fun roundCountsDownThenPlaysTheNextSoundAndWaits() {
        val main = main()
        main.click(R.id.start)
        // The test expects 5 after 2.5 s. After 8.5 s in all, a sound has played, its title is
        // shown and the count is back at 8.
        advance(2500)
        assertEquals("5", main.text(R.id.countDown))
        advance(6000)
        val sound = lastSound()
        // Raw sounds are named "a" followed by their index in Constants.SOUNDS, so a3 maps to
        // SOUNDS[3] for the expected title.
        assertEquals(Constants.SOUNDS[sound.removePrefix("a").toInt()], main.text(R.id.title))
        assertEquals("8", main.text(R.id.countDown))
        // Two more seconds leave the count at 8, so the round waits after its sound. Clicking the
        // count resumes it, and it reads 6 after 1.5 s.
        advance(2000)
        assertEquals("8", main.text(R.id.countDown))

        main.click(R.id.countDown)
        advance(1500)
        assertEquals("6", main.text(R.id.countDown))
    }

    @Test
    fun soundsShowTheirTitlesFromTheOpeningQuote() {
        main()
        // Twice the count holds one whole shuffled pass, wherever earlier tests left the cursor.
        val titles = List(Constants.SOUNDS.size * 2) { SoundManager.playSound() }
        assertEquals(listOf<String>(), titles.filterNot { it.startsWith("\"") })
    }

    @Test
    fun roundWithoutSoundsVibratesAndPlaysTheDing() {
        val main = main()
        // The dsq switch starts checked, so this click turns the sounds off. The round should then
        // end with the ding and a 1000 ms vibration, and the title stays "-".
        main.click(R.id.dsq)
        main.click(R.id.start)
        advance(8500)
        assertEquals("ding", lastSound())
        assertEquals("-", main.text(R.id.title))
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertEquals(1000L, vibrator.milliseconds)
    }

    @Test
    fun resetStopsTheRoundAndRestoresTheCount() {
        val main = main()
        main.click(R.id.start)
        advance(2500)
        main.click(R.id.reset)
        assertEquals("8", main.text(R.id.countDown))
        // Eight more seconds after reset still leave the count at 8, so reset must also cancel the
        // pending ticks, not just the display.
        advance(8000)
        assertEquals("8", main.text(R.id.countDown))
        assertEquals("-", main.text(R.id.title))
    }

    @Test
    fun seekBarSetsTheDurationAndANewScreenRestoresIt() {
        // Progress 2 reads back as a count of 10 on the next screen, and the bar itself comes back
        // at 2.
        main().view<SeekBar>(R.id.maxDurationBar).progress = 2
        val main = main()
        assertEquals("10", main.text(R.id.countDown))
        assertEquals(2, main.view<SeekBar>(R.id.maxDurationBar).progress)
    }

    @Test
    fun dsqSwitchIsSavedAndRestored() {
        // The first screen's click turns the switch off. The second screen must show it off, and
        // SoundManager.dsq must also be false.
        main().click(R.id.dsq)
        assertFalse(main().view<SwitchCompat>(R.id.dsq).isChecked)
        assertFalse(SoundManager.dsq)
    }

    @Test
    fun replayPlaysTheCurrentSoundAgainOutsideARound() {
        val main = main()
        main.click(R.id.replay)
        val sound = lastSound()
        main.click(R.id.replay)
        assertEquals(sound, lastSound())
        assertEquals(Constants.SOUNDS[sound.removePrefix("a").toInt()], main.text(R.id.title))

        // During a running round, replay must create no player, so the number of players stays the
        // same.
        val plays = played.size
        main.click(R.id.start)
        advance(1000)
        main.click(R.id.replay)
        assertEquals(plays, played.size)
    }

    @Test
    fun linksOpenTheirPagesAndFallBack() {
        val main = main()
        val shadow = shadowOf(main)
        main.click(R.id.info)
        assertEquals(Uri.parse(app.getString(R.string.app_info)), shadow.nextStartedActivity.data)

        // Only the fallback pages can be opened: each first try fails.
        shadowOf(app).checkActivities(true)
        val packageManager = shadowOf(app.packageManager)
        // Only the web fallbacks get a resolver. With activity checking on, the first tries for
        // Messenger and Instagram cannot start, so the screen falls back to these pages.
        for (url in listOf(R.string.facebook_url, R.string.instagram_url_other)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(url)))
            packageManager.addResolveInfoForIntent(intent, ResolveInfo())
        }
        main.click(R.id.messenger)
        assertEquals(Uri.parse(app.getString(R.string.facebook_url)), shadow.nextStartedActivity.data)
        main.click(R.id.insta)
        assertEquals(Uri.parse(app.getString(R.string.instagram_url_other)), shadow.nextStartedActivity.data)

        // With checking off, every start succeeds. messengerText and quavorixTitle therefore open
        // their first choices: the Messenger page, and the Instagram page aimed at the Instagram
        // app's package.
        shadowOf(app).checkActivities(false)
        main.click(R.id.messengerText)
        assertEquals(Uri.parse(app.getString(R.string.facebook_messenger_url)), shadow.nextStartedActivity.data)
        main.click(R.id.quavorixTitle)
        val instagram = shadow.nextStartedActivity
        assertEquals("com.instagram.android", instagram.`package`)
        assertEquals(Uri.parse(app.getString(R.string.instagram_url)), instagram.data)
    }
}
