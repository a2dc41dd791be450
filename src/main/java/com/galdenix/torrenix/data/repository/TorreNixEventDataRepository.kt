/*
 * Builds the security event details for a request and returns them once. The domain request is
 * mapped to a data request, whose time period chooses between hourly and daily event details. The
 * events, the current devices and the website categories are then combined, and one of two mappers
 * turns them into domain models. Only the first combined value is returned.
 */
package com.galdenix.torrenix.data.repository

import com.galdenix.torrenix.data.datasource.remote.service.TorreNixService
import com.galdenix.torrenix.data.remote.SecurityEventDataSource
import devicesource.DeviceSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import app.events3.TorreNixEventTimePeriodData
import app.dorreren.BelleTraRequestDomainModel
import app.dorreren.SecurityEventDomainModel
import app.visibility.PlaybackState
import torrenix.mapper2.TorreNixRemoteAccessMapper
import torrenix.mapping2.BelleTraToDataMapper
import torrenix.mapping2.SecurityEventMapper
import torrenix.mapping2.WebsiteEventMapper
import repository.DigitalSecurityEventRepository
import websitecategory.WebsiteCategoryLocalDataSource

internal class TorreNixEventDataRepository(
    private val securityEventDataSource: SecurityEventDataSource,
    private val torreNixService: TorreNixService,
    private val remoteAccessProtectionSecurityPolicyApiToDataMapper: TorreNixRemoteAccessMapper,
    private val deviceSource: DeviceSource,
    private val websiteCategoryLocalDataSource: WebsiteCategoryLocalDataSource,
    private val torreNixEventDetailRequestToDataMapper: BelleTraToDataMapper,
    private val eventToTopLeveDomainToDomainMapper: WebsiteEventMapper,
    private val eventToRemoteConnectionDomainMapper: SecurityEventMapper
) : DigitalSecurityEventRepository {

    override suspend fun getDetails(
        belleTraRequestDomainModel: BelleTraRequestDomainModel
    ): Collection<SecurityEventDomainModel> {
        // Only the first value of this flow is used, because `first()` ends the combine after one
        // emission, so later device changes are not seen. If the flow completes without emitting,
        // `first()` throws NoSuchElementException.
        val devicesFlow = deviceSource.get()
        val request =
            torreNixEventDetailRequestToDataMapper.map(belleTraRequestDomainModel)
        // The last 24 hours (Local) read hourly events; the 7-day and 30-day periods read daily
        // events.
        val torreNixSource = when (request.timePeriod) {
            is TorreNixEventTimePeriodData.SecurityEventSourceLocal -> securityEventDataSource.hourlyEventDetails(
                request
            )
            else -> securityEventDataSource.dailyEventDetails(
                request
            )
        }
        // The events and categories are read once, before combining, and are wrapped in `flowOf`
        // so they join the combine as single-value flows.
        val websiteCategories = websiteCategoryLocalDataSource.getWebsiteCategories()
        // `combine` waits for each input to emit at least once. The two `flowOf` inputs emit a
        // single value, so each combined value follows a device emission.
        return combine(
            devicesFlow,
            flowOf(torreNixSource),
            flowOf(websiteCategories)
        ) { devices, events, categories ->
            // A request for remote connections only is mapped against the remote access protection policy
            if (belleTraRequestDomainModel.eventTypes.size == 1 && belleTraRequestDomainModel.eventTypes.contains(
                    PlaybackState.Error.INSTANCE
                )
            ) {
                // The policy is fetched only on this branch. `checkNotNull` throws
                // IllegalStateException if the service returns null.
                eventToRemoteConnectionDomainMapper.map(
                    SecurityEventMapper.MapperInput(
                        events = events,
                        devices = devices,
                        remoteConnections = remoteAccessProtectionSecurityPolicyApiToDataMapper.map(
                            checkNotNull(torreNixService.locationRemoteAccessProtectionSecurityPolicy())
                        )
                    )
                )
            } else {
                // Chosen when `eventTypes` is anything other than exactly
                // `{PlaybackState.Error.INSTANCE}`. For example, an empty set, or that type
                // together with a second one, both land here.
                eventToTopLeveDomainToDomainMapper.map(
                    WebsiteEventMapper.MapperInput(
                        events = events,
                        devices = devices,
                        websiteCategories = categories.asList()
                    )
                )
            }
        }.first()
    }
}
