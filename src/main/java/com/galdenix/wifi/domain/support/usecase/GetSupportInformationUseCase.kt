/*
 * Declares the abstract use case that takes no input (Unit) and yields support information, run
 * through the background base class.
 */
package com.galdenix.wifi.domain.support.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import support.SupportInformationDomainModel

abstract class GetSupportInformationUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, SupportInformationDomainModel>(coroutineContextProvider)
