/*
 * Declares an abstract use case built on BackgroundExecuteUseCase. It takes an
 * AppLifecycleEventDomainModel as the request, returns Unit, and passes the dispatchers to the
 * base class.
 */
package com.galdenix.wifi.domain.initialization.repository

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.initialization.model.AppLifecycleEventDomainModel
import app.domain.repository.CoroutineDispatchers

abstract class SendAppSessionEventUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<AppLifecycleEventDomainModel, Unit>(coroutineContextProvider)
