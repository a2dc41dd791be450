/*
 * Turns a device identity and a filter type into hourly security events for display, and also
 * clears stored events and reports whether the location profile is on. fetchEvents picks one of
 * four remote queries by identity kind. Every path then runs the raw hourly data through the
 * hourly mapper. All paths except the empty-identity one first pass the data through the event
 * filterer with the caller's filter type. The class keeps no state beyond the injected
 * collaborators, so its methods can be called in any order.
 */
package com.galdenix.torrenix.data.repository

import locationprofile.LocationProfileProvider
import app.device.identity.Identity
import app.security.model3.HourlySecurityEventsDomainModel
import app.event.Status
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import torrenix.mapper2.GroupedSecurityEventsDomainMapper
import torrenix.mapper2.HourlyEventsDataToViewMapper
import torrenix.mapper2.HourlyEventsDataTransformer
import torrenix.mapper2.SecurityEventFilterer
import securityrepository.ClearSecurityEventsRepository

class TorreNixDataRepository(
    remoteTorreNixDataSource: TorreNixRemoteDataSource,
    torreNixEventFilterMapper: SecurityEventFilterer,
    hourlySecurityEventsDataToDomainMapper: HourlyEventsDataToViewMapper,
    hourlyEventsToTodayEventsMapper: HourlyEventsDataTransformer,
    personGroupedSecurityEventsDataToDomainMapper: GroupedSecurityEventsDomainMapper,
    locationProfileProvider: LocationProfileProvider,
) : ClearSecurityEventsRepository {

    private val remoteDataSource = remoteTorreNixDataSource
    private val eventFilterMapper = torreNixEventFilterMapper
    private val hourlyEventsMapper = hourlySecurityEventsDataToDomainMapper
    private val locationProfileProvider = locationProfileProvider

    override suspend fun fetchEvents(
        deviceIdentity: Identity,
        filterType: SecurityEventFilterType,
    ): HourlySecurityEventsDomainModel {
        // The when is an expression with no else, so each identity kind needs its own branch. An
        // empty identity ignores filterType and returns the whole location's events unfiltered,
        // while an unspecified person is routed to the device owner's location events.
        return when (deviceIdentity) {
            Identity.Empty -> locationEvents()
            is Identity.PersonIdentity.Unspecified -> filterDeviceOwnerLocationEvents(filterType)
            is Identity.Device -> filterDeviceEvents(deviceIdentity.macAddress, filterType)
            is Identity.PersonIdentity.Person -> filterPersonEvents(deviceIdentity.personId, filterType)
        }
    }

    override suspend fun clearSecurityData() {
        // This calls the remote service directly, and any failure it throws reaches the caller.
        remoteDataSource.service.clearEvents()
    }

    override fun isLocationProfileEnabled(): Boolean {
        // Only two statuses exist here: Active maps to true and Inactive to false.
        return when (locationProfileProvider.getLocationProfileStatus()) {
            Status.Active -> true
            Status.Inactive -> false
        }
    }

    suspend fun filterDeviceEvents(macAddress: String, filterType: SecurityEventFilterType): HourlySecurityEventsDomainModel =
        remoteDataSource.getDeviceHourlySecurityEvents(macAddress).run {
            // Filtering runs on the raw remote data before mapping, so the mapper only sees events
            // matching filterType. The owner and person queries repeat the same fetch, filter, map
            // chain.
            eventFilterMapper.filterEvents(this, filterType).run {
                hourlyEventsMapper.map(this)
            }
        }

    suspend fun locationEvents(): HourlySecurityEventsDomainModel =
        remoteDataSource.getLocationHourlySecurityEvents().run {
            hourlyEventsMapper.map(this)
        }

    suspend fun filterDeviceOwnerLocationEvents(filterType: SecurityEventFilterType): HourlySecurityEventsDomainModel =
        remoteDataSource.getDeviceOwnerLocationHourlySecurityEvents().run {
            eventFilterMapper.filterEvents(this, filterType).run {
                hourlyEventsMapper.map(this)
            }
        }

    suspend fun filterPersonEvents(
        personId: String,
        filterType: SecurityEventFilterType
    ): HourlySecurityEventsDomainModel =
        remoteDataSource.getPersonHourlySecurityEvents(personId).run {
            eventFilterMapper.filterEvents(this, filterType).run {
                hourlyEventsMapper.map(this)
            }
        }
}
