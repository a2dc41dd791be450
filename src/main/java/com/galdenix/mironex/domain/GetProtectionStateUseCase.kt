/*
 * Declares a no-input continuous use case that streams protection state; MiroNexStateDomainModel
 * is an import alias for a data-layer model.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel as MiroNexStateDomainModel
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetProtectionStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, MiroNexStateDomainModel>(coroutineContextProvider)
