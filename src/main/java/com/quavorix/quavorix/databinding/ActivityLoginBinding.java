/*
 * Maps the activity_login layout onto final typed fields for its three buttons, logo, text,
 * guidelines and root. Views come either from one of the inflate overloads or from a direct call
 * to bind. bind looks up every child by ID in a fixed order, then builds the binding through the
 * private constructor. The first child it cannot find aborts the call with a NullPointerException
 * that carries that ID's resource name.
 */
package com.quavorix.quavorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavorix.quavorix.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button email;

  @NonNull
  public final Button facebook;

  @NonNull
  public final Button google;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline leftguideline;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Guideline rightguideline;

  /**
   * Not a lookup result, but the inflated root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView text;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button email,
      @NonNull Button facebook, @NonNull Button google, @NonNull Guideline guideline,
      @NonNull Guideline leftguideline, @NonNull AppCompatImageView logo,
      @NonNull Guideline rightguideline, @NonNull ConstraintLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.email = email;
    this.facebook = facebook;
    this.google = google;
    this.guideline = guideline;
    this.leftguideline = leftguideline;
    this.logo = logo;
    this.rightguideline = rightguideline;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens separately through
    // addView; calling with attachToParent true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup; leaving the labelled block by break keeps the ID that returned
    // null, and a full pass returns before reaching the error code.
    int id;
    missingId: {
      id = R.id.email;
      Button email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      Button facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.google;
      Button google = rootView.findViewById(id);
      if (google == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.leftguideline;
      Guideline leftguideline = rootView.findViewById(id);
      if (leftguideline == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rightguideline;
      Guideline rightguideline = rootView.findViewById(id);
      if (rightguideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout; this cast is not
      // covered by the missing-ID message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, email, facebook, google,
          guideline, leftguideline, logo, rightguideline, root, text);
    }
    // Reached only through a break; it turns the last attempted ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
