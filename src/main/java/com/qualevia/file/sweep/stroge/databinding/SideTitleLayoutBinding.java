/*
 * Binds the side_title_layout layout: inflate turns the resource into a view tree, and bind pulls
 * four required children out of it by id and stores them beside the ConstraintLayout root in final
 * fields. Lookups go ivPrevious, ivSetting, tvTitle, viewEmpty, and the first one that returns
 * null ends binding with a NullPointerException carrying that id's resource name.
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

public final class SideTitleLayoutBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every field has been checked for null.
   */
  private SideTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivSetting, @NonNull TextView tvTitle, @NonNull View viewEmpty) {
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
  public static SideTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding, and the root's layout_ attributes get no layout params
    // because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_title_layout, parent, false);
    // Reached only with attachToParent true, where a null parent would throw at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideTitleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // If both ivPrevious and tvTitle are missing, the exception names ivPrevious because it is
      // checked first.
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

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Returning from inside the labeled block skips the failure path below, which only runs
      // after a break.
      return new SideTitleLayoutBinding((ConstraintLayout) rootView, ivPrevious, ivSetting, tvTitle,
          viewEmpty);
    }
    // For example, "com.qualevia.file.sweep.stroge:id/ivSetting" when ivSetting is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
