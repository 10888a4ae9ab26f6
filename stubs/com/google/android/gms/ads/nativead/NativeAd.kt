// Stand-in for Google Mobile Ads' native ads; see Ads.kt. NativeAdView and MediaView are real
// ViewGroups that keep what they are given; binding an ad to a view records its impression.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener

class NativeAd internal constructor(private val adListener: AdListener?) {
    /**
     * Fixed text here, whereas a real ad's headline and call to action come from the server.
     */
    val headline: String = "Test ad"
    val callToAction: String = "Install"
    val icon: Image? = null
    val mediaContent: MediaContent? = null
    var paidEventListener: OnPaidEventListener? = null
        private set

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidEventListener = listener
    }

    internal fun recordImpression() = adListener?.onAdImpression()

    abstract class Image {
        abstract val drawable: Drawable?
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var content: MediaContent? = null
        private set

    fun setMediaContent(mediaContent: MediaContent?) {
        content = mediaContent
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var iconView: View? = null
    var headlineView: View? = null
    var callToActionView: View? = null
    var boundAd: NativeAd? = null
        private set

    fun setNativeAd(ad: NativeAd) {
        boundAd = ad
        // The impression is recorded on binding, unlike the real SDK, which waits until the view
        // is shown.
        ad.recordImpression()
    }
}
