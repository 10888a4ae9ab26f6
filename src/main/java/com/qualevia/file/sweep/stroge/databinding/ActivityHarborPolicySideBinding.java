/*
 * Binds the activity_harbor_policy_side layout, whose LinearLayout root has one required child,
 * the sideTitle include. Inflation leads to bind. bind either wraps that child in a
 * SideTitleLayoutF2f6feBinding and returns the binding, or throws a NullPointerException naming
 * the sideTitle id.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class ActivityHarborPolicySideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the include as its binding object rather than as a raw view.
   */
  @NonNull
  public final SideTitleLayoutF2f6feBinding sideTitle;

  private ActivityHarborPolicySideBinding(@NonNull LinearLayout rootView,
      @NonNull SideTitleLayoutF2f6feBinding sideTitle) {
    this.rootView = rootView;
    this.sideTitle = sideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHarborPolicySideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarborPolicySideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the root's layout params; attaching is done by addView when
    // the flag is set.
    View root = inflater.inflate(R.layout.activity_harbor_policy_side, parent, false);
    // Needs a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHarborPolicySideBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.sideTitle;
      View sideTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideTitle == null) {
        break missingId;
      }
      SideTitleLayoutF2f6feBinding binding_sideTitle = SideTitleLayoutF2f6feBinding.bind(sideTitle);

      return new ActivityHarborPolicySideBinding((LinearLayout) rootView, binding_sideTitle);
    }
    // With a single lookup in the block, id here is always R.id.sideTitle when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
