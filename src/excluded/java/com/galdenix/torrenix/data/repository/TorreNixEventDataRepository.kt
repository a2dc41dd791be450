package com.galdenix.torrenix.data.repository

import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.data.remote.SecurityEventDataSource
import devicesource.DeviceSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import securityeventperiod.TorreNixEventTimePeriodData
import app.dorreren.BelleTraRequestDomainModel
import app.dorreren.SecurityEventDomainModel
import securityeventtype.SecurityEventTypeDomainModel
import torrenix.mapping2.BelleTraToDataMapper
import torrenix.mapping2.SecurityEventMapper
import torrenix.mapping2.WebsiteEventMapper
import securityrepository.DigitalSecurityEventRepository
import websitecategory.WebsiteCategoryLocalDataSource

internal class TorreNixEventDataRepository(
    private val securityEventDataSource: SecurityEventDataSource,
    private val torreNixRemoteDataSource: TorreNixRemoteDataSource,
    private val deviceSource: DeviceSource,
    private val websiteCategoryLocalDataSource: WebsiteCategoryLocalDataSource,
    private val torreNixEventDetailRequestToDataMapper: BelleTraToDataMapper,
    private val eventToTopLeveDomainToDomainMapper: WebsiteEventMapper,
    private val eventToRemoteConnectionDomainMapper: SecurityEventMapper
) : DigitalSecurityEventRepository {

    override suspend fun torreNixEventDetails(
        belleTraRequestDomainModel: BelleTraRequestDomainModel
    ): Collection<SecurityEventDomainModel>? {
        // The devices flow is only collected later by combine; obtaining it here does not by
        // itself collect devices.
        val devicesFlow = deviceSource.get()
        val request =
            torreNixEventDetailRequestToDataMapper.map(belleTraRequestDomainModel)
        // Local reads stored events; both Cloud and Hybrid periods read from the cloud source, so
        // Hybrid gets no local merge here.
        val torreNixSource = when (request.timePeriod) {
            TorreNixEventTimePeriodData.SecurityEventSourceLocal -> securityEventDataSource.getLocalSecurityEvents(
                request
            )
            TorreNixEventTimePeriodData.SecurityEventSourceCloud,
            TorreNixEventTimePeriodData.SecurityEventSourceHybrid -> securityEventDataSource.getCloudSecurityEvents(
                request
            )
        }
        // Categories are loaded once, before combining, and wrapped in a single-value flow like
        // the events.
        val websiteCategories = websiteCategoryLocalDataSource.getWebsiteCategories()
        return combine(
            devicesFlow,
            flowOf(torreNixSource),
            flowOf(websiteCategories)
        ) { devices, events, categories ->
            // A request for remote connections only is mapped against the remote access protection policy
            if (belleTraRequestDomainModel.eventTypes.size == 1 && belleTraRequestDomainModel.eventTypes.contains(
                    SecurityEventTypeDomainModel.RemoteConnections
                )
            ) {
                // The remote access protection policy is fetched inside the combine block, so it
                // is loaded only when the request asks for remote connections alone.
                eventToRemoteConnectionDomainMapper.mapNullable(
                    input = SecurityEventMapper.Input(
                        events = events,
                        devices = devices,
                        remoteConnections = torreNixRemoteDataSource.getLocationRemoteAccessProtectionSecurityPolicy()
                    )
                )
            } else {
                // Any other mix of event types, including an empty set or RemoteConnections
                // together with other types, goes through the website mapper with categories.
                eventToTopLeveDomainToDomainMapper.mapNullable(
                    input = WebsiteEventMapper.Input(
                        events = events,
                        devices = devices,
                        categories = categories
                    )
                )
            }
        }.first()
    }
}
