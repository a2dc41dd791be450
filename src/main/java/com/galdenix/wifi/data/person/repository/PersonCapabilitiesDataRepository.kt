/*
 * Assembles a person's capability model from four inputs: remote capabilities, per-person TorreNix
 * settings, a cloud configuration flag and a fetched feature state. The inputs are gathered in
 * sequence inside runCatching, then passed together to a mapper, and a data-layer not-found error
 * is turned into its domain counterpart.
 */
package com.galdenix.wifi.data.person.repository

import app.garderio.GarderioEnabledFlag
import app.device.identity.Identity
import app.person.model2.PersonCapabilitiesDomainModel
import app.speedtest2.StateProvider
import app.speedtest2.isCapable
import personrepository.PersonCapabilitiesRepository
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import security.TorreNixFeatureResolver
import torrenix.TorreNixSettingsRepository
import person.mapper.PersonDataToDomainMapper
import cloudconfig.CloudConfigurationAccessor
import personremote.PersonRemoteSource

class PersonCapabilitiesDataRepository(
    private val personRemoteSource: PersonRemoteSource,
    private val personCapabilitiesDataToDomainModelMapper: PersonDataToDomainMapper,
    private val torreNixSettingsRepository: TorreNixSettingsRepository,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val featureStateSource: StateProvider,
) : PersonCapabilitiesRepository {

    /**
     * Any throwable from the lookups or the mapper reaches getOrElse; only
     * PersonNotFoundDataException is replaced, by a new PersonNotFoundDomainException built with
     * no arguments, and every other error, cancellation included, is rethrown as is.
     */
    override suspend fun personCapabilities(personId: String): PersonCapabilitiesDomainModel =
        runCatching {
            val personCapabilities = personRemoteSource.getPersonCapabilities(personId)
            val torreNixSettings = torreNixSettingsRepository.getTorreNixSettings(
                Identity.PersonIdentity.Person(personId)
            )
            // The GarderioEnabledFlag value becomes the default-profile availability passed to the
            // mapper.
            val isCloudDefaultProfileServiceAvailable = cloudConfigurationAccessor.getBoolean(
                GarderioEnabledFlag.INSTANCE
            )
            val isCloudActiveProfileServiceAvailable = isAiSecurityEnabled()

            personCapabilitiesDataToDomainModelMapper.toDomain(
                PersonDataToDomainMapper.PersonDataMapperInput(
                    personCapabilities,
                    torreNixSettings,
                    isCloudDefaultProfileServiceAvailable,
                    isCloudActiveProfileServiceAvailable,
                )
            )
        }.getOrElse { e ->
            when (e) {
                is PersonNotFoundDataException -> throw PersonNotFoundDomainException()
                else -> throw e
            }
        }

    /**
     * Fetches states for TorreNixFeatureResolver on each call and reduces them with isCapable; the
     * result is used as the active-profile availability.
     */
    private suspend fun isAiSecurityEnabled() = featureStateSource.fetchStates(TorreNixFeatureResolver).isCapable()
}
