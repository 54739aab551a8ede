/*
 * Binds the activity_main layout, which holds a countdown text with its background, a switch, a
 * seek bar, several buttons and images, titles, guidelines and the root. Each inflate overload
 * inflates the layout and delegates to bind, and bind also accepts a hierarchy inflated some other
 * way. bind resolves sixteen children by ID, one after another, and stops at the first one missing
 * by throwing a NullPointerException with that ID's name. Only a complete set of views reaches the
 * private constructor, so the public fields are never null on a returned instance.
 */
package com.quavorix.quavorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavorix.quavorix.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same root view as the public root field, exposed as ViewBinding requires through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final View countDownBackground;

  @NonNull
  public final SwitchCompat dsq;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button info;

  @NonNull
  public final AppCompatImageView insta;

  @NonNull
  public final TextView quavorixTitle;

  @NonNull
  public final Guideline leftguideline;

  @NonNull
  public final SeekBar maxDurationBar;

  @NonNull
  public final AppCompatImageView messenger;

  @NonNull
  public final TextView messengerText;

  @NonNull
  public final ImageView replay;

  @NonNull
  public final Button reset;

  @NonNull
  public final Guideline rightguideline;

  /**
   * The inflated root cast to ConstraintLayout, not a result of findViewById.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded. The root view arrives twice, once as
   * rootView and once as root.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countDown,
      @NonNull View countDownBackground, @NonNull SwitchCompat dsq, @NonNull Guideline guideline,
      @NonNull Button info, @NonNull AppCompatImageView insta, @NonNull TextView quavorixTitle,
      @NonNull Guideline leftguideline, @NonNull SeekBar maxDurationBar,
      @NonNull AppCompatImageView messenger, @NonNull TextView messengerText,
      @NonNull ImageView replay, @NonNull Button reset, @NonNull Guideline rightguideline,
      @NonNull ConstraintLayout root, @NonNull Button start, @NonNull TextView title) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.countDownBackground = countDownBackground;
    this.dsq = dsq;
    this.guideline = guideline;
    this.info = info;
    this.insta = insta;
    this.quavorixTitle = quavorixTitle;
    this.leftguideline = leftguideline;
    this.maxDurationBar = maxDurationBar;
    this.messenger = messenger;
    this.messengerText = messengerText;
    this.replay = replay;
    this.reset = reset;
    this.rightguideline = rightguideline;
    this.root = root;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from it without
    // attaching; the addView call does the attaching and throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so the error path can report the exact missing
    // view. For example, if every view up to messenger is found but messengerText is absent, id
    // holds R.id.messengerText when the break happens.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent, only the first one in this
      // sequence is reported.
      id = R.id.countDown;
      TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.countDownBackground;
      View countDownBackground = rootView.findViewById(id);
      if (countDownBackground == null) {
        break missingId;
      }

      id = R.id.dsq;
      SwitchCompat dsq = rootView.findViewById(id);
      if (dsq == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.info;
      Button info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.insta;
      AppCompatImageView insta = rootView.findViewById(id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.quavorixTitle;
      TextView quavorixTitle = rootView.findViewById(id);
      if (quavorixTitle == null) {
        break missingId;
      }

      id = R.id.leftguideline;
      Guideline leftguideline = rootView.findViewById(id);
      if (leftguideline == null) {
        break missingId;
      }

      id = R.id.maxDurationBar;
      SeekBar maxDurationBar = rootView.findViewById(id);
      if (maxDurationBar == null) {
        break missingId;
      }

      id = R.id.messenger;
      AppCompatImageView messenger = rootView.findViewById(id);
      if (messenger == null) {
        break missingId;
      }

      id = R.id.messengerText;
      TextView messengerText = rootView.findViewById(id);
      if (messengerText == null) {
        break missingId;
      }

      id = R.id.replay;
      ImageView replay = rootView.findViewById(id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rightguideline;
      Guideline rightguideline = rootView.findViewById(id);
      if (rightguideline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the start
      // and title lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.start;
      Button start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, countDown, countDownBackground,
          dsq, guideline, info, insta, quavorixTitle, leftguideline, maxDurationBar, messenger,
          messengerText, replay, reset, rightguideline, root, start, title);
    }
    // Reached only by a break out of the block; it turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
