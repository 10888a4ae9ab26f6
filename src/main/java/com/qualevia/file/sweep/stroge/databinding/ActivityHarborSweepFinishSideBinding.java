/*
 * Binds the activity_harbor_sweep_finish_side layout, whose ScrollView root holds a FrameLayout,
 * eight LinearLayouts, the sideTitle include and a TextView: eleven required children in all. Both
 * inflate overloads end in bind, which searches for each child by id in alphabetical id order and
 * binds sideTitle as soon as it is found. All eleven must be present. The first one missing stops
 * the search with a NullPointerException naming its id; otherwise they are passed together to the
 * private constructor and kept in final fields.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;

public final class ActivityHarborSweepFinishSideBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final LinearLayout llButtonLine1;

  @NonNull
  public final LinearLayout llButtonLine2;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEmptyFolder;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llLogFiles;

  @NonNull
  public final LinearLayout llMedia;

  /**
   * The only child held as a binding object rather than as a view.
   */
  @NonNull
  public final SideTitleLayoutF2f6feBinding sideTitle;

  @NonNull
  public final TextView tvSweepResult;

  /**
   * Twelve arguments arrive in a fixed order; the eight LinearLayouts share one type, so swapping
   * two of them still compiles but mislabels the fields.
   */
  private ActivityHarborSweepFinishSideBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout flView, @NonNull LinearLayout llButtonLine1,
      @NonNull LinearLayout llButtonLine2, @NonNull LinearLayout llDocument,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llEmptyFolder,
      @NonNull LinearLayout llImages, @NonNull LinearLayout llLogFiles,
      @NonNull LinearLayout llMedia, @NonNull SideTitleLayoutF2f6feBinding sideTitle,
      @NonNull TextView tvSweepResult) {
    this.rootView = rootView;
    this.flView = flView;
    this.llButtonLine1 = llButtonLine1;
    this.llButtonLine2 = llButtonLine2;
    this.llDocument = llDocument;
    this.llDownload = llDownload;
    this.llEmptyFolder = llEmptyFolder;
    this.llImages = llImages;
    this.llLogFiles = llLogFiles;
    this.llMedia = llMedia;
    this.sideTitle = sideTitle;
    this.tvSweepResult = tvSweepResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHarborSweepFinishSideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarborSweepFinishSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when non-null, supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_harbor_sweep_finish_side, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHarborSweepFinishSideBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.flView;
      // The search order fixes which id is reported: with llImages and llMedia both absent, the
      // message names llImages, because it is checked first.
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.llButtonLine1;
      LinearLayout llButtonLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llButtonLine1 == null) {
        break missingId;
      }

      id = R.id.llButtonLine2;
      LinearLayout llButtonLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llButtonLine2 == null) {
        break missingId;
      }

      id = R.id.llDocument;
      LinearLayout llDocument = ViewBindings.findChildViewById(rootView, id);
      if (llDocument == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llEmptyFolder;
      LinearLayout llEmptyFolder = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyFolder == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llLogFiles;
      LinearLayout llLogFiles = ViewBindings.findChildViewById(rootView, id);
      if (llLogFiles == null) {
        break missingId;
      }

      id = R.id.llMedia;
      LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
      if (llMedia == null) {
        break missingId;
      }

      id = R.id.sideTitle;
      View sideTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideTitle == null) {
        break missingId;
      }
      // Bound as soon as found, midway through the search and before tvSweepResult is checked.
      SideTitleLayoutF2f6feBinding binding_sideTitle = SideTitleLayoutF2f6feBinding.bind(sideTitle);

      id = R.id.tvSweepResult;
      TextView tvSweepResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSweepResult == null) {
        break missingId;
      }

      // Both the ScrollView cast and the argument order must match the constructor; the cast
      // throws ClassCastException for any other root type.
      return new ActivityHarborSweepFinishSideBinding((ScrollView) rootView, flView, llButtonLine1,
          llButtonLine2, llDocument, llDownload, llEmptyFolder, llImages, llLogFiles, llMedia,
          binding_sideTitle, tvSweepResult);
    }
    // getResourceName resolves the id to package:id/entry form, so for tvSweepResult the message
    // ends in :id/tvSweepResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
