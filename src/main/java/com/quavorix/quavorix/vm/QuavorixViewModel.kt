/*
 * Holds a maximum duration, persisted in default shared preferences and exposed as LiveData, and a
 * title that starts as "-" and is only kept in memory.
 */
package com.quavorix.quavorix.vm

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class QuavorixViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val MAX_DURATION_KEY = "MAX_DURATION"
    }

    private var prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication())

    private val _maxDuration = MutableLiveData<Int>()
    val maxDurationLiveData: LiveData<Int> = _maxDuration

    private val _title = MutableLiveData<String>("-")
    val titleLiveData: LiveData<String> = _title

    init {
        // Falls back to 8 when no value has been stored yet.
        _maxDuration.value = prefs.getInt(MAX_DURATION_KEY, 8)
    }

    /**
     * The assertion holds because init always sets a value before this can be read.
     */
    val maxDuration: Int
        get() = maxDurationLiveData.value!!

    fun updateMaxDuration(maxDuration: Int) {
        prefs.edit().putInt(MAX_DURATION_KEY, maxDuration).apply()
        // Setting value directly requires the caller to be on the main thread.
        _maxDuration.value = maxDuration
    }

    fun updateTitle(title: String) {
        _title.value = title
    }
}
