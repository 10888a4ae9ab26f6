/*
 * Provides typed fields for the list_temp_folder layout: a LinearLayout root with two ImageViews,
 * ivComplete and ivLoading, and two TextViews. The inflate path hands the new root to bind. bind
 * checks the four ids in order and constructs the binding only when all are present, throwing
 * otherwise.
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

public final class ListTempFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvFileDes;

  @NonNull
  public final TextView tvFileTitle;

  private ListTempFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComplete,
      @NonNull ImageView ivLoading, @NonNull TextView tvFileDes, @NonNull TextView tvFileTitle) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivLoading = ivLoading;
    this.tvFileDes = tvFileDes;
    this.tvFileTitle = tvFileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTempFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTempFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is decided by the flag below, and
    // bind runs on the root either way.
    View root = inflater.inflate(R.layout.list_temp_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTempFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // id always holds the id of the lookup just tried, so a break reports exactly the first
      // missing view; for example, a layout lacking ivLoading reports ivLoading, not tvFileDes.
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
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

      // Succeeds only when the root is a LinearLayout; any other type throws ClassCastException.
      return new ListTempFolderBinding((LinearLayout) rootView, ivComplete, ivLoading, tvFileDes,
          tvFileTitle);
    }
    // Turns the failing id into a package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
