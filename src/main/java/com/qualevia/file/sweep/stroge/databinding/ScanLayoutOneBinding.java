/*
 * Exposes the six required child views of the scan_layout_one layout under a ConstraintLayout
 * root. These are two ImageViews, a LinearLayout, a RecyclerView, a LottieAnimationView and a
 * TextView. Both inflate overloads build the layout and hand it to bind. bind looks up the
 * children in a fixed order and returns a binding only when all six exist. Otherwise it throws
 * with the first missing id.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualevia.file.sweep.stroge.R;

public final class ScanLayoutOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInitShow;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llLoadingAds;

  @NonNull
  public final RecyclerView rvScanList;

  @NonNull
  public final LottieAnimationView scanView;

  @NonNull
  public final TextView tvDetectedItems;

  private ScanLayoutOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInitShow, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llLoadingAds, @NonNull RecyclerView rvScanList,
      @NonNull LottieAnimationView scanView, @NonNull TextView tvDetectedItems) {
    this.rootView = rootView;
    this.ivInitShow = ivInitShow;
    this.ivTopBg = ivTopBg;
    this.llLoadingAds = llLoadingAds;
    this.rvScanList = rvScanList;
    this.scanView = scanView;
    this.tvDetectedItems = tvDetectedItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanLayoutOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanLayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the root is never attached during inflation; attaching is left to
    // the flag check below, so bind always sees the root itself, not parent.
    View root = inflater.inflate(R.layout.scan_layout_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanLayoutOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // The order of these lookups sets which view an error names. If ivTopBg and rvScanList were
      // both missing, id would still hold R.id.ivTopBg at the break, so only ivTopBg is reported.
      id = R.id.ivInitShow;
      ImageView ivInitShow = ViewBindings.findChildViewById(rootView, id);
      if (ivInitShow == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llLoadingAds;
      LinearLayout llLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingAds == null) {
        break missingId;
      }

      // RecyclerView and LottieAnimationView are looked up like the other views; the generic
      // lookup returns the declared type, so a view with this id but a different class fails with
      // ClassCastException, not the missing-view error.
      id = R.id.rvScanList;
      RecyclerView rvScanList = ViewBindings.findChildViewById(rootView, id);
      if (rvScanList == null) {
        break missingId;
      }

      id = R.id.scanView;
      LottieAnimationView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tvDetectedItems;
      TextView tvDetectedItems = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectedItems == null) {
        break missingId;
      }

      // Reached only after all six children are found; the root must also be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ScanLayoutOneBinding((ConstraintLayout) rootView, ivInitShow, ivTopBg,
          llLoadingAds, rvScanList, scanView, tvDetectedItems);
    }
    // The resource name of the failed id, in package:type/entry form, goes into the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
