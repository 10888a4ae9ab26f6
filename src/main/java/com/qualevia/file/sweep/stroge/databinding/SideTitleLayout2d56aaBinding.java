/*
 * Binds the side_title_layout_2d56aa layout, which has two image views, a TextView and a plain
 * View under a ConstraintLayout root. inflate creates the tree and passes its root to bind, which
 * resolves the four children by id in a fixed order and keeps them in final fields. getRoot
 * returns the root for the caller to display. The members and lookup order match
 * SideTitleLayoutBinding, and only the inflated layout resource differs.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class SideTitleLayout2d56aaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEmpty;

  private SideTitleLayout2d56aaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivSetting, @NonNull TextView tvTitle,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivPrevious = ivPrevious;
    this.ivSetting = ivSetting;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideTitleLayout2d56aaBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere, so the caller must add its root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideTitleLayout2d56aaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root itself; attaching happens
    // afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.side_title_layout_2d56aa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideTitleLayout2d56aaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewEmpty is looked up as a plain View, so any view type with this id satisfies the
      // lookup.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new SideTitleLayout2d56aaBinding((ConstraintLayout) rootView, ivPrevious, ivSetting,
          tvTitle, viewEmpty);
    }
    // For example, "com.qualevia.file.sweep.stroge:id/viewEmpty" when viewEmpty is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
