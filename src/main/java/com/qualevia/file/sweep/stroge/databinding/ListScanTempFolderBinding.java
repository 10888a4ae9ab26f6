/*
 * Maps the list_scan_temp_folder layout, a LinearLayout root, to five typed views. There are two
 * ImageViews, a nested LinearLayout and two TextViews. The inflate overloads create the tree and
 * pass it to bind. bind searches the root for each id in turn and builds the binding only when
 * none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class ListScanTempFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final LinearLayout llSelectStatus;

  @NonNull
  public final TextView tvFileDes;

  @NonNull
  public final TextView tvFileTitle;

  private ListScanTempFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivSelectStatus, @NonNull LinearLayout llSelectStatus,
      @NonNull TextView tvFileDes, @NonNull TextView tvFileTitle) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivSelectStatus = ivSelectStatus;
    this.llSelectStatus = llSelectStatus;
    this.tvFileDes = tvFileDes;
    this.tvFileTitle = tvFileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScanTempFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScanTempFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from parent while staying
    // detached; a container that adds item views itself can call inflate with attachToParent
    // false.
    View root = inflater.inflate(R.layout.list_scan_temp_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScanTempFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Every lookup first stores its id, so the break leaves id naming the view that was not
      // found; when llSelectStatus is the first absent one, its name appears in the error even if
      // later views are also missing.
      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ivSelectStatus;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.llSelectStatus;
      LinearLayout llSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStatus == null) {
        break missingId;
      }

      id = R.id.tvFileDes;
      TextView tvFileDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDes == null) {
        break missingId;
      }

      id = R.id.tvFileTitle;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the root; any other type throws ClassCastException here
      // after all five lookups succeed.
      return new ListScanTempFolderBinding((LinearLayout) rootView, ivFileIcon, ivSelectStatus,
          llSelectStatus, tvFileDes, tvFileTitle);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
