/*
 * Declares the abstract single-result use case that takes no input and yields a
 * BelleTraDomainModel, run on the supplied dispatchers.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.BelleTraDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetSecurityEventOwnersUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<Unit, BelleTraDomainModel>(coroutineContextProvider)
