/*
 * Renames a device by handing the rename request model to the device repository; the background
 * hook delegates to a private helper that makes the call.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.DeviceRenameDomainModel
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import kotlinx.coroutines.CoroutineScope

class RenameDeviceUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val deviceRepository: DeviceRepository
) : RenameDeviceUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeInBackground(request: DeviceRenameDomainModel, coroutineScope: CoroutineScope) {
        renameDevice(request)
    }

    /**
     * The request model is passed on whole, and this class does no check of the new name before
     * the repository call.
     */
    private suspend fun renameDevice(deviceRename: DeviceRenameDomainModel) {
        deviceRepository.renameDevice(
            renameDomainModel = deviceRename
        )
    }
}
