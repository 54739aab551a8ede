package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Stand-in for Google Sign-In, whose answer needs Play Services and Google's servers: it signs in
 * with the device's first Google account from Android's AccountManager.
 */
public final class GoogleSignIn {

  private GoogleSignIn() {
  }

  /** Returns the signed-in address, or null when the device has no Google account. */
  public static String signIn(Context context) {
    Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
    return accounts.length > 0 ? accounts[0].name : null;
  }
}
