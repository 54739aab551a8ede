/*
 * Runs a repeating countdown screen with a configurable length that plays a sound each time a
 * round ends. The seek bar turns a step count into a duration and hands it to QuavorixViewModel.
 * The view model's LiveData then rebuilds the animator and redraws the counter. A tap on start or
 * the counter attaches an update listener and starts the animator. When it reaches -1,
 * SoundManager plays the next sound, the returned title goes back through the view model, and a
 * fresh, stopped animator waits for the next tap. Reset and onPause stop both the sound and the
 * countdown; the other buttons open outside links.
 */
package com.quavorix.quavorix

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.quavorix.quavorix.appupdate.smartappupdate.SmartAppUpdateManager
import com.quavorix.quavorix.databinding.ActivityMainBinding
import com.quavorix.quavorix.vm.QuavorixViewModel

/**
 * The activity is its own click and seek bar listener, so every clickable view goes through
 * onClick and the duration bar goes through onProgressChanged.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private lateinit var binding: ActivityMainBinding

    private lateinit var quavorixViewModel: QuavorixViewModel

    /**
     * resetAnimator swaps in a new instance, so a listener added in onClick lasts for only one
     * round.
     */
    private lateinit var valueAnimator: ValueAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        displayAlertIfNeeded()

        if (!AnalyticsManager.isEmailSet()) {
            // The login screen opens on top when no email is stored; this activity still finishes
            // its own setup and stays underneath.
            goToLogin()
        }

        displayUpdatePopupIfNeeded()

        // Hardware volume keys on this screen adjust the music stream rather than the ringer.
        volumeControlStream = AudioManager.STREAM_MUSIC

        quavorixViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(QuavorixViewModel::class.java)
        // Counts down to -1, which marks the end of a round
        valueAnimator = ObjectAnimator.ofInt(quavorixViewModel.maxDuration, -1)
        valueAnimator.interpolator = LinearInterpolator()

        binding.start.setOnClickListener(this)
        binding.countDown.setOnClickListener(this)
        binding.reset.setOnClickListener(this)
        binding.info.setOnClickListener(this)
        binding.dsq.setOnClickListener(this)
        binding.messenger.setOnClickListener(this)
        binding.messengerText.setOnClickListener(this)
        binding.replay.setOnClickListener(this)
        binding.insta.setOnClickListener(this)
        binding.quavorixTitle.setOnClickListener(this)

        binding.maxDurationBar.setOnSeekBarChangeListener(this)
        // Reading dsq needs SoundManager.context to have been set already, because the getter goes
        // to shared preferences.
        binding.dsq.isChecked = SoundManager.dsq

        binding.root.keepScreenOn = true

        // Each new duration cancels any running round and rebuilds the animator, so the countdown
        // restarts at the new length.
        quavorixViewModel.maxDurationLiveData.observe(this, object : Observer<Int> {
            override fun onChanged(maxDuration: Int?) {
                maxDuration?.let {
                    resetAnimator()
                    refreshView(it)
                }
            }
        })
        quavorixViewModel.titleLiveData.observe(this, object : Observer<String> {
            override fun onChanged(title: String) {
                binding.title.text = title
            }
        })

        // This reverses the mapping in onProgressChanged: a duration of 20 gives progress (20 - 6)
        // / 2 = 7. A changed progress fires onProgressChanged, which writes the same duration
        // back.
        binding.maxDurationBar.progress = (quavorixViewModel.maxDuration - 6) / 2
    }

    private fun displayUpdatePopupIfNeeded() {
        val versionCode = 7
        FirebaseAnalytics.getInstance(this).setUserProperty("versionCode", versionCode.toString())
        SmartAppUpdateManager.Builder(this, versionCode, false).build().fetchRemoteConfig(true)
    }

    private fun displayAlertIfNeeded() {
        // The dialog appears only while the stored count is below two, and the count rises on
        // every create, so it stops appearing after the early launches.
        if (AnalyticsManager.openingNumber() < 2) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert_sound_title))
                .setMessage(getString(R.string.alert_sound_description))
                .setPositiveButton(getString(R.string.alert_sound_ok), null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
        }

        AnalyticsManager.incrementOpenings()
    }

    private fun resetAnimator() {
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.cancel()
        // The animator starts one below maxDuration because the caller already shows the full
        // value. It runs maxDuration + 1 values over maxDuration seconds; for 10 it goes from 9
        // down to -1 in 10 s, roughly one step per second.
        valueAnimator = ObjectAnimator.ofInt(quavorixViewModel.maxDuration - 1, -1)
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.duration = quavorixViewModel.maxDuration * 1000L
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Each seek bar step adds two seconds to a six second minimum
        val maxDuration = 6 + (progress * 2)
        AnalyticsManager.setMaxCountDown(maxDuration)

        // The value passes through the view model, whose observer resets the animator and redraws
        // the counter.
        quavorixViewModel.updateMaxDuration(maxDuration)
    }

    override fun onPause() {
        super.onPause()

        // Leaving the foreground stops the sound and ends any round in progress.
        cancel()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }

    override fun onStopTrackingTouch(seekBar: SeekBar?) { }

    override fun onClick(v: View?) {
        v?.let {
            when {
                (it == binding.start || it == binding.countDown) -> {
                    // A tap during a running round does nothing; without this check, a second
                    // listener would fire the end-of-round logic twice.
                    if (!valueAnimator.isRunning) {
                        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                            override fun onAnimationUpdate(animator: ValueAnimator) {
                                var newDuration = animator.animatedValue as Int
                                // At -1 the round ends. The counter shows the full duration again,
                                // the next sound plays with a vibration and its title is stored,
                                // and a new stopped animator replaces this one, so the next round
                                // needs another tap.
                                if (newDuration == -1) {
                                    newDuration = quavorixViewModel.maxDuration
                                    val vibrator = (getSystemService(VIBRATOR_SERVICE) as Vibrator)
                                    quavorixViewModel.updateTitle(SoundManager.playSound(true, vibrator))
                                    resetAnimator()
                                }

                                refreshView(newDuration)
                            }
                        })
                        valueAnimator.start()
                    }
                }
                (it == binding.reset) -> cancel()
                (it == binding.info) -> {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_info)))
                    )
                }
                (it == binding.dsq) -> SoundManager.dsq = binding.dsq.isChecked
                (it == binding.replay) -> {
                    // Replay works only between rounds. It replays the current sound without
                    // advancing the cursor and without vibrating.
                    if (!valueAnimator.isRunning) {
                        quavorixViewModel.updateTitle(SoundManager.playSound(false))
                    }
                }

                (it == binding.messenger || it == binding.messengerText) -> {
                    // If the first link fails with any exception, the web link is opened instead.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.facebook_messenger_url))
                            )
                        )
                    } catch (e: Exception) {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_url)))
                        )
                    }
                }

                (it == binding.insta || it == binding.quavorixTitle) -> {
                    val uri = Uri.parse(getString(R.string.instagram_url))
                    val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
                    // This limits the intent to one app package; if that app is not installed,
                    // ActivityNotFoundException sends the user to the other URL.
                    instagramIntent.setPackage("com.instagram.android")

                    try {
                        startActivity(instagramIntent)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    getString(R.string.instagram_url_other)
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    private fun refreshView(newDuration: Int) {
        // The update is posted to the main thread, so the view is touched there whichever thread
        // calls this method.
        runOnUiThread(object : Runnable {
            override fun run() {
                binding.countDown.text = "$newDuration"
                binding.countDown.postInvalidate()
            }
        })
    }

    private fun cancel() {
        // The sound is stopped even when no round is running, for example after a replay.
        SoundManager.stopSound()

        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
            valueAnimator.removeAllUpdateListeners()

            SoundManager.stopSound()

            // Only an interrupted round puts the full duration back on the counter.
            binding.countDown.text = "${quavorixViewModel.maxDuration}"
        }
    }

    private fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }
}
