/*
 * Declares the contract for fetching SolleRel events. The request is a SolleRelPeriodDomainModel
 * imported under the alias LoginRequestApiModel, and the result is a Collection of
 * SolleRelEventsDomainModel.
 */
package com.galdenix.wifi.domain.sollerel.usecase

import app.domain.repository.CoroutineDispatchers
import app.sollerel.domain.SolleRelPeriodDomainModel as LoginRequestApiModel
import app.sollerel.domain.SolleRelEventsDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetSolleRelEventsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<LoginRequestApiModel, Collection<SolleRelEventsDomainModel>>(
    coroutineContextProvider
)
