/*
 * Gives typed access to the views of the activity_email layout through final fields, so callers
 * need no further lookups. Both inflate overloads build the layout and pass it to bind, and bind
 * can also be called directly on a view that is already inflated. bind finds each required child
 * by ID and hands them all to the private constructor. If any child is missing, bind throws a
 * NullPointerException naming that ID, so a binding it returns has every field set.
 */
package com.quavorix.quavorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavorix.quavorix.R;

public final class ActivityEmailBinding implements ViewBinding {
  /**
   * Same object as the public root field; it is kept private and returned through getRoot as
   * ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cgu;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final Button go;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline leftguideline;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Guideline rightguideline;

  /**
   * The layout root itself, cast rather than looked up, so it can never cause a missing-ID
   * failure.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView text;

  private ActivityEmailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cgu,
      @NonNull AppCompatEditText email, @NonNull Button go, @NonNull Guideline guideline,
      @NonNull Guideline leftguideline, @NonNull AppCompatImageView logo,
      @NonNull Guideline rightguideline, @NonNull ConstraintLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.cgu = cgu;
    this.email = email;
    this.go = go;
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
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout parameters; addView
    // below attaches the view, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found;
    // for example, it is R.id.go when cgu and email were found but go was not.
    int id;
    missingId: {
      id = R.id.cgu;
      TextView cgu = rootView.findViewById(id);
      if (cgu == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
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

      // If the view given to bind is not a ConstraintLayout, this throws ClassCastException
      // instead of the missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ActivityEmailBinding((ConstraintLayout) rootView, cgu, email, go, guideline,
          leftguideline, logo, rightguideline, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
