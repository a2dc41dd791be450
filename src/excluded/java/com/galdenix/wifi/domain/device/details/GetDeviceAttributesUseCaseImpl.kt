/*
 * Implements the device attributes use case by handing the input string unchanged to the device
 * details repository and returning whatever it gives back. The coroutine dispatchers go only to
 * the base class constructor.
 */
package com.galdenix.wifi.domain.device.details

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import devicedetails.DeviceDetailsState
import devicerepository.DeviceDetailsRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class GetDeviceAttributesUseCaseImpl(
    private val deviceDetailsRepository: DeviceDetailsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<String, DeviceDetailsState>(coroutineContextProvider),
    GetDeviceAttributesUseCase {
    /**
     * The return type is inferred from the repository call, so getDeviceAttributes must yield
     * DeviceDetailsState to satisfy the base class.
     */
    override suspend fun executeInBackground(input: String, executorKey: UseCaseExecutorKey) =
        deviceDetailsRepository.getDeviceAttributes(input)
}
