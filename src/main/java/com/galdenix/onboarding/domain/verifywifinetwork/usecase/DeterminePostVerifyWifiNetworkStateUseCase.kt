/*
 * Contract for a no-input background use case that yields the state following Wi-Fi network
 * verification.
 */
package com.galdenix.onboarding.domain.verifywifinetwork.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlin.Unit
import verifystate.PostVerifyWifiNetworkState as DeterminePostVerifyWifiNetworkState

abstract class DeterminePostVerifyWifiNetworkStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, DeterminePostVerifyWifiNetworkState>(
    coroutineContextProvider
)
