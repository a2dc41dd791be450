/*
 * Declares a no-input background use case that returns the current VPN protection state as a
 * MiroNexState.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.MiroNexState
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetVpnStateSettingUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, MiroNexState>(coroutineContextProvider)
