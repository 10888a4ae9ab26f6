/*
 * Binds native_ads_show_b_layout, whose root is a NativeAdView from the Google Mobile Ads library.
 * The root holds an icon ImageView, a MediaView and two TextViews. inflate creates the tree and
 * passes it to bind. bind resolves the four children in order and constructs the binding only when
 * each is found, so callers get non-null references to every view.
 */
package com.qualevia.file.sweep.stroge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.qualevia.file.sweep.stroge.R;

public final class NativeAdsShowBLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView ivAdsIcon;

  @NonNull
  public final MediaView nativeMediaView;

  @NonNull
  public final TextView tvAdsButton;

  @NonNull
  public final TextView tvAdsTitle;

  private NativeAdsShowBLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView ivAdsIcon, @NonNull MediaView nativeMediaView,
      @NonNull TextView tvAdsButton, @NonNull TextView tvAdsTitle) {
    this.rootView = rootView;
    this.ivAdsIcon = ivAdsIcon;
    this.nativeMediaView = nativeMediaView;
    this.tvAdsButton = tvAdsButton;
    this.tvAdsTitle = tvAdsTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsShowBLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsShowBLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with layout params from parent when one is given; it is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ads_show_b_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsShowBLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a null result, the code after the block
      // can report the exact view that was missing; with nativeMediaView absent, the message names
      // nativeMediaView.
      id = R.id.ivAdsIcon;
      ImageView ivAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsIcon == null) {
        break missingId;
      }

      id = R.id.nativeMediaView;
      MediaView nativeMediaView = ViewBindings.findChildViewById(rootView, id);
      if (nativeMediaView == null) {
        break missingId;
      }

      id = R.id.tvAdsButton;
      TextView tvAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsButton == null) {
        break missingId;
      }

      id = R.id.tvAdsTitle;
      TextView tvAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsTitle == null) {
        break missingId;
      }

      // The layout root must be a NativeAdView for this cast; any other root type throws
      // ClassCastException.
      return new NativeAdsShowBLayoutBinding((NativeAdView) rootView, ivAdsIcon, nativeMediaView,
          tvAdsButton, tvAdsTitle);
    }
    // getResourceName gives the readable package:type/entry name of the failed id used in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
