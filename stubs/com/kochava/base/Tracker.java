package com.kochava.base;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Kochava's attribution tracker, which Maven Central does not serve: it only takes the
 * configuration the app gives and logs its app GUID; nothing is measured or sent.
 */
public final class Tracker {

  private Tracker() {
  }

  public static void configure(Configuration configuration) {
    Log.i("Tracker", "configured with app GUID " + configuration.appGuid);
  }

  public static final class Configuration {
    private String appGuid;

    public Configuration(Context context) {
    }

    public Configuration setAppGuid(String appGuid) {
      this.appGuid = appGuid;
      return this;
    }
  }
}
