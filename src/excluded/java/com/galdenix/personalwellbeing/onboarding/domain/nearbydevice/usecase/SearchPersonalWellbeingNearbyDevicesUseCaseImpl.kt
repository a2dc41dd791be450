/*
 * Forwards each nearby device found by the detection repository to the caller-supplied onUpdate
 * callback, one call per emitted item, taking no input; the dispatcher provider is handed to the
 * continuous base use case.
 */
package com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.model.PersonalWellbeingNearbyDeviceDomainModel
import com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.repository.DetectPersonalWellbeingDeviceRepository

internal class SearchPersonalWellbeingNearbyDevicesUseCaseImpl(
    private val detectPersonalWellbeingDeviceRepository: DetectPersonalWellbeingDeviceRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, PersonalWellbeingNearbyDeviceDomainModel>(
    coroutineContextProvider
), SearchPersonalWellbeingNearbyDevicesUseCase {

    override suspend fun executeInBackground(
        input: Unit,
        onUpdate: (PersonalWellbeingNearbyDeviceDomainModel) -> Unit
    ) {
        // collect suspends this call for as long as the search stream keeps emitting, so
        // executeInBackground returns only when the stream completes or the coroutine is
        // cancelled.
        detectPersonalWellbeingDeviceRepository.searchNearbyDevices().collect {
            onUpdate(it)
        }
    }
}
