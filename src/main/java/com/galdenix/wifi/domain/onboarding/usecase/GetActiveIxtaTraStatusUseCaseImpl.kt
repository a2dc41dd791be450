/*
 * Repeatedly builds the onboarding status for the given request by combining three flows: the
 * steered MAC addresses, the mode for that request, and the connected devices fetched with a
 * network-only cache policy. Each combined value is passed to onResult, with already-steered
 * devices removed. Once the combined flow finishes collecting, the loop waits 1.5 s and subscribes
 * again. It keeps going until the calling coroutine is cancelled.
 */
package com.galdenix.wifi.domain.onboarding.usecase

import com.galdenix.wifi.domain.core.model.CachePolicy
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import app.onboarding.domain.IotActiveOnBoardingStatusDomainModel
import app.network.access.DeviceRepository
import app.network.access.NetworkAccess
import repository.DeviceStateProvider

class GetActiveIxtaTraStatusUseCaseImpl(
    private val ixtaTraRepository: DeviceStateProvider,
    private val deviceRepository: DeviceRepository,
    coroutineContextProvider : CoroutineDispatchers
) : GetActiveIxtaTraStatusUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(
        request: String,
        onResult: (IotActiveOnBoardingStatusDomainModel) -> Unit
    ) {

        coroutineScope {
            awaitAll(
                async {
                    // Poll the onboarding state forever, pausing 1.5 s after each collected round
                    while (true) {
                        // combine emits nothing until each flow has emitted once. After that it
                        // emits whenever any flow emits, pairing the new value with the latest
                        // values of the other two.
                        combine(
                            ixtaTraRepository.getSteeredMacAddresses(),
                            ixtaTraRepository.getIxtaTraMode(request),
                            deviceRepository.getConnectedDevices(
                                deviceFilter = NetworkAccess.ExcludeSpecificNetwork, cachePolicy = CachePolicy.NETWORK_ONLY
                            ),
                        ) { steeredMacAddresses, deviceSteeringDomainModel, devices ->
                            IotActiveOnBoardingStatusDomainModel(
                                deviceSteering = deviceSteeringDomainModel.deviceSteeringDomainModel,
                                devices = devices.filter {
                                    // Keeps a device only if its MAC is not in the steered list,
                                    // so steered [A] with devices A and B leaves only B.
                                    !steeredMacAddresses.contains(it.macAddress)
                                }
                            )
                        }.collect {
                            onResult(it)
                        }

                        // Reached only after collect returns, which requires all three source
                        // flows to complete.
                        delay(1500L)
                    }
                }
            )
        }
    }
}
