/*
 * Reads typed feature values from Firebase Remote Config and starts refreshes. The Remote Config
 * instance is taken from the dagger Lazy only on first access and then cached, so every getter and
 * refreshConfiguration share one instance. refreshConfiguration fetches without reusing cached
 * values and passes completion to CloudConfigurationListener, which is given this accessor.
 */
package com.galdenix.common.data.cloud

import app.integration2.CloudConfigurationListener
import app.tracing.Logger2
import cloudconfig.CloudConfigurationAccessor
import cloudconfig.CloudConfigurationRefresher
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import app.tracking.FeatureKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Lazy

class CloudConfigurationDataAccessor(
    private val lazyFirebaseRemoteConfig: Lazy<FirebaseRemoteConfig>,
    internal val logger: Logger2
) : CloudConfigurationAccessor,
    CloudConfigurationRefresher {

    internal val firebaseRemoteConfig by lazy {
        lazyFirebaseRemoteConfig.get()
    }

    /**
     * A key absent from the fetched set falls back to a fresh FirebaseRemoteConfigValue, whose
     * boolean is used as the default.
     */
    override fun getBooleanOrDefault(configurationKey: FeatureKey): Boolean =
        firebaseRemoteConfig.all.getOrDefault(
            configurationKey.key,
            FirebaseRemoteConfigValue()
        ).asBoolean()

    /**
     * toInt keeps only the low 32 bits, so a stored value of 4294967301 (2^32 + 5) reads back as
     * 5.
     */
    override fun getInt(configurationKey: FeatureKey): Int =
        firebaseRemoteConfig.getLong(configurationKey.key).toInt()

    override fun refreshConfiguration() {
        // A zero cache expiration makes every call fetch from the server.
        firebaseRemoteConfig.fetch(0L)
            .addOnCompleteListener(
                CloudConfigurationListener(this, 1)
            )
    }

    override fun getString(configurationKey: FeatureKey): String = firebaseRemoteConfig.getString(
        configurationKey.key
    )

    override fun getBoolean(configurationKey: FeatureKey): Boolean = firebaseRemoteConfig.getBoolean(
        configurationKey.key
    )

    override fun getLong(configurationKey: FeatureKey): Long =
        firebaseRemoteConfig.getLong(configurationKey.key)

}
