/*
 * Wraps the dialog_show_request_permission layout, a ConstraintLayout with four TextViews: allow,
 * cancel, description and title. inflate builds the view tree and delegates to bind. bind fills
 * every field or throws, so code holding an instance can use each field without a null check.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class DialogShowRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPermissionAllow;

  @NonNull
  public final TextView tvPermissionCancel;

  @NonNull
  public final TextView tvPermissionDes;

  @NonNull
  public final TextView tvTitle;

  private DialogShowRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPermissionAllow, @NonNull TextView tvPermissionCancel,
      @NonNull TextView tvPermissionDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPermissionAllow = tvPermissionAllow;
    this.tvPermissionCancel = tvPermissionCancel;
    this.tvPermissionDes = tvPermissionDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is created unattached and is added to
    // parent only when the flag is set, and then bind runs on that same root.
    View root = inflater.inflate(R.layout.dialog_show_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowRequestPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and each one overwrites id; if both tvPermissionCancel
      // and tvTitle were missing, the thrown message would name only tvPermissionCancel.
      id = R.id.tvPermissionAllow;
      TextView tvPermissionAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionAllow == null) {
        break missingId;
      }

      id = R.id.tvPermissionCancel;
      TextView tvPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionCancel == null) {
        break missingId;
      }

      id = R.id.tvPermissionDes;
      TextView tvPermissionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the bound view to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new DialogShowRequestPermissionBinding((ConstraintLayout) rootView, tvPermissionAllow,
          tvPermissionCancel, tvPermissionDes, tvTitle);
    }
    // The resource name of the failing id gives a readable package:type/entry label for the
    // NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
