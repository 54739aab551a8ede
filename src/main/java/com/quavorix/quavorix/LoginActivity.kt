/*
 * Offers three sign-in routes and closes once an address is recorded in AnalyticsManager. Email
 * opens EmailActivity, which records the address itself; onResume then sees isEmailSet and
 * finishes. Facebook and Google get an address directly from LoginManager.logIn or
 * GoogleSignIn.signIn, with no callback, and hand it to signedIn. signedIn records the method,
 * then the address, then finishes.
 */
package com.quavorix.quavorix

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.quavorix.quavorix.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // One listener, this activity, serves all three buttons. onClick tells them apart by
        // comparing the clicked view with the binding's fields, so the binding has to be assigned
        // before any click can arrive.
        binding.email.setOnClickListener(this)
        binding.facebook.setOnClickListener(this)
        binding.google.setOnClickListener(this)
    }

    /**
     * Back from EmailActivity with an address recorded, this screen closes so the main screen
     * shows.
     */
    override fun onResume() {
        super.onResume()
        if (AnalyticsManager.isEmailSet()) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.email -> startActivity(Intent(this, EmailActivity::class.java))
            binding.facebook -> signedIn(AnalyticsManager.SigninMethod.FACEBOOK, LoginManager.logIn(this))
            binding.google -> signedIn(AnalyticsManager.SigninMethod.GOOGLE, GoogleSignIn.signIn(this))
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * A null address is a failed sign-in: nothing is recorded and this screen stays.
     */
    private fun signedIn(signInMethod: AnalyticsManager.SigninMethod, email: String?) {
        email?.let {
            AnalyticsManager.setSignInMethod(signInMethod)
            AnalyticsManager.setEmail(it)
            finish()
        }
    }
}
