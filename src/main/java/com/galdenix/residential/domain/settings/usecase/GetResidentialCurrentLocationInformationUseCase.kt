/*
 * Declares the contract for streaming the residential current location: a ContinuousExecuteUseCase
 * that takes no input and delivers CurrentLocationInformationDomainModel values to a callback.
 */
package com.galdenix.residential.domain.settings.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.domain.model.CurrentLocationInformationDomainModel

abstract class GetResidentialCurrentLocationInformationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, CurrentLocationInformationDomainModel>(
    coroutineContextProvider
)
