/*
 * Hands a primary-device assignment change to DeviceAssignmentRepository and returns nothing.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import person.domain.ModifyPrimaryDeviceAssignmentRequest
import repository.DeviceAssignmentRepository

/**
 * Unlike the sibling use cases, this constructor takes the dispatchers first, so positional
 * callers must pass them before the repository.
 */
class UpdatePrimaryDeviceUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val deviceAssignmentRepository: DeviceAssignmentRepository
) : UpdatePrimaryDeviceUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: ModifyPrimaryDeviceAssignmentRequest, coroutineScope: CoroutineScope) {
        deviceAssignmentRepository.updatePrimaryDevice(request)
    }
}
