/*
 * Binds the views of the activity_harbor_content_side layout into typed final fields, so callers
 * can reach each child without repeated ID lookups. Control runs from inflate, which builds the
 * view tree and optionally adds it to a parent, into bind. bind looks up every required child by
 * ID in a fixed order, wraps the included title in its own SideTitleLayoutBinding, and creates the
 * instance only if every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException that names the missing resource, so a half-filled binding never exists. The
 * root of the layout is expected to be a ScrollView.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevia.file.sweep.stroge.R;
import com.qualevia.file.sweep.stroge.ui.UIViewStorageRecord;

/**
 * Holds one reference per required child view; the object is immutable once built, since every
 * field is final and set only by the private constructor.
 */
public final class ActivityHarborContentSideBinding implements ViewBinding {
  /**
   * The inflated root; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clStorageFree;

  @NonNull
  public final ConstraintLayout clStorageRecord;

  @NonNull
  public final ConstraintLayout clStorageUsed;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivTopBg;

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

  @NonNull
  public final LinearLayout llPercentUsed;

  /**
   * Holds a nested binding rather than a raw View, so the title's own children are already
   * resolved when this object exists.
   */
  @NonNull
  public final SideTitleLayoutBinding sideTitle;

  @NonNull
  public final TextView tvFreeLabel;

  @NonNull
  public final TextView tvFreeValue;

  @NonNull
  public final TextView tvStoragePercent;

  @NonNull
  public final TextView tvUsedLabel;

  @NonNull
  public final TextView tvUsedValue;

  /**
   * Typed as the app's custom storage view, so the layout must declare that exact class under this
   * ID or bind's typed lookup will not match it.
   */
  @NonNull
  public final UIViewStorageRecord uiRecordStorage;

  @NonNull
  public final View viewFree;

  @NonNull
  public final View viewUsed;

  private ActivityHarborContentSideBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clStorageFree, @NonNull ConstraintLayout clStorageRecord,
      @NonNull ConstraintLayout clStorageUsed, @NonNull FrameLayout flView,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llButtonLine1,
      @NonNull LinearLayout llButtonLine2, @NonNull LinearLayout llDocument,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llEmptyFolder,
      @NonNull LinearLayout llImages, @NonNull LinearLayout llLogFiles,
      @NonNull LinearLayout llMedia, @NonNull LinearLayout llPercentUsed,
      @NonNull SideTitleLayoutBinding sideTitle, @NonNull TextView tvFreeLabel,
      @NonNull TextView tvFreeValue, @NonNull TextView tvStoragePercent,
      @NonNull TextView tvUsedLabel, @NonNull TextView tvUsedValue,
      @NonNull UIViewStorageRecord uiRecordStorage, @NonNull View viewFree,
      @NonNull View viewUsed) {
    this.rootView = rootView;
    this.clStorageFree = clStorageFree;
    this.clStorageRecord = clStorageRecord;
    this.clStorageUsed = clStorageUsed;
    this.flView = flView;
    this.ivTopBg = ivTopBg;
    this.llButtonLine1 = llButtonLine1;
    this.llButtonLine2 = llButtonLine2;
    this.llDocument = llDocument;
    this.llDownload = llDownload;
    this.llEmptyFolder = llEmptyFolder;
    this.llImages = llImages;
    this.llLogFiles = llLogFiles;
    this.llMedia = llMedia;
    this.llPercentUsed = llPercentUsed;
    this.sideTitle = sideTitle;
    this.tvFreeLabel = tvFreeLabel;
    this.tvFreeValue = tvFreeValue;
    this.tvStoragePercent = tvStoragePercent;
    this.tvUsedLabel = tvUsedLabel;
    this.tvUsedValue = tvUsedValue;
    this.uiRecordStorage = uiRecordStorage;
    this.viewFree = viewFree;
    this.viewUsed = viewUsed;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns ScrollView instead of the plain View declared by ViewBinding, so callers get the
    // concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityHarborContentSideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and the caller must attach
    // it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarborContentSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; the parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_harbor_content_side, parent, false);
    // Attachment is done by hand so that root still refers to the inflated view; a true flag with
    // a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHarborContentSideBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Every failed lookup breaks out of this block to the throw below; a successful pass always
    // ends in the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.clStorageFree;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID, which is what each null check tests.
      ConstraintLayout clStorageFree = ViewBindings.findChildViewById(rootView, id);
      if (clStorageFree == null) {
        break missingId;
      }

      id = R.id.clStorageRecord;
      ConstraintLayout clStorageRecord = ViewBindings.findChildViewById(rootView, id);
      if (clStorageRecord == null) {
        break missingId;
      }

      id = R.id.clStorageUsed;
      ConstraintLayout clStorageUsed = ViewBindings.findChildViewById(rootView, id);
      if (clStorageUsed == null) {
        break missingId;
      }

      id = R.id.flView;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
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

      id = R.id.llPercentUsed;
      LinearLayout llPercentUsed = ViewBindings.findChildViewById(rootView, id);
      if (llPercentUsed == null) {
        break missingId;
      }

      id = R.id.sideTitle;
      // Fetched as a plain View because it is the root of an included layout; its children are
      // resolved by the nested bind call, which can fail on its own if they are missing.
      View sideTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideTitle == null) {
        break missingId;
      }
      SideTitleLayoutBinding binding_sideTitle = SideTitleLayoutBinding.bind(sideTitle);

      id = R.id.tvFreeLabel;
      TextView tvFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeLabel == null) {
        break missingId;
      }

      id = R.id.tvFreeValue;
      TextView tvFreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeValue == null) {
        break missingId;
      }

      id = R.id.tvStoragePercent;
      TextView tvStoragePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePercent == null) {
        break missingId;
      }

      id = R.id.tvUsedLabel;
      TextView tvUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedLabel == null) {
        break missingId;
      }

      id = R.id.tvUsedValue;
      TextView tvUsedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedValue == null) {
        break missingId;
      }

      id = R.id.uiRecordStorage;
      UIViewStorageRecord uiRecordStorage = ViewBindings.findChildViewById(rootView, id);
      if (uiRecordStorage == null) {
        break missingId;
      }

      id = R.id.viewFree;
      View viewFree = ViewBindings.findChildViewById(rootView, id);
      if (viewFree == null) {
        break missingId;
      }

      id = R.id.viewUsed;
      View viewUsed = ViewBindings.findChildViewById(rootView, id);
      if (viewUsed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; a root of any other type would raise
      // ClassCastException here instead of the missing-view error.
      return new ActivityHarborContentSideBinding((ScrollView) rootView, clStorageFree,
          clStorageRecord, clStorageUsed, flView, ivTopBg, llButtonLine1, llButtonLine2, llDocument,
          llDownload, llEmptyFolder, llImages, llLogFiles, llMedia, llPercentUsed,
          binding_sideTitle, tvFreeLabel, tvFreeValue, tvStoragePercent, tvUsedLabel, tvUsedValue,
          uiRecordStorage, viewFree, viewUsed);
    }
    // Turns the numeric ID into its full resource name. For example, if only the llMedia lookup
    // failed, id still holds R.id.llMedia, and the message ends with that view's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so a layout that lacks a required view fails fast, at the
    // moment of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
