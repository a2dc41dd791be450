/*
 * Creates a person from a name and file metadata, then returns the new id together with the
 * current onboarding state and the modem onboarding flag. The steps run one after another inside a
 * single background execution.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import app.format.Formatter2
import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver
import kotlinx.coroutines.CoroutineScope
import sessionrepository.NodeSetupCapabilityRepository
import person.domain.CreatePersonWithNameDomainModel
import person.domain.CreatePersonWithNameRequestDomainModel
import person.domain.CreatePersonWithNameResultDomainModel
import personrepository.PersonRepository

class CreateLocationOwnerUseCaseImpl(
    private val personRepository: PersonRepository,
    private val fileStorageRepository: Formatter2,
    private val locationOnboardingStateResolver: LocationOnboardingStateResolver,
    private val nodeSetupCapabilityRepository: NodeSetupCapabilityRepository,
    coroutineContextProvider: CoroutineDispatchers
) : CreateLocationOwnerUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: CreatePersonWithNameRequestDomainModel,
        coroutineScope: CoroutineScope
    ): CreatePersonWithNameResultDomainModel {
        // The image reference has to exist before the person is created, because it goes into the
        // creation model next to the name.
        val imageUri = fileStorageRepository.format(request.fileMetaData)
        val personId = personRepository.createPersonWithName(
            CreatePersonWithNameDomainModel(request.name, imageUri)
        )
        // Onboarding state and modem capability are read only after creation returns. An exception
        // from the format or creation call ends the use case before either lookup runs.
        return CreatePersonWithNameResultDomainModel(
            personId = personId,
            appState = locationOnboardingStateResolver.resolveState(),
            isModemOnboardingAvailable = nodeSetupCapabilityRepository.getNodeSetupCapability().isModemOnboardingEnabled
        )
    }
}
