/*
 * Adds the person's stored email to a digital-settings request and sends the mapped result to the
 * person repository. EditPersonRepository supplies the email, the mapper merges it with the
 * request, and PersonRepository performs the update. It returns Unit.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import person.domain.UpdatePersonDigitalSettingsAndPermissionRequestDomainModel
import app.mapper.input.UpdatePersonEmailDigitalSettingsAndPermissionMapper
import personrepository.EditPersonRepository
import personrepository.PersonRepository

class UpdatePersonEmailDigitalSettingsAndPermissionUseCaseImpl(
    private val personRepository: PersonRepository,
    private val editPersonRepository: EditPersonRepository,
    private val updatePersonEmailDigitalSettingsAndPermissionMapper: UpdatePersonEmailDigitalSettingsAndPermissionMapper,
    coroutineContextProvider: CoroutineDispatchers
) : UpdatePersonEmailDigitalSettingsAndPermissionUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: UpdatePersonDigitalSettingsAndPermissionRequestDomainModel,
        coroutineScope: CoroutineScope
    ) {
        // The mapper is called as a function, and its output goes straight into the update call
        // through let.
        updatePersonEmailDigitalSettingsAndPermissionMapper(
            UpdatePersonEmailDigitalSettingsAndPermissionMapper.MapperInput(
                email = editPersonRepository.getEmail(),
                updatePersonDigitalSettingsAndPermission = request
            )
        ).let { personRepository.updatePersonEmailDigitalSettingsAndPermission(it) }
    }
}
