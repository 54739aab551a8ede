/*
 * Collects an email address. The activity is its own text watcher and click listener. Each edit
 * enables go only while the field matches a loose pattern. Pressing go records the email sign-in
 * method and the typed address through AnalyticsManager, then closes the screen. The cgu button
 * opens the app_cgu string resource as a URL.
 */
package com.quavorix.quavorix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.quavorix.quavorix.databinding.ActivityEmailBinding

import java.util.regex.Pattern

class EmailActivity : AppCompatActivity(), View.OnClickListener, TextWatcher {

    val regex = "^(.+)@(.+)$"
    val pattern: Pattern = Pattern.compile(regex)

    private lateinit var binding: ActivityEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEmailBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.go.setOnClickListener(this)
        binding.cgu.setOnClickListener(this)

        binding.email.addTextChangedListener(this)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null s becomes the text "null", which has no @ and so disables go.
        binding.go.isEnabled = isEmail(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    fun isEmail(email: String): Boolean = pattern.matcher(email).matches()

    override fun onClick(v: View?) {
        // Compares v with each bound view; any other view, or null, falls to else.
        when (v) {
            binding.go -> {
                AnalyticsManager.setSignInMethod(AnalyticsManager.SigninMethod.EMAIL)
                // Reads the field at click time; go is only enabled if the text last matched.
                AnalyticsManager.setEmail(binding.email.text.toString())
                finish()
            }
            binding.cgu -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_cgu))))
            }
            else -> {
                // Do nothing
            }
        }
    }
}
