// Plain stand-in for the outside SDK behind BaseAdapterHelper (no published adapter library has this
// member): it keeps the context it was started with, nothing more.
package com.chad.library.adapter.base

import android.content.Context

object BaseAdapterHelper {
    var startedWith: Context? = null
        private set

    fun clearAfterAdapters(context: Context) {
        startedWith = context
    }
}
