/*
 * Serves the feedback-suggestion preference as a flow from a cache, seeding the cache from cloud
 * configuration and persisted preferences when it is empty. Resetting writes false to both the
 * cache and persistence, and clearing removes the persisted key before emptying the cache.
 */
package com.galdenix.wifi.data.userpreference.datasource

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.source.local.cache.model.Cache
import app.data.repository.FeatureFlagKey
import app.data.repository.PreferenceStore
import model.preferences.UserPreferenceDataModel
import app.config2.GiveFeedbackEnabledKey
import userpreference.UserPreferenceSource

/**
 * Data source responsible for managing user preferences.
 * Uses a cache, persistence, and cloud configuration.
 *
 * @property cache The cache for user preferences.
 * @property primitivePersistenceAccessor Persistent storage for simple types.
 * @property cloudConfigurationAccessor Access to cloud-based configuration.
 */
class UserPreferenceDataSource(
    private val cache: Cache<UserPreferenceDataModel>,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : UserPreferenceSource {
    override suspend fun initialize() {
    }

    override suspend fun sync() {
    }

    /**
     * The seeding lambda runs only when the cache is empty; after that, callers see whatever the
     * cache last emitted.
     */
    override suspend fun getPreferences() = cache
        .emitOnEmpty {
            UserPreferenceDataModel(
                if (!cloudConfigurationAccessor.getBoolean(GiveFeedbackEnabledKey.INSTANCE)) {
                    false
                } else {
                    primitivePersistenceAccessor.hasBoolean(FeatureFlagKey.IsUserFeedbackEnabled)
                },
            )
        }
        .flow

    override suspend fun resetAllowSuggestFeedback() {
        // The current value is ignored, and the same false value is written to persistence so both
        // stores agree.
        cache.emit { current ->
            UserPreferenceDataModel(false).also {
                primitivePersistenceAccessor.putBoolean(
                    FeatureFlagKey.IsUserFeedbackEnabled,
                    it.allowSuggestFeedback,
                )
            }
        }
    }

    override suspend fun clear() {
        primitivePersistenceAccessor.remove(FeatureFlagKey.IsUserFeedbackEnabled.key)
        cache.clear()
    }
}
