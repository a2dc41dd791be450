/*
 * Records a change to a person's primary device assignment by passing a
 * ModifyPrimaryDeviceAssignmentRequest to the repository during the use case's background step.
 */
package com.galdenix.residential.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as d0_2
import person.domain.ModifyPrimaryDeviceAssignmentRequest
import repository.PersonPrimaryDeviceAssignmentRepository

/**
 * The dispatcher provider is only passed on to the base use case, and this class keeps no state
 * besides the repository.
 */
class SaveNewPersonPrimaryAssignedDeviceUseCaseImpl(
    private val personPrimaryDeviceAssignmentRepository: PersonPrimaryDeviceAssignmentRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SaveNewPersonPrimaryAssignedDeviceUseCase(coroutineContextProvider) {

    /**
     * Passes the request straight through; the scope parameter is ignored and repository errors
     * reach the caller.
     */
    override suspend fun executeInBackground(request: ModifyPrimaryDeviceAssignmentRequest, coroutineScope: d0_2) {
        personPrimaryDeviceAssignmentRepository.modifyPrimaryDeviceAssignment(request)
    }
}
