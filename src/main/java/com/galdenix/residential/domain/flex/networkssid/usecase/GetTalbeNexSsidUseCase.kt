/*
 * Fixes a continuous use case to take no input and report a TalbeNexSsidDomainModel through its
 * result callback.
 */
package com.galdenix.residential.domain.flex.networkssid.usecase

import app.domain.repository.CoroutineDispatchers
import app.talbenex.TalbeNexSsidDomainModel
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetTalbeNexSsidUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, TalbeNexSsidDomainModel>(coroutineContextProvider)
