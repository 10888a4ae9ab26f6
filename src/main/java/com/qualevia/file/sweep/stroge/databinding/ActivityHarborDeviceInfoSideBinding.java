/*
 * Gives typed, direct access to the views of the activity_harbor_device_info_side layout, whose
 * root is a ScrollView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the nested sideTitle include and seven TextViews by id, in a fixed order. The first id
 * not found stops the lookup and raises a NullPointerException naming it; otherwise every result
 * is stored in final fields, so callers read views without searching again.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class ActivityHarborDeviceInfoSideBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a binding object made from the sideTitle child, not the child view itself, so its inner
   * views are reached through it.
   */
  @NonNull
  public final SideTitleLayoutF2f6feBinding sideTitle;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvBuildBrand;

  @NonNull
  public final TextView tvManufacture;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvOsVersion;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvScreenHeight;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null.
   */
  private ActivityHarborDeviceInfoSideBinding(@NonNull ScrollView rootView,
      @NonNull SideTitleLayoutF2f6feBinding sideTitle, @NonNull TextView tvBoard,
      @NonNull TextView tvBuildBrand, @NonNull TextView tvManufacture, @NonNull TextView tvModel,
      @NonNull TextView tvOsVersion, @NonNull TextView tvRealTime, @NonNull TextView tvScreenHeight) {
    this.rootView = rootView;
    this.sideTitle = sideTitle;
    this.tvBoard = tvBoard;
    this.tvBuildBrand = tvBuildBrand;
    this.tvManufacture = tvManufacture;
    this.tvModel = tvModel;
    this.tvOsVersion = tvOsVersion;
    this.tvRealTime = tvRealTime;
    this.tvScreenHeight = tvScreenHeight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHarborDeviceInfoSideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarborDeviceInfoSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given while attaching is false so the inflater can build layout params for the
    // parent's type; the adding happens separately below.
    View root = inflater.inflate(R.layout.activity_harbor_device_info_side, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHarborDeviceInfoSideBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are absent, only the first one reached is
      // reported, with sideTitle checked before tvBoard and so on.
      id = R.id.sideTitle;
      View sideTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideTitle == null) {
        break missingId;
      }
      SideTitleLayoutF2f6feBinding binding_sideTitle = SideTitleLayoutF2f6feBinding.bind(sideTitle);

      id = R.id.tvBoard;
      TextView tvBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvBoard == null) {
        break missingId;
      }

      id = R.id.tvBuildBrand;
      TextView tvBuildBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildBrand == null) {
        break missingId;
      }

      id = R.id.tvManufacture;
      TextView tvManufacture = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacture == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvOsVersion;
      TextView tvOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOsVersion == null) {
        break missingId;
      }

      id = R.id.tvRealTime;
      TextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      id = R.id.tvScreenHeight;
      TextView tvScreenHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenHeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, and that check comes
      // only after all children are found.
      return new ActivityHarborDeviceInfoSideBinding((ScrollView) rootView, binding_sideTitle,
          tvBoard, tvBuildBrand, tvManufacture, tvModel, tvOsVersion, tvRealTime, tvScreenHeight);
    }
    // Resource names come back as package:type/entry, so a missing tvModel is reported with a name
    // ending in :id/tvModel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
