/*
 * Binds the activity_harbor_scan_side layout: a LinearLayout root with four included sub-layouts,
 * scanOne, scanThree, scanTwo and sideTitle, each exposed through its own binding class. Inflation
 * always passes through bind, which finds each include by id and binds it at once, before moving
 * to the next. The first absent id ends the search with a NullPointerException naming it, so no
 * partly built binding is returned.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class ActivityHarborScanSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields and constructor parameters run in alphabetical order of id, so scanThree comes before
   * scanTwo; the argument order in bind matches this.
   */
  @NonNull
  public final ScanLayoutOneBinding scanOne;

  @NonNull
  public final ScanLayoutThreeBinding scanThree;

  @NonNull
  public final ScanLayoutTwoBinding scanTwo;

  @NonNull
  public final SideTitleLayoutF2f6feBinding sideTitle;

  private ActivityHarborScanSideBinding(@NonNull LinearLayout rootView,
      @NonNull ScanLayoutOneBinding scanOne, @NonNull ScanLayoutThreeBinding scanThree,
      @NonNull ScanLayoutTwoBinding scanTwo, @NonNull SideTitleLayoutF2f6feBinding sideTitle) {
    this.rootView = rootView;
    this.scanOne = scanOne;
    this.scanThree = scanThree;
    this.scanTwo = scanTwo;
    this.sideTitle = sideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHarborScanSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarborScanSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to parent happens only through the explicit branch
    // below.
    View root = inflater.inflate(R.layout.activity_harbor_scan_side, parent, false);
    // Calls addView on parent, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHarborScanSideBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.scanOne;
      View scanOne = ViewBindings.findChildViewById(rootView, id);
      if (scanOne == null) {
        break missingId;
      }
      // Each include is bound right after its view is found; if a later id is missing, the
      // bindings already made here are dropped along with the exception.
      ScanLayoutOneBinding binding_scanOne = ScanLayoutOneBinding.bind(scanOne);

      id = R.id.scanThree;
      View scanThree = ViewBindings.findChildViewById(rootView, id);
      if (scanThree == null) {
        break missingId;
      }
      ScanLayoutThreeBinding binding_scanThree = ScanLayoutThreeBinding.bind(scanThree);

      id = R.id.scanTwo;
      View scanTwo = ViewBindings.findChildViewById(rootView, id);
      if (scanTwo == null) {
        break missingId;
      }
      ScanLayoutTwoBinding binding_scanTwo = ScanLayoutTwoBinding.bind(scanTwo);

      id = R.id.sideTitle;
      View sideTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideTitle == null) {
        break missingId;
      }
      SideTitleLayoutF2f6feBinding binding_sideTitle = SideTitleLayoutF2f6feBinding.bind(sideTitle);

      // Arguments go in constructor order, scanThree before scanTwo; swapping them would not
      // compile, since the binding types differ.
      return new ActivityHarborScanSideBinding((LinearLayout) rootView, binding_scanOne,
          binding_scanThree, binding_scanTwo, binding_sideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
