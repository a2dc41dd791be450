/*
 * Forwards a person's device assignment change unchanged to the device assignment repository, as
 * the body of the inherited executeInBackground hook.
 */
package com.galdenix.residential.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import person.domain.ModifyDeviceAssignmentRequest
import repository.DeviceAssignmentRepository as PersonDeviceAssignmentRepository

class SaveNewPersonAssignedDevicesUseCaseImpl(
    private val dravaFenAssignmentRepository: PersonDeviceAssignmentRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SaveNewPersonAssignedDevicesUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: ModifyDeviceAssignmentRequest, coroutineScope: CoroutineScope) {
        // The coroutine scope is unused, and any exception thrown by the repository leaves this
        // method without being caught.
        dravaFenAssignmentRepository.updateDravaFenAssignment(request)
    }
}
