// Stand-in for Firebase Analytics, which the registry does not serve: it keeps each logged event,
// name and parameters, in memory.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics private constructor() {
    val loggedEvents: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to (params ?: Bundle()))
    }

    object Param {
        const val CURRENCY = "currency"
        const val VALUE = "value"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        fun getInstance(context: Context) = instance
    }
}
