/*
 * Reads security policies, hourly event summaries, person-grouped events and paged security event
 * lists from a remote service, and sends settings updates back to it. Each response is turned into
 * a data model by one of the constructor's injected mappers. Most methods pick a service call from
 * the `Identity` variant: `Device` by MAC address, `Person` by id, `Unspecified` through the
 * device-owner location endpoints, and `Empty` through the location endpoints. The methods are
 * independent suspend calls that share only the injected service and mappers. Service errors
 * propagate to the caller; the one exception is a 404 on a person lookup, which is translated.
 */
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
import torrenix.model.DeviceProfileData
import torrenix.mapping.SecuritySettingsMapper
import app.security.model2.PersonGroupedSecurityEventsDataModel as PersonGroupedSecurityEvents
import app.security.model2.RemoteAccessProtectionSecurityPolicyDataModel as RemoteAccessProtectionPolicyDataModel
import app.security.model2.SecurityEvent

/**
 * Holds no mutable state, so its methods can be called in any order and concurrently as far as the
 * injected service and mappers allow.
 */
internal class TorreNixRemoteDataSource(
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

    /**
     * The `when` covers all four `Identity` variants, so every identity yields exactly one raw
     * policy, and the policy mapper then converts it.
     */
    suspend fun securityPolicy(identity: Identity): DeviceProfileData {
        val securityPolicy = when (identity) {
            is Identity.Device -> torreNixService.getDeviceSecurityPolicy(
                macAddress = identity.macAddress
            ).securityPolicy

            // Unlike the device branch, the location call's result is used as the policy directly
            // rather than read from a wrapper field.
            Identity.Empty -> torreNixService.locationSecurityPolicy()

            is Identity.PersonIdentity.Person -> try {
                // For a person, the policy is taken from the `deviceProfile` field of the person
                // response.
                torreNixService.person(personId = identity.personId).deviceProfile
            } catch (exception: ErrorResponseApiException) {
                // A 404 becomes `PersonNotFoundDataException`, which wraps the original so its
                // details are kept. Callers can then tell a missing person apart from other API
                // failures, while every other code is rethrown unchanged.
                if (exception.code == 404) {
                    throw PersonNotFoundDataException(exception)
                } else {
                    throw exception
                }
            }

            is Identity.PersonIdentity.Unspecified -> torreNixService.getDeviceOwnerLocationSecurityPolicy()
        }
        return securityPolicyApiToDataMapper.map(securityPolicy)
    }

    suspend fun locationRemoteAccessProtectionSecurityPolicy(): RemoteAccessProtectionPolicyDataModel {
        // `checkNotNull` throws `IllegalStateException` when the service returns null, so a caller
        // never receives a null policy and the mapper never sees one.
        return remoteAccessProtectionSecurityPolicyApiToDataMapper.map(checkNotNull(torreNixService.locationRemoteAccessProtectionSecurityPolicy()))
    }

    suspend fun deviceHourlySecurityEvents(
        macAddress: String
    ): HourlySecurityEventsDataModel {
        // The device, person, device-owner-location and location hourly methods all share this one
        // mapper, so they produce the same model shape from different endpoints.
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
            torreNixService.personHourlySecurityEvents(
                personId = personId
            )
        )
    }

    suspend fun deviceOwnerLocationHourlySecurityEvents(): HourlySecurityEventsDataModel {
        return hourlySecurityEventsApiToDataMapper.map(torreNixService.deviceOwnerLocationHourlySecurityEvents())
    }

    suspend fun locationHourlySecurityEvents(): HourlySecurityEventsDataModel {
        return hourlySecurityEventsApiToDataMapper.map(torreNixService.getLocationHourlySecurityEvents())
    }

    /**
     * Each grouped entry is mapped one to one, keeping the service's order. An empty response
     * gives an empty list.
     */
    suspend fun personGroupedSecurityEvents(): List<PersonGroupedSecurityEvents> {
        return torreNixService.personGroupedSecurityEvents()
            .map(personGroupedSecurityEventsApiToDataMapper::map)
    }

    suspend fun updateSecuritySettings(
        request: UpdateTorreNixSettingsRequestDataModel
    ) {
        // The request's own `dataContext` selects the endpoint. `Device` and `Person` bodies are
        // built by one mapper, while `Empty` and `Unspecified` bodies are built by the location
        // mapper. Any value the service call returns is discarded.
        when (val identity = request.dataContext) {
            is Identity.Device -> torreNixService.updateDeviceSettings(
                deviceMacAddress = identity.macAddress,
                body = updateTorreNixSettingsRequestDataToApiMapper.map(request)
            )

            Identity.Empty -> torreNixService.updateLocationSettings(
                body = updateTorreNixSettingsRequestDataToLocationApiMapper.map(request)
            )

            is Identity.PersonIdentity.Person -> torreNixService.updatePersonSettings(
                personId = identity.personId,
                updateTorreNixSettingsRequestApiModel = updateTorreNixSettingsRequestDataToApiMapper.map(request)
            )

            is Identity.PersonIdentity.Unspecified -> torreNixService.updateDeviceOwnerLocationSettings(
                body = updateTorreNixSettingsRequestDataToLocationApiMapper.map(request)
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
        // The arguments are normalised the same way for every branch. `limit` is sent as text, so
        // 20 becomes "20". A null cursor becomes an empty string. `filterType` goes through the
        // same mapper each time, even though the service parameter names differ between branches.
        return when (identity) {
            // Only the location call's result is passed through `orEmpty()`. A null response
            // therefore becomes an empty list before the shared mapping below.
            Identity.Empty -> torreNixService.locationSecurityEvents(
                limit = limit.toString(),
                category = securityEventFilterTypeToApiModel.mapToData(filterType),
                startTime = cursor.orEmpty(),
                isAscendingOrder = isDescending
            ).orEmpty()

            is Identity.Device -> torreNixService.getDeviceSecurityEvents(
                macAddress = identity.macAddress,
                limit = limit.toString(),
                includes = securityEventFilterTypeToApiModel.mapToData(filterType),
                startTime = cursor.orEmpty(),
                isAscending = isDescending
            )

            is Identity.PersonIdentity.Person -> torreNixService.fetchPersonSecurityEvents(
                personId = identity.personId,
                perPage = limit.toString(),
                sort = securityEventFilterTypeToApiModel.mapToData(filterType),
                filter = cursor.orEmpty(),
                ascending = isDescending
            )

            is Identity.PersonIdentity.Unspecified -> torreNixService.deviceOwnerLocationSecurityEvents(
                count = limit.toString(),
                category = securityEventFilterTypeToApiModel.mapToData(filterType),
                timeReference = cursor.orEmpty(),
                timeReferenceAsPastHour = isDescending
            )
        }.map(securityEventApiToDataMapper::map)
    }
}
