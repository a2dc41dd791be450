package cloudconfig

import app.tracking.FeatureKey

/**
 * Reads values of the remote (cloud) configuration by feature key.
 */
interface CloudConfigurationAccessor {
    fun getBooleanOrDefault(configurationKey: FeatureKey): Boolean
    fun getBoolean(configurationKey: FeatureKey): Boolean
    fun getString(configurationKey: FeatureKey): String
    fun getInt(configurationKey: FeatureKey): Int
    fun getLong(configurationKey: FeatureKey): Long
}
