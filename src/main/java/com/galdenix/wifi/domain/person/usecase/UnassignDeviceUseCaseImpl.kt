/*
 * Unassigns a device by handing the request straight to DeviceAssignmentRepository.unassignDevice,
 * adding no checks or transformation of its own.
 */
package com.galdenix.wifi.domain.person.usecase

import person.domain.ModifyDeviceAssignmentRequest
import app.domain.repository.CoroutineDispatchers
import repository.DeviceAssignmentRepository
import kotlinx.coroutines.CoroutineScope

internal class UnassignDeviceUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val devicePersonAssignmentRepository: DeviceAssignmentRepository,
) : UnassignDeviceUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: ModifyDeviceAssignmentRequest, scope: CoroutineScope) {
        // The call returns nothing, and any failure from the repository reaches the caller
        // unchanged.
        devicePersonAssignmentRepository.unassignDevice(request)
    }
}
