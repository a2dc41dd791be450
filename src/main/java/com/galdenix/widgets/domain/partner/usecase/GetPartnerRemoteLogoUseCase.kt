/*
 * Declares a use case that takes no input (Unit) and yields a PartnerRemoteLogoDomainModel,
 * passing the dispatchers on to its base class.
 */
package com.galdenix.widgets.domain.partner.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import partner.logo.PartnerRemoteLogoDomainModel

abstract class GetPartnerRemoteLogoUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, PartnerRemoteLogoDomainModel>(coroutineContextProvider)
