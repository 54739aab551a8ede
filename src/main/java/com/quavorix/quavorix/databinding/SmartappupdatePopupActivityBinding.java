/*
 * Binds the views of the smartappupdate_popup_activity layout, which has a card with an image,
 * title, paragraph, action and later buttons, and a close button. Views come from either inflate
 * overload or from a direct call to bind. bind finds each child by ID in turn and builds the
 * instance only when all seven are present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.quavorix.quavorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavorix.quavorix.R;

public final class SmartappupdatePopupActivityBinding implements ViewBinding {
  /**
   * The root layout, reachable only through getRoot; unlike the other bindings, there is no
   * separate public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  /**
   * Typed as a plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View card;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final TextView paragraph;

  @NonNull
  public final TextView title;

  private SmartappupdatePopupActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull View card, @NonNull ImageView closeButton,
      @NonNull ImageView image, @NonNull TextView laterButton, @NonNull TextView paragraph,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.card = card;
    this.closeButton = closeButton;
    this.image = image;
    this.laterButton = laterButton;
    this.paragraph = paragraph;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartappupdatePopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartappupdatePopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView attaches the view, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smartappupdate_popup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartappupdatePopupActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path after the block can name whichever view was
    // not found.
    int id;
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card;
      View card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.laterButton;
      TextView laterButton = rootView.findViewById(id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.paragraph;
      TextView paragraph = rootView.findViewById(id);
      if (paragraph == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; if it is not a ConstraintLayout,
      // ClassCastException is thrown instead of the missing-ID error.
      return new SmartappupdatePopupActivityBinding((ConstraintLayout) rootView, actionButton, card,
          closeButton, image, laterButton, paragraph, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
