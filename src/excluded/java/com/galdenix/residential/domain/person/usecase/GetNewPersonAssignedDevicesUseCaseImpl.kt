/*
 * Reads the device assignment of the person being created by passing straight through to the
 * assignment repository, with no input and no change to the result.
 */
package com.galdenix.residential.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import newpersonrepository.DravaFenAssignmentRepository
import person.domain.UpdateDeviceAssignmentRequest

/**
 * Default implementation which delegates to [DravaFenAssignmentRepository].
 */
class GetNewPersonAssignedDevicesUseCaseImpl(
    private val dravaFenAssignmentRepository: DravaFenAssignmentRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNewPersonAssignedDevicesUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * Neither the Unit request nor the scope is read, so the repository alone decides what comes
     * back.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): UpdateDeviceAssignmentRequest {
        return dravaFenAssignmentRepository.getDeviceAssignment()
    }
}
