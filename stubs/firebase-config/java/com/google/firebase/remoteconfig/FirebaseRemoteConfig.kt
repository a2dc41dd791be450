package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApiNotAvailableException
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for Firebase Remote Config (its library isn't served): the values are the ones last
 * fetched and activated, else the static defaults. Without Google Play services a fetch fails,
 * so the app keeps working from its defaults.
 */
class FirebaseRemoteConfig private constructor() {

    private val fetchedValues = ConcurrentHashMap<String, String>()
    private val activeValues = ConcurrentHashMap<String, String>()

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = activeValues.mapValues { (_, value) -> FirebaseRemoteConfigValue(value) }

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

    private fun valueOf(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(activeValues[key].orEmpty())

    companion object {
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
