/*
 * Fetches digital-security events, policies and hourly summaries from a remote service and turns
 * each response into data models. Calls that depend on scope take a DataContext and pick the
 * matching service endpoint for each variant, passing an id only for Person and Device. The other
 * calls are fixed to one scope or take an id or MAC address directly. No state is kept between
 * calls and none needs a particular order; each one suspends on a single service request and maps
 * its result.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote

import com.galdenix.wifi.data.torrenix.datasource.remote.service.TorreNixService
import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import gw0.DataContext
import qq0.PersonGroupedSecurityEventsApiToDataMapper
import qq0.RemoteAccessProtectionSecurityPolicyApiToDataMapper
import cloudconfig.CloudConfigurationAccessor
import rq0.PersonGroupedSecurityEvents
import rq0.RemoteAccessProtectionSecurityPolicy
import rq0.SecurityPolicy
import mq0.SecurityEventApiToDataMapper
import wh.SecurityEventFilterTypeToApiMapper
import wh.SecurityEventOwnerDomainToPresentationMapper
import wh.UpdateTorreNixSettingsRequestDataToLocationApiMapper
import yh.HourlySecurityEventsApiToDataMapper
import yh.SecurityPolicyApiToDataMapper
import zh.HourlySecurityEvents
import zh.SecurityEvent

/**
 * Remote source for digital-security data: each call goes through TorreNixService and
 * returns data models built by the injected mappers, never raw API objects.
 */
class TorreNixRemoteDataSource(
    private val torreNixService: TorreNixService,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val hourlySecurityEventsApiToDataMapper: HourlySecurityEventsApiToDataMapper,
    private val remoteAccessProtectionSecurityPolicyApiToDataMapper: RemoteAccessProtectionSecurityPolicyApiToDataMapper,
    private val securityEventApiToDataMapper: SecurityEventApiToDataMapper,
    private val securityPolicyApiToDataMapper: SecurityPolicyApiToDataMapper,
    private val updateTorreNixSettingsRequestDataToApiMapper: SecurityEventOwnerDomainToPresentationMapper,
    private val updateTorreNixSettingsRequestDataToLocationApiMapper: UpdateTorreNixSettingsRequestDataToLocationApiMapper,
    private val securityEventFilterTypeToApiModel: SecurityEventFilterTypeToApiMapper,
    private val personGroupedSecurityEventsApiToDataMapper: PersonGroupedSecurityEventsApiToDataMapper,
) {

    /**
     * Fetches one page of events for the given scope. The pageToken, the filter mapped to its API
     * form and the sort direction go to the service unchanged, and limit is sent as its decimal
     * string, so 25 becomes "25". Each returned API event is mapped one by one in the service's
     * order, so an empty page gives an empty list.
     */
    suspend fun fetchSecurityEvents(
        context: DataContext,
        pageToken: String,
        limit: Int,
        filterType: SecurityEventFilterType,
        ascending: Boolean
    ): List<SecurityEvent> = when (context) {
        is DataContext.Scoped.OwnerLocation -> torreNixService.deviceOwnerLocationSecurityEvents(
            limit.toString(),
            securityEventFilterTypeToApiModel.map(filterType),
            pageToken,
            ascending
        )
        is DataContext.Scoped.Person -> torreNixService.personSecurityEvents(
            context.id,
            limit.toString(),
            securityEventFilterTypeToApiModel.map(filterType),
            pageToken,
            ascending
        )
        is DataContext.Device -> torreNixService.deviceSecurityEvents(
            context.id,
            limit.toString(),
            securityEventFilterTypeToApiModel.map(filterType),
            pageToken,
            ascending
        )
        // Location is matched by equality rather than by type, and like OwnerLocation it sends no
        // id. Because this when is an expression with no else branch, a new DataContext variant
        // will not compile until it gets a branch here and in fetchSecurityPolicy.
        DataContext.Location -> torreNixService.locationSecurityEvents(
            limit.toString(),
            securityEventFilterTypeToApiModel.map(filterType),
            pageToken,
            ascending
        )
    }.map { securityEventApiToDataMapper.map(it) }

    /**
     * Person and Device responses wrap the policy, so those branches read its policy property,
     * while the other two branches pass the service result on as it is. All four then go through
     * the same mapper.
     */
    suspend fun fetchSecurityPolicy(
        context: DataContext
    ): SecurityPolicy = when (context) {
        is DataContext.Scoped.OwnerLocation -> torreNixService.deviceOwnerLocationSecurityPolicy()
        is DataContext.Scoped.Person -> torreNixService.person(context.id).policy
        is DataContext.Device -> torreNixService.deviceSecurityPolicy(context.id).policy
        DataContext.Location -> torreNixService.locationSecurityPolicy()
    }.let { securityPolicyApiToDataMapper.map(it) }

    /**
     * The device is keyed by its MAC address string, which is passed to the service unchanged.
     */
    suspend fun fetchDeviceHourlySecurityEvents(
        macAddress: String
    ): HourlySecurityEvents = hourlySecurityEventsApiToDataMapper.map(
        torreNixService.deviceHourlySecurityEvents(macAddress)
    )

    suspend fun fetchDeviceOwnerLocationHourlySecurityEvents(): HourlySecurityEvents =
        hourlySecurityEventsApiToDataMapper.map(
            torreNixService.deviceOwnerLocationHourlySecurityEvents()
        )

    suspend fun fetchLocationHourlySecurityEvents(): HourlySecurityEvents =
        hourlySecurityEventsApiToDataMapper.map(
            torreNixService.locationHourlySecurityEvents()
        )

    suspend fun fetchLocationRemoteAccessProtectionSecurityPolicy(): RemoteAccessProtectionSecurityPolicy =
        remoteAccessProtectionSecurityPolicyApiToDataMapper.map(
            torreNixService.locationRemoteAccessProtectionSecurityPolicy()
        )

    /**
     * Takes no scope argument. Each group in the response is mapped separately and keeps its
     * order, so an empty response gives an empty list.
     */
    suspend fun fetchPersonGroupedSecurityEvents(): List<PersonGroupedSecurityEvents> =
        torreNixService.personGroupedSecurityEvents().map {
            personGroupedSecurityEventsApiToDataMapper.map(it)
        }

    /**
     * Uses the same hourly mapper as the device and location variants, keyed by personId instead.
     */
    suspend fun fetchPersonHourlySecurityEvents(
        personId: String
    ): HourlySecurityEvents = hourlySecurityEventsApiToDataMapper.map(
        torreNixService.personHourlySecurityEvents(personId)
    )
}
