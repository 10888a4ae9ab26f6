/*
 * Wraps the activity_harbor_init_side layout, a LinearLayout root with an ImageView ivInitShow and
 * a plain View viewEmpty. Either inflate overload feeds the inflated root to bind. bind finds both
 * children by id, ivInitShow first, and builds the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class ActivityHarborInitSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInitShow;

  /**
   * Typed as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View viewEmpty;

  private ActivityHarborInitSideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInitShow, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivInitShow = ivInitShow;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHarborInitSideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarborInitSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_harbor_init_side, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHarborInitSideBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivInitShow;
      ImageView ivInitShow = ViewBindings.findChildViewById(rootView, id);
      if (ivInitShow == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast fails with ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivityHarborInitSideBinding((LinearLayout) rootView, ivInitShow, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
