/*
 * Fixes the background polling contract for firmware info: a Unit request, a
 * FirmwareInfoDomainModel result, and the value 2000L handed to the polling base class.
 */
package com.galdenix.wifi.domain.onboarding.usecase

import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import kotlin.Unit
import app.onboarding.domain.FirmwareInfoDomainModel

abstract class GetFirmwareInfoAndUpdateUseCase(
    coroutineContextProvider: CoroutineDispatchers

) : BackgroundPollingExecuteUseCase<Unit, FirmwareInfoDomainModel>(
    coroutineContextProvider,
    2000L
)
