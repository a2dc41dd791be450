/*
 * Exposes the app configuration as a cold flow that reads from the cache. When the cache has
 * nothing, it fetches from the service and maps the answer.
 */
package cloudconfigurationsource

import com.galdenix.source.local.cache.model.Cache
import configuration.AppConfigurationDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Fetches the app configuration once, on the first collection, and serves the cached value after.
 */
class CloudConfigurationDataSource(
    private val cache: Cache<AppConfigurationDataModel>,
    private val appConfigurationService: AppConfigurationService,
    private val appConfigurationApiToDataMapper: AppConfigurationApiToDataMapper,
) : CloudConfigurationSource {

    /**
     * Wrapping in flow defers all work until collection, so calling observe alone sends no
     * request.
     */
    override fun observe(): Flow<AppConfigurationDataModel> = flow {
        emitAll(
            cache.emitOnEmpty {
                appConfigurationApiToDataMapper.map(appConfigurationService.appConfiguration())
            }.flow
        )
    }
}
