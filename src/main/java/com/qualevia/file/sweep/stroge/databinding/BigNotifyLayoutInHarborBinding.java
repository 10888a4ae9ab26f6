/*
 * Binds the big_notify_layout_in_harbor layout, a LinearLayout root holding one ImageView and two
 * TextViews, to typed fields. The inflate overloads build the views and hand the root to bind.
 * bind resolves ivFileIcon, tvDlNow and tvHarborDes in that order and returns a binding only if
 * all three exist.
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

public final class BigNotifyLayoutInHarborBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvDlNow;

  @NonNull
  public final TextView tvHarborDes;

  private BigNotifyLayoutInHarborBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull TextView tvDlNow, @NonNull TextView tvHarborDes) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.tvDlNow = tvDlNow;
    this.tvHarborDes = tvHarborDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigNotifyLayoutInHarborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigNotifyLayoutInHarborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means that, when attachToParent is false, the
    // caller must add getRoot to a hierarchy, while the root still gets layout params from parent.
    View root = inflater.inflate(R.layout.big_notify_layout_in_harbor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigNotifyLayoutInHarborBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Reassigning id before each lookup keeps the message after the block tied to whichever view
      // failed first.
      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tvDlNow;
      TextView tvDlNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDlNow == null) {
        break missingId;
      }

      id = R.id.tvHarborDes;
      TextView tvHarborDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHarborDes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new BigNotifyLayoutInHarborBinding((LinearLayout) rootView, ivFileIcon, tvDlNow,
          tvHarborDes);
    }
    // For example, if tvDlNow is absent, id still holds R.id.tvDlNow at this point, and its
    // resource name is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
