package com.galdenix.residential.domain.person.usecase

import com.galdenix.common.domain.base.extension.zip4
import app.domain.repository.CoroutineDispatchers
import app.device.identity.Identity
import kotlinx.coroutines.CoroutineScope
import locationsetup.LocationSetupRepository
import newperson.domain.NewPersonDetailsDomainModel
import repository.NewPersonInfoRepository
import torrenix.TorreNixSettingsRepository as DigitalSecuritySettingsRepository

/**
 * Default implementation that pulls person/location/security data from dedicated repositories
 * and composes it into [NewPersonDetailsDomainModel].
 */
class GetNewPersonInfoUseCaseImpl(
    private val newPersonInfoRepository: NewPersonInfoRepository,
    private val locationSetupRepository: LocationSetupRepository,
    private val torreNixSettingsRepository: DigitalSecuritySettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNewPersonInfoUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * All four lookups must succeed before the model is built; the lambda receives results in the
     * same order the lookups are listed.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): NewPersonDetailsDomainModel {
        // Run four lookups, each fetching a different piece of the new person
        // creation state. The lambda maps their results to the domain model.
        return coroutineContextProvider.zip4(
            {
                // Identity.Empty is passed because no person identity exists yet while the person
                // is being created.
                torreNixSettingsRepository.getTorreNixSettings(
                    identity = Identity.Empty
                )
            },
            { newPersonInfoRepository.getNewPersonInfo() },
            { locationSetupRepository.currentLocation() },
            { newPersonInfoRepository.isAiSecurityEnabled() }
        ) { settings, personInfo, location, aiSecurityEnabled ->
            NewPersonDetailsDomainModel(
                isFlexLocation = location.isFlexLocation,
                isAiSecurityEnabled = aiSecurityEnabled,
                person = personInfo,
                locationSecuritySettings = settings
            )
        }
    }
}
