package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApiNotAvailableException
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for Firebase Remote Config (its library isn't served): the values are the ones last
 * fetched and activated, else the defaults set in the app, else the static defaults. Without Google Play services a fetch fails,
 * so the app keeps working from its defaults.
 */
class FirebaseRemoteConfig private constructor() {

    private val fetchedValues = ConcurrentHashMap<String, String>()
    private val activeValues = ConcurrentHashMap<String, String>()
    private val defaultValues = ConcurrentHashMap<String, String>()

    /** The settings given last; a fetch here never reaches the backend, so they only stay stored. */
    private var configSettings = FirebaseRemoteConfigSettings(FirebaseRemoteConfigSettings.Builder())

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = (defaultValues.keys + activeValues.keys).associateWith(::valueOf)

    fun getString(key: String): String = valueOf(key).asString()

    fun getBoolean(key: String): Boolean = valueOf(key).asBoolean()

    fun getLong(key: String): Long = valueOf(key).asLong()

    /**
     * The remote config backend is reached through Google Play services, which this runtime
     * lacks: the fetch fails and the fetched values stay as they were.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> =
        Tasks.forException(
            FirebaseApiNotAvailableException("Google Play services are not available for a remote config fetch")
        )

    /**
     * Makes the fetched values the active ones; the task's result says whether anything changed.
     */
    fun activate(): Task<Boolean> {
        if (fetchedValues.isEmpty() || fetchedValues == activeValues) {
            return Tasks.forResult(false)
        }
        activeValues.clear()
        activeValues.putAll(fetchedValues)
        return Tasks.forResult(true)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Replaces the in-app defaults; each value is kept as its text, as the library does. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaultValues.clear()
        defaults.forEach { (key, value) -> defaultValues[key] = value.toString() }
        return Tasks.forResult(null)
    }

    private fun valueOf(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(activeValues[key] ?: defaultValues[key].orEmpty())

    companion object {
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
