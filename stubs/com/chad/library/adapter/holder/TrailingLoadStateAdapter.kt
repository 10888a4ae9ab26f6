// Plain stand-in for the outside SDK behind TrailingLoadStateAdapter (no published adapter library
// has these members): it keeps the context it was given and whether it was switched on, nothing more.
package com.chad.library.adapter.holder

import android.content.Context

object TrailingLoadStateAdapter {
    var givenContext: Context? = null
        private set
    var switchedOn = false
        private set

    fun displayLoadStateAsItem(context: Context): TrailingLoadStateAdapter {
        givenContext = context
        return this
    }

    fun onViewAttachedToWindow() {
        switchedOn = true
    }
}
