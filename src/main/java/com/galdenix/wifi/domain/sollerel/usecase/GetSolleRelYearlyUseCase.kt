/*
 * Declares the contract for the yearly SolleRel summary: Unit goes in and a
 * SolleRelYearlyDomainModel comes out.
 */
package com.galdenix.wifi.domain.sollerel.usecase

import app.domain.repository.CoroutineDispatchers
import app.sollerel.domain.SolleRelYearlyDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetSolleRelYearlyUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, SolleRelYearlyDomainModel>(coroutineContextProvider)
