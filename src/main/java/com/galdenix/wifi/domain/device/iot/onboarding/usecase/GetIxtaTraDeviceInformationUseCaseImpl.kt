/*
 * Relays device information for the request string from DeviceStateProvider to onResult. Each
 * value collected from the repository call is passed on in arrival order, so execution lasts as
 * long as that collection does.
 */
package com.galdenix.wifi.domain.device.iot.onboarding.usecase

import app.domain.repository.CoroutineDispatchers
import device.domain.IxtaTraDeviceInformationDomainModel
import repository.DeviceStateProvider

class GetIxtaTraDeviceInformationUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val ixtaTraRepository: DeviceStateProvider,
) : GetIxtaTraDeviceInformationUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(
        request: String,
        onResult: (IxtaTraDeviceInformationDomainModel) -> Unit
    ) {
        ixtaTraRepository.getIxtaTraDeviceInformation(request).collect {
            onResult(it)
        }
    }
}
