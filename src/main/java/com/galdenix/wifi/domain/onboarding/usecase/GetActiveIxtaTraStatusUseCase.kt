/*
 * Declares a continuous use case contract that takes a String request and reports
 * IotActiveOnBoardingStatusDomainModel results.
 */
package com.galdenix.wifi.domain.onboarding.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.onboarding.domain.IotActiveOnBoardingStatusDomainModel

abstract class GetActiveIxtaTraStatusUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<String, IotActiveOnBoardingStatusDomainModel>(coroutineContextProvider)
