/*
 * Adds devices to a person in three steps: it reads the current person, combines the stored MAC
 * addresses with the request's, and saves that copy through the assignment repository, returning
 * the repository's model.
 */
package com.galdenix.wifi.domain.person.usecase

import person.domain.ModifyDeviceAssignmentRequest
import app.domain.repository.CoroutineDispatchers
import app.person.model2.PersonDomainModel
import repository.DeviceAssignmentRepository
import personrepository.PersonRepository
import kotlinx.coroutines.CoroutineScope

internal class UpdateDeviceAssignmentUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val personRepository: PersonRepository,
    private val deviceAssignmentRepository: DeviceAssignmentRepository
) : UpdateDeviceAssignmentUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: ModifyDeviceAssignmentRequest,
        scope: CoroutineScope
    ): PersonDomainModel {
        // The person is loaded first so that the update builds on the stored address list rather
        // than replacing it.
        val person = personRepository.person(request.personId)
        // copy changes only deviceMacAddresses and keeps every other field of the loaded person.
        return deviceAssignmentRepository.updatePerson(
            person.copy(
                deviceMacAddresses = person.deviceMacAddresses + request.deviceMacAddresses
            )
        )
    }
}
