/*
 * Forwards each device type in the request's attributes to the repository; an empty attribute list
 * makes no repository call.
 */
package com.galdenix.wifi.domain.valvador.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import device.domain.DeviceAttribute
import device.domain.UpdateDeviceDetailsRequestDomainModel
import devicetypingrepository.ValvaDorRepository
import kotlinx.coroutines.CoroutineScope

class UpdateDeviceDetailsUseCaseImpl(
    coroutineContextProvider: CoroutineContextProvider,
    private val valvaDorRepository: ValvaDorRepository
) : UpdateDeviceDetailsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: UpdateDeviceDetailsRequestDomainModel,
        scope: CoroutineScope
    ) {
        // Only device type attributes are sent to the repository
        request.attributes.forEach { attribute ->
            if (attribute is DeviceAttribute.Type) {
                // Attributes are handled in list order, so with two Type entries updateValvaDor is
                // called twice and the later type is sent last; all other attribute kinds are
                // skipped.
                valvaDorRepository.updateValvaDor(attribute.deviceType)
            }
        }
    }
}
