/*
 * Displays the update popup that SmartAppUpdateManager starts, reading the UpdatePopupInformations
 * from the intent's serializable extra. onCreate fills the three texts and registers this activity
 * as the listener for all three buttons. onClick sends the action button to a VIEW intent and
 * treats every other view as a dismissal.
 */
package com.quavorix.quavorix.appupdate.smartappupdate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quavorix.quavorix.appupdate.smartappupdate.bo.UpdatePopupInformations;
import com.quavorix.quavorix.databinding.SmartappupdatePopupActivityBinding;

/**
 * Shows the UpdatePopupInformations it is started with. The action opens deepLink, or the store
 * page of packageName when deepLink is empty; later and close dismiss the popup.
 */
public class SmartAppUpdatePopupActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * SmartAppUpdateManager stores the object under this key, and onCreate reads it back with the
   * same constant; if the keys differ, the cast receives nothing.
   */
  public static final String EXTRA_INFORMATIONS = "updatePopupInformations";

  private SmartappupdatePopupActivityBinding binding;

  private UpdatePopupInformations informations;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = SmartappupdatePopupActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    informations = (UpdatePopupInformations) getIntent().getSerializableExtra(EXTRA_INFORMATIONS);
    binding.title.setText(informations.title);
    binding.paragraph.setText(informations.updateContent);
    binding.actionButton.setText(informations.actionButtonLabel);

    binding.actionButton.setOnClickListener(this);
    binding.laterButton.setOnClickListener(this);
    binding.closeButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v == binding.actionButton) {
      String link = informations.deepLink;
      if (link == null || link.isEmpty()) {
        link = "market://details?id=" + informations.packageName;
      }
      // The popup does not finish here, so it stays under the opened page.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    } else {
      finish();
    }
  }
}
