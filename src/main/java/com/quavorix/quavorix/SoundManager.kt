/*
 * Plays a shuffled sequence of sound resources, or a single fallback sound with a vibration,
 * depending on a stored boolean preference. Call setup first to give it the context that the
 * preference lookups and resource lookups need. A cursor walks through the shuffled list of sound
 * indices and reshuffles whenever it wraps around. The one MediaPlayer is replaced on every play
 * and every stop.
 */
package com.quavorix.quavorix

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.preference.PreferenceManager
import java.util.Collections

object SoundManager {
    private val numberOfSounds = Constants.SOUNDS.size
    /**
     * The cursor is a position in the shuffled order, not a sound index.
     */
    private var cursor = 0
    private var mediaPlayer = MediaPlayer()
    private val sounds = mutableListOf<Int>()

    lateinit var context: Context

    init {
        for (i in 0 until numberOfSounds) {
            sounds.add(i)
        }
        // The order is randomized once when the object is first used.
        Collections.shuffle(sounds)
    }

    var dsq: Boolean
        get() {
            // The value defaults to true when nothing is stored, and each read also reports the
            // value to AnalyticsManager.
            val value =
                PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dsq", true)

            AnalyticsManager.setDsq(value)

            return value
        }
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("dsq", value).apply()

            AnalyticsManager.setDsq(value)
        }

    /**
     * Call this before anything reads dsq or calls playSound; otherwise the lateinit context
     * throws.
     */
    fun setup(context: Context) {
        this.context = context
    }

    /**
     * With three sounds and the cursor at 2, increment moves it to 3, which wraps it to 0 and
     * reshuffles. The sound then plays from the new first entry. When dsq is false, the method
     * returns "-" as the title.
     */
    fun playSound(increment: Boolean = true, vibrator: Vibrator? = null): String {
        var soundTitle = "-"
        if (dsq) {
            if (increment) {
                cursor++
            }
            if (cursor == numberOfSounds) {
                cursor = 0
                Collections.shuffle(sounds)
            }
            // Resource names are "a" plus the sound's index, for example "a4", looked up under
            // raw.
            val sound = "a" + sounds[cursor]
            playSound(sound, context)
            soundTitle = Constants.SOUNDS[sounds[cursor]]
        } else {
            vibrate(vibrator)
            playSound("ding", context)
        }
        return soundTitle
    }

    fun stopSound() {
        mediaPlayer.stop()
        mediaPlayer.release()
        // A new blank player is created so that a later stop or release always has an object to
        // act on.
        mediaPlayer = MediaPlayer()
    }

    private fun playSound(file: String, context: Context) {
        try {
            stopSound()
            // MediaPlayer.create returns null on failure; the resulting exception on the next call
            // is caught and printed, so playback fails silently.
            mediaPlayer = MediaPlayer.create(
                context,
                context.resources.getIdentifier(file, "raw", context.packageName)
            )
            mediaPlayer.setVolume(1f, 1f)
            mediaPlayer.isLooping = false
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun vibrate(vibrator: Vibrator?) {
        // The device vibrates for one second, using VibrationEffect from API 26 onward; a null
        // vibrator skips the vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(1000)
        }
    }

}
