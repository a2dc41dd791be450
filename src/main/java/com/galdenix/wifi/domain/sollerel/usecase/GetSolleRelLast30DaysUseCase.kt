/*
 * Declares the contract for the last-30-days SolleRel summary: Unit goes in and a
 * SolleRelLast30DaysDomainModel comes out.
 */
package com.galdenix.wifi.domain.sollerel.usecase

import app.domain.repository.CoroutineDispatchers
import app.sollerel.domain.SolleRelLast30DaysDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetSolleRelLast30DaysUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, SolleRelLast30DaysDomainModel>(coroutineContextProvider)
