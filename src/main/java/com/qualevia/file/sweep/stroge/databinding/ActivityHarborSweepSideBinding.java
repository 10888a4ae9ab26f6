/*
 * Gives typed access to the five required child views of the activity_harbor_sweep_side layout
 * under a ConstraintLayout root. Both inflate overloads build the views and pass the new root to
 * bind. bind looks up each child in a fixed order and creates the immutable binding only when
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualevia.file.sweep.stroge.R;

public final class ActivityHarborSweepSideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar deleteProgress;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LottieAnimationView scanView;

  @NonNull
  public final TextView tvDeleteFileName;

  @NonNull
  public final View viewEmpty;

  private ActivityHarborSweepSideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar deleteProgress, @NonNull ImageView ivTopBg,
      @NonNull LottieAnimationView scanView, @NonNull TextView tvDeleteFileName,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.deleteProgress = deleteProgress;
    this.ivTopBg = ivTopBg;
    this.scanView = scanView;
    this.tvDeleteFileName = tvDeleteFileName;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHarborSweepSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarborSweepSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attachToParent is forced to
    // false here, and the optional addView below does the attaching, so bind sees the same root in
    // both cases.
    View root = inflater.inflate(R.layout.activity_harbor_sweep_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHarborSweepSideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a null result breaks out with id still naming that view;
      // if deleteProgress and ivTopBg were both absent, only deleteProgress would be reported.
      id = R.id.deleteProgress;
      ProgressBar deleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgress == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.scanView;
      LottieAnimationView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tvDeleteFileName;
      TextView tvDeleteFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFileName == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even after every child was found.
      return new ActivityHarborSweepSideBinding((ConstraintLayout) rootView, deleteProgress,
          ivTopBg, scanView, tvDeleteFileName, viewEmpty);
    }
    // getResourceName turns the integer id into package:type/entry text, so the exception names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
