package com.galdenix.torrenix.data.datasource.remote

import com.galdenix.torrenix.data.datasource.remote.service.TorreNixService
import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import torrenix.mapper2.TorreNixRemoteAccessMapper
import torrenix.mapper2.GroupedSecurityEventsMapper
import torrenix.mapper2.HourlyEventsApiToDataMapper
import security.datamodel.HourlySecurityEventsDataModel
import security.datamodel.UpdateTorreNixSettingsRequestDataModel
import app.device.identity.Identity
import torrenix.mapper.SecurityEventApiToDataMapper
import torrenix.mapper.SecurityEventFilterTypeToContentMapper
import torrenix.mapper.SecuritySettingsUpdateMapper
import torrenix.mapper.UpdateSecuritySettingsContentMapper
import policy.DeviceProfileData
import torrenix.mapping.SecuritySettingsMapper
import app.security.model2.PersonGroupedSecurityEvents
import app.security.model2.RemoteAccessProtectionPolicyDataModel
import app.security.model2.SecurityEvent

/**
 * Maps between the service's API models and data models for security policies, events and
 * settings, choosing the endpoint by Identity.
 */
class TorreNixRemoteDataSource(
    private val torreNixService: TorreNixService,
    private val hourlySecurityEventsApiToDataMapper: HourlyEventsApiToDataMapper,
    private val remoteAccessProtectionSecurityPolicyApiToDataMapper: TorreNixRemoteAccessMapper,
    private val securityEventApiToDataMapper: SecurityEventApiToDataMapper,
    private val securityPolicyApiToDataMapper: SecuritySettingsMapper,
    private val updateTorreNixSettingsRequestDataToApiMapper: UpdateSecuritySettingsContentMapper,
    private val updateTorreNixSettingsRequestDataToLocationApiMapper: SecuritySettingsUpdateMapper,
    private val securityEventFilterTypeToApiModel: SecurityEventFilterTypeToContentMapper,
    private val personGroupedSecurityEventsApiToDataMapper: GroupedSecurityEventsMapper,
) {

    suspend fun securityPolicy(identity: Identity): DeviceProfileData {
        // Each Identity case reads from its own endpoint, but all results go through the same
        // mapper, so the endpoints must return one shared policy shape.
        val securityPolicy = when (identity) {
            is Identity.Device -> torreNixService.getDeviceSecurityPolicy(
                macAddress = identity.macAddress
            ).securityPolicy

            // Empty identity stands for the whole location, not "no identity"; it reads the
            // location policy rather than failing.
            Identity.Empty -> torreNixService.fetchLocationSecurityPolicy()

            is Identity.PersonIdentity.Person -> try {
                torreNixService.getPerson(personId = identity.personId).securityPolicy
            } catch (exception: ErrorResponseApiException) {
                // A 404 for a person lookup becomes PersonNotFoundDataException so callers can
                // tell a missing person apart from other API failures; every other error code is
                // rethrown unchanged.
                if (exception.code == 404) {
                    throw PersonNotFoundDataException(exception)
                } else {
                    throw exception
                }
            }

            is Identity.PersonIdentity.Unspecified -> torreNixService.getDeviceOwnerLocationSecurityPolicy()
        }
        // The person branch throws instead of returning, so this mapping only runs when a policy
        // was fetched.
        return securityPolicyApiToDataMapper.map(securityPolicy)
    }

    suspend fun locationRemoteAccessProtectionSecurityPolicy(): RemoteAccessProtectionPolicyDataModel {
        // Remote access protection is read only at location level; no per-device or per-person
        // variant is offered here.
        return remoteAccessProtectionSecurityPolicyApiToDataMapper.map(torreNixService.fetchRemoteConnections())
    }

    suspend fun deviceHourlySecurityEvents(
        macAddress: String
    ): HourlySecurityEventsDataModel {
        return hourlySecurityEventsApiToDataMapper.map(
            torreNixService.getDeviceHourlySecurityEvents(
                macAddress = macAddress
            )
        )
    }

    suspend fun personHourlySecurityEvents(
        personId: String,
    ): HourlySecurityEventsDataModel {
        return hourlySecurityEventsApiToDataMapper.map(
            torreNixService.getPersonHourlySecurityEvents(
                personId = personId
            )
        )
    }

    /**
     * Hourly counts for the device owner's location use a different endpoint from
     * locationHourlySecurityEvents, though both map to the same model.
     */
    suspend fun deviceOwnerLocationHourlySecurityEvents(): HourlySecurityEventsDataModel {
        return hourlySecurityEventsApiToDataMapper.map(torreNixService.getHourlyBlockedCounts())
    }

    suspend fun locationHourlySecurityEvents(): HourlySecurityEventsDataModel {
        return hourlySecurityEventsApiToDataMapper.map(torreNixService.getLocationHourlySecurityEvents())
    }

    /**
     * An empty response gives an empty list; each group is mapped one by one and order is kept.
     */
    suspend fun personGroupedSecurityEvents(): List<PersonGroupedSecurityEvents> {
        return torreNixService.getPersonGroupedSecurityEvents()
            .map(personGroupedSecurityEventsApiToDataMapper::map)
    }

    suspend fun updateSecuritySettings(
        request: UpdateTorreNixSettingsRequestDataModel
    ) {
        // Device and person updates go through the per-entity content mapper, while Empty and
        // Unspecified go through the location mapper; swapping them would send a request body
        // shaped for the wrong endpoint.
        when (val identity = request.dataContext) {
            is Identity.Device -> torreNixService.updateDeviceSettings(
                deviceId = identity.macAddress,
                request = updateTorreNixSettingsRequestDataToApiMapper.map(request)
            )

            Identity.Empty -> torreNixService.updateLocationSettings(
                request = updateTorreNixSettingsRequestDataToLocationApiMapper.map(request)
            )

            is Identity.PersonIdentity.Person -> torreNixService.updatePersonSecurityPolicy(
                personId = identity.personId,
                request = updateTorreNixSettingsRequestDataToApiMapper.map(request)
            )

            is Identity.PersonIdentity.Unspecified -> torreNixService.updateDeviceOwnerLocationSettings(
                request = updateTorreNixSettingsRequestDataToLocationApiMapper.map(request)
            )
        }
    }

    suspend fun securityEvents(
        identity: Identity,
        cursor: String?,
        limit: Int,
        filterType: SecurityEventFilterType,
        isDescending: Boolean,
    ): List<SecurityEvent> {
        // The limit is sent as a string, and the cursor is passed through as given, so null asks
        // for the first page. Mapping to SecurityEvent happens once, after the when, for every
        // identity.
        return when (identity) {
            Identity.Empty -> torreNixService.fetchSecurityEvents(
                limit = limit.toString(),
                contentFilter = securityEventFilterTypeToApiModel.map(filterType),
                cursor = cursor,
                isDescending = isDescending
            )

            is Identity.Device -> torreNixService.getDeviceSecurityEvents(
                macAddress = identity.macAddress,
                limit = limit.toString(),
                contentFilter = securityEventFilterTypeToApiModel.map(filterType),
                cursor = cursor,
                isDescending = isDescending
            )

            is Identity.PersonIdentity.Person -> torreNixService.fetchPersonSecurityEvents(
                personId = identity.personId,
                limit = limit.toString(),
                contentFilter = securityEventFilterTypeToApiModel.map(filterType),
                cursor = cursor,
                isDescending = isDescending
            )

            is Identity.PersonIdentity.Unspecified -> torreNixService.getSecurityEvents(
                limit = limit.toString(),
                contentFilter = securityEventFilterTypeToApiModel.map(filterType),
                cursor = cursor,
                isDescending = isDescending
            )
        }.map(securityEventApiToDataMapper::map)
    }
}
