package com.qualevia.file.sweep.stroge

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Plays Android's part for the tests: starts activities the app asks for and runs the main looper. */
object AppHost {
    val app get() = RuntimeEnvironment.getApplication()
    val controllers = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** The manifest's launcher activity, started as the launcher starts it. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Runs the main looper in steps of [step] until [done] or [limit], starting each activity the app asks for. */
    fun runUntil(limit: Duration = Duration.ofSeconds(70), step: Duration = Duration.ofMillis(100), done: () -> Boolean): Boolean {
        var passed = Duration.ZERO
        while (!done() && passed < limit) {
            ShadowLooper.idleMainLooper(step.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
            passed += step
            startRequested()
        }
        return done()
    }

    /** Starts the activities the app asked for since the last call, the way the system would. */
    fun startRequested() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val name = next.component?.className ?: continue
            val type = runCatching { Class.forName(name) }.getOrNull() ?: continue
            if (!Activity::class.java.isAssignableFrom(type)) continue
            controllers.filter { !it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop() }
            @Suppress("UNCHECKED_CAST")
            start(type as Class<Activity>, next)
        }
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    fun current(): Activity? = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
