package com.galdenix.onboarding.domain.usecase

import onboarding.claim.PairingPinState
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.node.domain.NodeConfiguration

/**
 * @return [PairingPinState]
 */
abstract class WriteNodeConfigurationWithPinUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<NodeConfiguration, PairingPinState>(coroutineContextProvider)
