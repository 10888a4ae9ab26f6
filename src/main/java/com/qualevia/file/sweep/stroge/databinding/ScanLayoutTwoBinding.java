/*
 * Binds the scan_layout_two layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up six required children by id and stores them, with the LinearLayout
 * root, in an instance whose fields never change. Callers reach the views through the public
 * fields and the whole tree through getRoot. An absent child stops binding with a
 * NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class ScanLayoutTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllFile;

  @NonNull
  public final RecyclerView rvFileItems;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvSweepFile;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalValue;

  private ScanLayoutTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllFile,
      @NonNull RecyclerView rvFileItems, @NonNull TextView tvAllFile,
      @NonNull TextView tvSweepFile, @NonNull TextView tvTotal, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.ivAllFile = ivAllFile;
    this.rvFileItems = rvFileItems;
    this.tvAllFile = tvAllFile;
    this.tvSweepFile = tvSweepFile;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the caller must
    // add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate would otherwise return parent instead
    // of the new root, and bind would search the wrong tree; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.scan_layout_two, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanLayoutTwoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported: with ivAllFile
      // and tvTotal both missing, the message names ivAllFile.
      id = R.id.ivAllFile;
      ImageView ivAllFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAllFile == null) {
        break missingId;
      }

      id = R.id.rvFileItems;
      RecyclerView rvFileItems = ViewBindings.findChildViewById(rootView, id);
      if (rvFileItems == null) {
        break missingId;
      }

      id = R.id.tvAllFile;
      TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tvSweepFile;
      TextView tvSweepFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSweepFile == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new ScanLayoutTwoBinding((LinearLayout) rootView, ivAllFile, rvFileItems, tvAllFile,
          tvSweepFile, tvTotal, tvTotalValue);
    }
    // This gives the full resource name, e.g. "com.qualevia.file.sweep.stroge:id/tvTotal" when
    // tvTotal is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
