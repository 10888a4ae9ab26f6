/*
 * Binds the activity_harbor_iamge layout, a ConstraintLayout root holding a FrameLayout, an
 * ImageView and the sideTitle include. Inflating always ends in bind, which fetches the three
 * children by id in the order flFhgBigImage, ivFhgBigImage, sideTitle, and wraps the last in its
 * own binding. The resulting object keeps these as final fields. A missing id aborts with a
 * NullPointerException instead.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class ActivityHarborIamgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFhgBigImage;

  @NonNull
  public final ImageView ivFhgBigImage;

  @NonNull
  public final SideTitleLayoutF2f6feBinding sideTitle;

  private ActivityHarborIamgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFhgBigImage, @NonNull ImageView ivFhgBigImage,
      @NonNull SideTitleLayoutF2f6feBinding sideTitle) {
    this.rootView = rootView;
    this.flFhgBigImage = flFhgBigImage;
    this.ivFhgBigImage = ivFhgBigImage;
    this.sideTitle = sideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHarborIamgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarborIamgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here; parent only supplies layout params, and attaching is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.activity_harbor_iamge, parent, false);
    // A true flag with a null parent calls addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHarborIamgeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.flFhgBigImage;
      FrameLayout flFhgBigImage = ViewBindings.findChildViewById(rootView, id);
      if (flFhgBigImage == null) {
        break missingId;
      }

      id = R.id.ivFhgBigImage;
      ImageView ivFhgBigImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFhgBigImage == null) {
        break missingId;
      }

      id = R.id.sideTitle;
      View sideTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideTitle == null) {
        break missingId;
      }
      // The include's own binding is built only after the view is known to exist, so bind here
      // never receives null.
      SideTitleLayoutF2f6feBinding binding_sideTitle = SideTitleLayoutF2f6feBinding.bind(sideTitle);

      // Casting to ConstraintLayout assumes the layout root is that type; any other root throws
      // ClassCastException.
      return new ActivityHarborIamgeBinding((ConstraintLayout) rootView, flFhgBigImage, ivFhgBigImage,
          binding_sideTitle);
    }
    // Only the id of the first missing child reaches the message, even if later children are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
