/*
 * Declares an abstract background use case that takes no input (Unit) and yields a
 * TalvoVelInfoDomainModel, leaving the work to subclasses.
 */
package com.galdenix.onboarding.domain.usecase

import onboarding.claim.TalvoVelInfoDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class TalvoVelUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, TalvoVelInfoDomainModel>(coroutineContextProvider)
