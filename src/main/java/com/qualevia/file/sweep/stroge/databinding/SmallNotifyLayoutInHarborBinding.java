/*
 * Binds the small_notify_layout_in_harbor layout, a LinearLayout holding an image view and two
 * TextViews. inflate builds the tree, and bind looks up ivFileIcon, tvDlNow and tvHarborDes by id.
 * It stores them in public final fields next to the private root that getRoot returns. Binding
 * fails fast with a NullPointerException naming the first id not found.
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

public final class SmallNotifyLayoutInHarborBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvDlNow;

  @NonNull
  public final TextView tvHarborDes;

  private SmallNotifyLayoutInHarborBinding(@NonNull LinearLayout rootView,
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
  public static SmallNotifyLayoutInHarborBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a parent, and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNotifyLayoutInHarborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns this layout's root, not parent; a true
    // attachToParent then adds it via addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.small_notify_layout_in_harbor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNotifyLayoutInHarborBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.ivFileIcon;
      // A null result here, meaning no child carries this id, is what routes control to the break.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new SmallNotifyLayoutInHarborBinding((LinearLayout) rootView, ivFileIcon, tvDlNow,
          tvHarborDes);
    }
    // For example, "com.qualevia.file.sweep.stroge:id/tvDlNow" when tvDlNow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
