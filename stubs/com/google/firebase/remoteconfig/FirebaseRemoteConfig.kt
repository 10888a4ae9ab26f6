// Small working replacement for Firebase Remote Config, which the registry does not serve. Its server
// side is a map of keys to values that a test fills as the console would; fetchAndActivate() copies
// it into the active values, and publish() changes it and tells the update listeners which keys changed.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseRemoteConfig private constructor() {
    val server: MutableMap<String, String> = ConcurrentHashMap()
    private val active = ConcurrentHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()
    var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = activate()

    fun activate(): Task<Boolean> {
        val changed = active != server
        active.clear()
        active.putAll(server)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: ""

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        listeners.add(listener)
    }

    fun publish(values: Map<String, String>) {
        val updatedKeys = values.filter { server[it.key] != it.value }.keys
        server.putAll(values)
        if (updatedKeys.isNotEmpty()) listeners.forEach { it.onUpdate(ConfigUpdate(updatedKeys)) }
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        fun getInstance() = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 43200L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

class FirebaseRemoteConfigException(message: String) : Exception(message)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}
