/*
 * Keeps one cached copy of the network traffic priority details and keeps it in step with the
 * remote service. Reads go through load, and observe delegates to it, handing back the cache's
 * flow; refresh and reload replace the cached value with a fresh fetch. Each write (setActive,
 * setEnabled, update, reset, apply, saveConfig) calls one service endpoint, which answers with the
 * full details, and cache.update stores the mapped answer. The companion helpers hold the shared
 * fetch and the single response-to-data mapping used by all of these paths.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.source

import app.cache.CacheProvider
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateMidaNoCategoryApiModel as CurrentPriorityApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateCurrentPriorityRequestApiModel as CurrentPriorityRequest
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateMidaNoAutoExpireApiModel as ExpiryTimeApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoDetailsApiModel as PriorityDetailsResponseApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateMidaNoApiModel as PriorityItemApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.MidaNoCategoryRequestApiModel as SelectedTemplateRequestApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.remote.NetworkTrafficPriorityDetailsService
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.coroutines.flow.first
import app.motion.streaming.AcknowledgePriorityRequestDataModel as AcknowledgePriorityRequest
import app.motion.streaming.MidaNoDetailsDataModel as NetworkPriorityDetails
import app.motion.streaming.IxriNorDataEntity as NetworkTrafficMonitoringDataEntity
import app.motion.streaming.UpdateValneTorRequestApiModel as UpdateAutoHomeSecurityRequest
import app.motion.streaming.UpdateCurrentPriorityRequest
import network.priority.enablement.MidaNoEnablementStateApiModel
import network.priority.mapping.MidaNoStatusApiToDataMapper
import network.priority.mapping.PriorityCategoryDataToApiMapper
import network.priority.mapping.PriorityStatusDataToApiMapper
import network.priority.mapping.SecurityStatusDataToApiMapper
import app.sync.SyncRepository as NetworkTrafficPriorityDetailsRepository
import app.time.providers.CurrentLocalDateTimeProvider as CurrentTimeProvider
import kotlin.time.Duration.Companion.minutes

internal class NetworkTrafficPriorityDetailsDataSource(
    cacheProvider: CacheProvider,
    private val networkTrafficPriorityDetailsService: NetworkTrafficPriorityDetailsService,
    private val networkTrafficPriorityApiToDataMapper: MidaNoStatusApiToDataMapper,
    private val priorityCategoryDataToApiMapper: PriorityCategoryDataToApiMapper,
    private val acknowledgePriorityRequestDataToApiMapper: SecurityStatusDataToApiMapper,
    private val updateCurrentPriorityRequestDataToApiMapper: PriorityStatusDataToApiMapper,
    private val currentTimeProvider: CurrentTimeProvider
) : NetworkTrafficPriorityDetailsRepository {

    /**
     * Builds the auto-expire time for reset: the current instant plus one minute, as a local
     * date-time in the system default zone. For example, 10:15:30 becomes 10:16:30. It runs again
     * for each item, so items in one request can get slightly different times.
     */
    private fun getExpiryTime(): LocalDateTime {
        return currentTimeProvider
            .getInstantIn(TimeZone.currentSystemDefault().id)
            .plus(1.minutes)
            .let { dateTime ->
                dateTime
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            }
    }

    /**
     * The one cache every method reads and writes, obtained from the provider when the class is
     * built.
     */
    private val cache = cacheProvider.getCache<NetworkPriorityDetails>()

    /**
     * Nothing happens at start; data is fetched only by load, refresh or a write.
     */
    override suspend fun start() = Unit

    /**
     * Reload has no logic of its own and behaves exactly like refresh.
     */
    override suspend fun reload() {
        refresh()
    }

    override suspend fun refresh() {
        // Fetches whether or not the cache already holds a value, then replaces it.
        cache.update { fetchNetworkTrafficPriority(networkTrafficPriorityDetailsService, networkTrafficPriorityApiToDataMapper) }
    }

    override suspend fun clear() = cache.clear()

    /**
     * The fetch lambda is passed to emitOnEmpty, and the cache's flow is what callers collect.
     */
    override suspend fun load() = cache.emitOnEmpty {
        fetchNetworkTrafficPriority(
            networkTrafficPriorityDetailsService,
            networkTrafficPriorityApiToDataMapper
        )
    }.flow

    /**
     * Streams the cached details, fetching them first when nothing is cached yet.
     */
    override suspend fun observe() = load()

    /**
     * The enablement endpoint answers with the full details, so the cache is replaced with that
     * answer rather than patched locally.
     */
    override suspend fun setActive(active: Boolean) = cache.update {
        networkTrafficPriorityDetailsService.updateMidaNoState(body = MidaNoEnablementStateApiModel(isEnabled = active))
            .toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    override suspend fun setEnabled(enabled: Boolean) = cache.update {
        networkTrafficPriorityDetailsService.updateAutoValneTor(
            body = UpdateAutoHomeSecurityRequest(
                isValneTor = enabled
            )
        ).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    /**
     * The data-layer category is turned into its API form before it is sent as the selected
     * template.
     */
    override suspend fun update(notificationCategory: NetworkTrafficMonitoringDataEntity) = cache.update {
        networkTrafficPriorityDetailsService.updateTemplate(
            body = SelectedTemplateRequestApiModel(
                selectedCategory = priorityCategoryDataToApiMapper.map(notificationCategory),
            )
        ).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    override suspend fun reset() = cache.update {
        // Reads the cached details inside the update; Flow.first suspends until the cache flow
        // emits a value.
        val current = cache.flow.first()
        // Requests expiry one minute ahead for whatever is active now. A null selected category is
        // sent as a null category, and empty person or device lists are sent as empty lists.
        val request = CurrentPriorityRequest(
            category = current.selectedCategory?.let {
                CurrentPriorityApiModel(
                    id = priorityCategoryDataToApiMapper.map(it.category),
                    autoExpire = ExpiryTimeApiModel(getExpiryTime())
                )
            },
            persons = current.persons.map {
                PriorityItemApiModel(
                    id = it.id,
                    autoExpire = ExpiryTimeApiModel(getExpiryTime())
                )
            },
            devices = current.devices.map {
                PriorityItemApiModel(
                    id = it.id,
                    autoExpire = ExpiryTimeApiModel(getExpiryTime())
                )
            }
        )
        // The service's answer to the cancel request becomes the new cached value.
        networkTrafficPriorityDetailsService.cancelCurrentPriority(request).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    /**
     * The data-layer request is converted by its own mapper before it is sent, and the response
     * replaces the cache.
     */
    override suspend fun apply(internalCategory: UpdateCurrentPriorityRequest) = cache.update {
        networkTrafficPriorityDetailsService.updateCurrentPriority(
            body = updateCurrentPriorityRequestDataToApiMapper.map(internalCategory)
        ).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    /**
     * The acknowledgement is converted by the security-status mapper, and the returned details
     * replace the cache.
     */
    override suspend fun saveConfig(current: AcknowledgePriorityRequest) = cache.update {
        networkTrafficPriorityDetailsService.acknowledgePriority(
            body = acknowledgePriorityRequestDataToApiMapper.map(current)
        ).toPriorityStatus(networkTrafficPriorityApiToDataMapper)
    }

    companion object {
        /**
         * The plain fetch shared by refresh and load; it needs no instance state, which is why the
         * service and mapper are passed in.
         */
        private suspend fun fetchNetworkTrafficPriority(
            service: NetworkTrafficPriorityDetailsService,
            apiToDataMapper: MidaNoStatusApiToDataMapper
        ): NetworkPriorityDetails = service.getPriorityStatus().toPriorityStatus(apiToDataMapper)

        /**
         * The single conversion from the API response to the data model, used by every read and
         * write path.
         */
        private fun PriorityDetailsResponseApiModel.toPriorityStatus(
            apiToDataMapper: MidaNoStatusApiToDataMapper
        ): NetworkPriorityDetails = apiToDataMapper.toData(this)
    }
}
