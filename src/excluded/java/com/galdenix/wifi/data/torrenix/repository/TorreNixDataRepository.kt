/*
 * Fetches TorreNix security events from the remote data source and turns them into domain results,
 * choosing the fetch by the kind of DataContext. Each hourly fetch takes the same path: raw data,
 * then the event filter mapper for the requested filter type, then conversion to a
 * SecurityEventsResult. Person-grouped events skip the filter and are mapped item by item. The
 * feature-flag check and refresh pass straight to the data source, and the class keeps no state of
 * its own.
 */
package com.galdenix.wifi.data.torrenix.repository

import com.galdenix.wifi.data.torrenix.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import gw0.DataContext
import hw0.PersonGroupedSecurityEvents
import iw0.SecurityEventsResult
import nw0.DeleteSecurityEventsRepository
import op0.FeatureFlag
import qq0.PersonGroupedSecurityEventsDataToDomainMapper
import yh.TorreNixEventFilterMapper
import yh.HourlyEventsToTodayEventsMapper
import yh.HourlySecurityEventsDataToDomainMapper

class TorreNixDataRepository(
    private val remoteTorreNixDataSource: TorreNixRemoteDataSource,
    private val torreNixEventFilterMapper: TorreNixEventFilterMapper,
    private val hourlySecurityEventsDataToDomainMapper: HourlySecurityEventsDataToDomainMapper,
    @Suppress("UNUSED_PARAMETER") hourlyEventsToTodayEventsMapper: HourlyEventsToTodayEventsMapper,
    private val personGroupedSecurityEventsDataToDomainMapper: PersonGroupedSecurityEventsDataToDomainMapper
): DeleteSecurityEventsRepository {

    /**
     * Each fetched item is mapped on its own, so order and length are kept, and an empty fetch
     * gives an empty list.
     */
    override suspend fun getPersonGroupedSecurityEvents(): List<PersonGroupedSecurityEvents> {
        return remoteTorreNixDataSource.fetchPersonGroupedSecurityEvents().map {
            personGroupedSecurityEventsDataToDomainMapper.map(it)
        }
    }

    override suspend fun getSecurityEvents(
        dataContext: DataContext,
        filterType: SecurityEventFilterType
    ): SecurityEventsResult {
        // As an expression, this when must cover every DataContext case, so a new case will not
        // compile until a branch is added here.
        return when (dataContext) {
            is DataContext.PersonScope.DeviceOwnerLocation -> filterDeviceOwnerLocationEvents(filterType)
            is DataContext.PersonScope.Person -> filterPersonEvents(dataContext.personId, filterType)
            is DataContext.Device -> filterDeviceEvents(dataContext.deviceId, filterType)
            // Location is matched by value rather than by type check, so it carries no id to pass
            // on.
            DataContext.Location -> filterLocationEvents(filterType)
        }
    }

    override fun isTorreNixEnabled(): Boolean {
        // The enabled state comes from the TorreNix feature flag, not from event data.
        return remoteTorreNixDataSource.cloudConfigurationAccessor.isEnabled(FeatureFlag.TorreNix)
    }

    /**
     * Returns nothing; it only triggers the service's refresh.
     */
    override suspend fun refreshSecurityEvents() {
        remoteTorreNixDataSource.torreNixService.refreshSecurityEvents()
    }

    suspend fun filterDeviceEvents(
        deviceId: String,
        filterType: SecurityEventFilterType
    ): SecurityEventsResult {
        val data = remoteTorreNixDataSource.fetchDeviceHourlySecurityEvents(deviceId)
        // Filtering runs on the raw hourly data before domain mapping, so filterType decides which
        // events the result can hold.
        val filteredData = torreNixEventFilterMapper.map(data, filterType)
        return hourlySecurityEventsDataToDomainMapper.map(filteredData)
    }

    suspend fun filterDeviceOwnerLocationEvents(
        filterType: SecurityEventFilterType
    ): SecurityEventsResult {
        // Same fetch, filter and map steps as filterDeviceEvents, but for the device owner's
        // location, with no id.
        val data = remoteTorreNixDataSource.fetchDeviceOwnerLocationHourlySecurityEvents()
        val filteredData = torreNixEventFilterMapper.map(data, filterType)
        return hourlySecurityEventsDataToDomainMapper.map(
            filteredData
        )
    }

    suspend fun filterLocationEvents(
        filterType: SecurityEventFilterType
    ): SecurityEventsResult {
        val data = remoteTorreNixDataSource.fetchLocationHourlySecurityEvents()
        val filteredData = torreNixEventFilterMapper.map(data, filterType)
        return hourlySecurityEventsDataToDomainMapper.map(
            filteredData
        )
    }

    suspend fun filterPersonEvents(
        personId: String,
        filterType: SecurityEventFilterType
    ): SecurityEventsResult {
        // personId goes only to the fetch; both mappers see just the returned data.
        val data = remoteTorreNixDataSource.fetchPersonHourlySecurityEvents(personId)
        val filteredData = torreNixEventFilterMapper.map(data, filterType)
        return hourlySecurityEventsDataToDomainMapper.map(
            filteredData
        )
    }

}
