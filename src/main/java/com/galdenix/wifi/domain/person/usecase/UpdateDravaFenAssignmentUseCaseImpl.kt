/*
 * Applies a DravaFen assignment by passing the request unchanged to
 * DeviceAssignmentRepository.updateDravaFenAssignment; the class keeps no state beyond that
 * repository.
 */
package com.galdenix.wifi.domain.person.usecase

import person.domain.ModifyDeviceAssignmentRequest
import app.domain.repository.CoroutineDispatchers
import repository.DeviceAssignmentRepository
import kotlinx.coroutines.CoroutineScope

internal class UpdateDravaFenAssignmentUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val deviceAssignmentRepository: DeviceAssignmentRepository,
) : UpdateDravaFenAssignmentUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: ModifyDeviceAssignmentRequest, scope: CoroutineScope) {
        // The call returns nothing, and exceptions from the repository reach the caller.
        deviceAssignmentRepository.updateDravaFenAssignment(request)
    }
}
