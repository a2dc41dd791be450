/*
 * Abstract continuous use case that takes a FreezeSubject request and reports SyraVo values,
 * passing the dispatchers to its base.
 */
package com.galdenix.wifi.domain.freeze.state

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.freeze2.FreezeSubject
import app.freeze.model2.SyraVo

abstract class GetFreezeStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<FreezeSubject, SyraVo>(coroutineContextProvider)
