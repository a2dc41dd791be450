/*
 * Connects the device whose identifier is passed in, then registers it in the repository under
 * that same identifier. Both calls run in order on the background path of
 * BackgroundExecuteUseCase.
 */
package com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import f30.PersonalWellbeingDeviceRegisterRequest
import g30.PersonalWellbeingDeviceRepository
import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class ConnectPersonalWellbeingDeviceUseCaseImpl(
    private val connectPersonalWellbeingDeviceRepository: PersonalWellbeingDeviceRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase(coroutineContextProvider), ConnectPersonalWellbeingDeviceUseCase {

    /**
     * Connection comes before registration, so if connectDevice throws, registerDevice is never
     * reached.
     */
    override suspend fun executeInBackground(params: String, executorKey: CoroutineScope) {
        connectPersonalWellbeingDeviceRepository.connectDevice(params)
        connectPersonalWellbeingDeviceRepository.registerDevice(
            PersonalWellbeingDeviceRegisterRequest(
                deviceId = params,
                serialNumber = "",
            )
        )
    }
}
