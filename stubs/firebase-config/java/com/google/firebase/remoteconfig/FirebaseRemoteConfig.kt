package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApiNotAvailableException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for Firebase Remote Config (its library isn't served): the values are the ones last
 * fetched and activated, else the defaults set in the app, else the static defaults. A fetch reads
 * the values the backend would serve from the JSON file (keys to values) that the system property
 * [SEED_PROPERTY] names (stubs/firebase-config/remote_config.json); with no such file the fetch
 * fails, so the app keeps working from its defaults.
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
     * Takes the values of the seed file as the fetched ones. Without a seed file the fetch fails
     * and the fetched values stay as they were.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        val seed = System.getProperty(SEED_PROPERTY)?.let(::File)?.takeIf { it.isFile }
            ?: return Tasks.forException(
                FirebaseApiNotAvailableException("No remote config backend to fetch from")
            )
        val values = JSONObject(seed.readText())
        fetchedValues.clear()
        values.keys().forEach { key -> fetchedValues[key] = values.get(key).toString() }
        return Tasks.forResult(null)
    }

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
        /** The system property that names the seed file a fetch reads. */
        const val SEED_PROPERTY = "firebase.remoteconfig.seed"

        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
