package com.quavorix.quavorix.appupdate.smartappupdate;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quavorix.quavorix.appupdate.smartappupdate.bo.UpdatePopupInformations;

/**
 * Reads the published version's UpdatePopupInformations from remote config and shows the update
 * popup when that version is newer than the app's. A failed fetch or an unreadable value shows
 * nothing.
 */
public final class SmartAppUpdateManager {

  /** The remote config key whose value is an UpdatePopupInformations as a JSON object. */
  public static final String UPDATE_POPUP_KEY = "update_popup_informations";

  private final Builder settings;

  private SmartAppUpdateManager(Builder settings) {
    this.settings = settings;
  }

  /** The builder's debug shows the popup whatever the published versionCode. */
  public void fetchRemoteConfig(boolean displayPopup) {
    Activity activity = settings.activity;
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    remoteConfig.fetchAndActivate().addOnCompleteListener(activity, task -> {
      if (!task.isSuccessful()) {
        return;
      }
      UpdatePopupInformations informations;
      try {
        informations = new Gson().fromJson(remoteConfig.getString(UPDATE_POPUP_KEY),
            UpdatePopupInformations.class);
      } catch (JsonParseException e) {
        return;
      }
      if (informations != null && displayPopup
          && (settings.debug || informations.versionCode > settings.versionCode)) {
        activity.startActivity(new Intent(activity, SmartAppUpdatePopupActivity.class)
            .putExtra(SmartAppUpdatePopupActivity.EXTRA_INFORMATIONS, informations));
      }
    });
  }

  public static final class Builder {

    private final Activity activity;

    private final int versionCode;

    private final boolean debug;

    public Builder(Activity activity, int versionCode, boolean debug) {
      this.activity = activity;
      this.versionCode = versionCode;
      this.debug = debug;
    }

    public SmartAppUpdateManager build() {
      return new SmartAppUpdateManager(this);
    }
  }
}
