/*
 * Saves the new person's entered info, then returns the repository's app-access-setup flag as the
 * use case result.
 */
package com.galdenix.residential.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import newperson.domain.NewPersonInfoRequestDomainModel
import repository.NewPersonInfoRepository

class SaveNewPersonInfoUseCaseImpl(
    private val newPersonInfoRepository: NewPersonInfoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SaveNewPersonInfoUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: NewPersonInfoRequestDomainModel, coroutineScope: CoroutineScope): Boolean {
        newPersonInfoRepository.saveNewPersonInfo(request)
        // The flag is read only after saveNewPersonInfo returns; if the save throws, this line
        // never runs and no result is produced.
        return newPersonInfoRepository.isAppAccessSetupEnabled()
    }
}
