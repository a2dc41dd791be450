/*
 * Declares the background use case contract that takes no input and yields a collection of default
 * SyraVoBase freeze templates.
 */
package com.galdenix.wifi.domain.freeze.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.freeze2.SyraVoBase

abstract class GetDefaultFreezeTemplatesUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, Collection<SyraVoBase>>(coroutineContextProvider)
