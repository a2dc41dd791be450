/*
 * Applies a device timeout change by forwarding the request to the device timeout repository and
 * returning its result to the base use case.
 */
package com.galdenix.wifi.domain.timeout.usecase.device

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import repository.DeviceTimeoutRepository
import app.timeout2.DeviceModifyTimeoutRequestDomainModel
import kotlinx.coroutines.CoroutineScope

internal class ModifyDeviceTimeoutUseCaseImpl(
    private val deviceTimeoutRepository: DeviceTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ModifyDeviceTimeoutUseCase(coroutineContextProvider) {

    /**
     * Expression body: the TimeoutSetting from modifyTimeout becomes the use case's result
     * unchanged.
     */
    override suspend fun executeInBackground(
        request: DeviceModifyTimeoutRequestDomainModel,
        coroutineScope: CoroutineScope
    ) = deviceTimeoutRepository.modifyTimeout(request)

}
