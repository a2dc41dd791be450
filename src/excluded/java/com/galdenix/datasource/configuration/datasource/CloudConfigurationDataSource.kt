/*
 * Serves the Configuration as a flow through a cache. The value the cache loads is fetched from
 * the cloud partner service, replaced by Defaults.DEFAULT when the fetch yields null, and then
 * mapped with the security settings mapper. refreshCache hands straight off to the cache's
 * refresh.
 */
package com.galdenix.datasource.configuration.datasource

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import kotlinx.coroutines.flow.Flow
import ui.mapping.SecuritySettingsStateMapper
import model.Configuration
import model.PartnerConfigurationResponse
import app.data.repository.PreferenceStore
import app.settings.state.Defaults
import app.settings.state.StateHolder
import time.CurrentTimeProvider

class CloudConfigurationDataSource(
    private val cache: Cache<Configuration>,
    private val service: CloudPartnerConfigurationService,
    private val mapper: SecuritySettingsStateMapper,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val currentTimeProvider: CurrentTimeProvider
): StateHolder {

    override suspend fun refreshCache() {
        cache.refresh()
    }

    override suspend fun getConfiguration(): Flow<Configuration> {
        // The lambda builds a freshly fetched and mapped configuration for the cache, and callers
        // get the Flow held in the value property of what load returns.
        return cache.load {
            mapper.map(
                fetchConfiguration() ?: Defaults.DEFAULT
            )
        }.value
    }

    override suspend fun clear() {
    }

    override suspend fun reset() {
    }

    // A missing configuration (404) falls back to the defaults
    private suspend fun fetchConfiguration(): PartnerConfigurationResponse? {
        return try {
            service.fetchPartnerConfiguration()
        } catch (e: ErrorResponseApiException) {
            // Only code 404 becomes null, and every other error code is rethrown out of
            // fetchConfiguration unchanged.
            if (e.code == 404) {
                null
            } else {
                throw e
            }
        }
    }
}
