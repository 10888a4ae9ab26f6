package com.qualevia.file.sweep.stroge

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Process
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.time.Duration
import java.util.concurrent.TimeUnit
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qualevia.file.sweep.stroge.ahfh.AdFhgNativeGet
import com.qualevia.file.sweep.stroge.ahfh.FhgAdConfig
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.other.ActivityLifecycleDeal
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** Plays Android's part for the tests: starts the activities the app asks for and runs the main looper. */
object AppHost {
    val app get() = RuntimeEnvironment.getApplication()
    val controllers = mutableListOf<ActivityController<out Activity>>()

    private var preparedFor: Any? = null

    /**
     * Starts [type] as if the user came to it from inside the app; with nothing on screen the app
     * would otherwise send the user back through the splash, unless [fromOutside] says that is meant.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type), fromOutside: Boolean = false): T {
        if (preparedFor !== app) prepareStorage()
        if (!fromOutside && current() == null) ActivityLifecycleDeal.mStopInHarbor = true
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
    }

    /** A device has a primary storage volume with the public folders inside; Robolectric starts without. */
    fun prepareStorage() {
        ShadowEnvironment.addExternalDir("emulated")
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        preparedFor = app
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent, fromOutside = true)
    }

    /**
     * Runs the main looper in steps of [step] until [done] or [limit], starting each activity the app
     * asks for; each step also gives the app's background threads a little real time.
     */
    fun runUntil(limit: Duration = Duration.ofSeconds(70), step: Duration = Duration.ofMillis(100), done: () -> Boolean): Boolean {
        var passed = Duration.ZERO
        while (!done() && passed < limit) {
            ShadowLooper.idleMainLooper(step.toMillis(), TimeUnit.MILLISECONDS)
            Thread.sleep(5)
            passed += step
            startRequested()
        }
        return done()
    }

    fun runFor(millis: Long) = runUntil(Duration.ofMillis(millis)) { false }

    /** Starts the activities the app asked for since the last call, the way the system would. */
    fun startRequested() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val type = runCatching { Class.forName(next.component!!.className) }.getOrNull()
            if (type == null || !Activity::class.java.isAssignableFrom(type)) continue
            controllers.filter { !it.get().isFinishing }.forEach { moveTo(it, Lifecycle.State.CREATED) }
            @Suppress("UNCHECKED_CAST")
            start(type as Class<Activity>, next, fromOutside = true)
        }
        controllers.filter { it.get().isFinishing }.forEach { moveTo(it, Lifecycle.State.DESTROYED) }
    }

    /** Stores an ad config as the remote config delivers it: JSON in Base64. */
    fun storeAdConfig(json: String) =
        DataInOutApp.saveStringData(app, FhgAdConfig.HARBOR_FROM_FHG_CONFIG_SET, Base64.encodeToString(json.toByteArray(), Base64.DEFAULT))

    /**
     * Stops and destroys what is still open, so that the next test starts with the app in the
     * background, and empties what outlives a test in this JVM: the stand-ins' server side and
     * logs, cached native ads, and FileProvider's roots (each test has its own storage folder).
     */
    fun closeAll() {
        controllers.reversed().forEach { moveTo(it, Lifecycle.State.DESTROYED) }
        controllers.clear()
        FirebaseRemoteConfig.getInstance().server.clear()
        FirebaseAnalytics.getInstance(app).loggedEvents.clear()
        AdFhgNativeGet.mFhgNativeAds.clear()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    fun moveTo(controller: ActivityController<out Activity>, target: Lifecycle.State) {
        val state = (controller.get() as LifecycleOwner).lifecycle.currentState
        if (state == Lifecycle.State.RESUMED && target < Lifecycle.State.RESUMED) controller.pause()
        if (state >= Lifecycle.State.STARTED && target < Lifecycle.State.STARTED) controller.stop()
        if (state >= Lifecycle.State.CREATED && target == Lifecycle.State.DESTROYED) controller.destroy()
    }

    fun allFilesAccess(granted: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        "android:manage_external_storage", Process.myUid(), app.packageName,
        if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )

    fun current(): Activity? = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
