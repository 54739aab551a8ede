package com.facebook.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Stand-in for Facebook Login, whose answer needs the Facebook app and Facebook's servers: it logs
 * in with the device's first Facebook account from Android's AccountManager.
 */
public final class LoginManager {

  private LoginManager() {
  }

  /** Returns the logged-in address, or null when the device has no Facebook account. */
  public static String logIn(Context context) {
    Account[] accounts = AccountManager.get(context).getAccountsByType("com.facebook.auth.login");
    return accounts.length > 0 ? accounts[0].name : null;
  }
}
