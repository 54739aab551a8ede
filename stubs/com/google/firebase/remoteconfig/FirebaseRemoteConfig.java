package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for Firebase Remote Config, whose package talks only to Google's servers. Its server is
 * a local JSON file of key/value pairs named by the system property remoteconfig.file: a fetch reads
 * that file, and fails when the property is unset or the file is missing or unreadable.
 */
public final class FirebaseRemoteConfig {

  public static final String FILE_PROPERTY = "remoteconfig.file";

  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private JSONObject values = new JSONObject();

  private FirebaseRemoteConfig() {
  }

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  /** Fetches the values and makes them active; the last active values stay when it fails. */
  public Task<Boolean> fetchAndActivate() {
    String path = System.getProperty(FILE_PROPERTY);
    if (path == null) {
      return Tasks.forException(new IllegalStateException(FILE_PROPERTY + " is not set"));
    }
    try {
      values = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
      return Tasks.forResult(true);
    } catch (IOException | JSONException e) {
      return Tasks.forException(e);
    }
  }

  /** Returns the active value of key as a string, or "" when there is none. */
  public String getString(String key) {
    return values.optString(key, "");
  }
}
