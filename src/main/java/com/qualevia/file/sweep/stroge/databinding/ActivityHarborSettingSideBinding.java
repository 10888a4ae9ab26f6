/*
 * Binds the activity_harbor_setting_side layout, a LinearLayout root containing two LinearLayouts,
 * the sideTitle include and a TextView. bind, reached from both inflate overloads, looks these up
 * by id in the order llFhpDeviceInfo, llFhpPolicy, sideTitle, tvVersionName, wrapping sideTitle in
 * its binding as it goes. Success yields an object whose final fields hold each child. The first
 * absent id instead produces a NullPointerException naming it.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class ActivityHarborSettingSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFhpDeviceInfo;

  @NonNull
  public final LinearLayout llFhpPolicy;

  @NonNull
  public final SideTitleLayoutF2f6feBinding sideTitle;

  @NonNull
  public final TextView tvVersionName;

  private ActivityHarborSettingSideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFhpDeviceInfo, @NonNull LinearLayout llFhpPolicy,
      @NonNull SideTitleLayoutF2f6feBinding sideTitle, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.llFhpDeviceInfo = llFhpDeviceInfo;
    this.llFhpPolicy = llFhpPolicy;
    this.sideTitle = sideTitle;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHarborSettingSideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarborSettingSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only guides layout params here; attaching depends solely on attachToParent below.
    View root = inflater.inflate(R.layout.activity_harbor_setting_side, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHarborSettingSideBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.llFhpDeviceInfo;
      // The generic result is checked against LinearLayout on assignment, so a child of another
      // type with this id throws ClassCastException rather than breaking out.
      LinearLayout llFhpDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFhpDeviceInfo == null) {
        break missingId;
      }

      id = R.id.llFhpPolicy;
      LinearLayout llFhpPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llFhpPolicy == null) {
        break missingId;
      }

      id = R.id.sideTitle;
      View sideTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideTitle == null) {
        break missingId;
      }
      SideTitleLayoutF2f6feBinding binding_sideTitle = SideTitleLayoutF2f6feBinding.bind(sideTitle);

      // Checked last, so it is reported only when every earlier child was found.
      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivityHarborSettingSideBinding((LinearLayout) rootView, llFhpDeviceInfo,
          llFhpPolicy, binding_sideTitle, tvVersionName);
    }
    // Turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
