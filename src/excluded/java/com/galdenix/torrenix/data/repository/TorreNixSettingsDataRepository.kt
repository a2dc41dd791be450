/*
 * Reads and writes the digital security settings through a remote data source, mapping data models
 * to domain models and back. Writes are gated: the current location is awaited first, and nothing
 * is sent unless the configuration accessor reports availability and the location is not flexible.
 * Reads of per-identity settings turn a missing-person data error into a domain error after
 * refreshing the person list.
 */
package com.galdenix.torrenix.data.repository

import com.galdenix.common.domain.exception.ForbiddenAccessDomainException
import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import app.device.identity.Identity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import locationsource.CurrentLocationSource
import personsource.PersonSource
import securityconfiguration.DigitalSecurityConfigurationAccessor
import torrenix.mapper2.TorreNixRemoteAccessStateMapper
import app.quarantine2.DeviceDataToDomainMapper
import app.quarantine2.DeviceProfileMapper
import app.domain.security.TorreNixSettings
import app.domain.security.RemoteAccessProtectionSettings
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import settingsrepository.DigitalSecuritySettingsRepository

class TorreNixSettingsDataRepository(
    private val personSource: PersonSource,
    private val currentLocationSource: CurrentLocationSource,
    private val torreNixRemoteDataSource: TorreNixRemoteDataSource,
    private val remoteAccessProtectionSecurityPolicyDataToDomainMapper: TorreNixRemoteAccessStateMapper,
    private val securityPolicyDataToDomainShieldSettingMapper: DeviceProfileMapper,
    private val updateTorreNixSettingsRequestDomainToDataMapper: DeviceDataToDomainMapper,
    private val torreNixConfigurationAccessor: DigitalSecurityConfigurationAccessor
) : DigitalSecuritySettingsRepository {
    override suspend fun updateSettings(
        request: UpdateTorreNixSettingsRequestDomainModel
    ) {
        // Suspends until the location flow emits its first non-null value, so this call can wait
        // indefinitely if no location is ever emitted.
        val currentLocation = currentLocationSource.getCurrentLocation().filterNotNull().first()
        val isLocationFlex = currentLocation.isFlexLocation
        val available =
            torreNixConfigurationAccessor.isTorreNixAvailable()
        // Settings are only sent when digital security is available and the location is not a flex location
        if (!available || isLocationFlex) return
        // Only ForbiddenAccessDomainException is caught and logged here; any other failure from
        // the mapper or the remote call propagates to the caller.
        try {
            torreNixRemoteDataSource.updateSecuritySettings(
                updateTorreNixSettingsRequestDomainToDataMapper.mapToData(request)
            )
        } catch (e: ForbiddenAccessDomainException) {
            getGlobalLogger().e("Could not update Digital Shield Settings: $e")
        }
    }

    /**
     * Delegates directly to the configuration accessor, without the availability or flex-location
     * checks that updateSettings applies.
     */
    override suspend fun isTorreNixEnabled(): Boolean {
        return torreNixConfigurationAccessor.isTorreNixEnabled()
    }

    /**
     * Unlike updateSettings, this fetches the location policy without checking availability or
     * location type, and any remote failure propagates.
     */
    override suspend fun locationRemoteAccessProtectionSettings(): RemoteAccessProtectionSettings {
        val policy = torreNixRemoteDataSource.getLocationRemoteAccessProtectionSecurityPolicy()
        return remoteAccessProtectionSecurityPolicyDataToDomainMapper.map(policy)
    }

    override suspend fun settings(identity: Identity): TorreNixSettings {
        return try {
            val dataModel =
                torreNixRemoteDataSource.getSecurityPolicy(identity)
            securityPolicyDataToDomainShieldSettingMapper.map(
                dataModel
            )
        } catch (e: PersonNotFoundDataException) {
            // The person list is refreshed before the data-layer exception is replaced by the
            // domain exception, and the original exception is not attached as its cause.
            with(personSource) { refreshPersons() }
            throw PersonNotFoundDomainException()
        }
    }
}
