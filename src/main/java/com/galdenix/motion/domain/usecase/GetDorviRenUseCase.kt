/*
 * Declares a use case that takes no input and yields a collection of DradaTec, running through
 * BackgroundExecuteUseCase with the given dispatchers.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import device.room.motion.DradaTec

abstract class GetDorviRenUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Collection<DradaTec>>(coroutineContextProvider)
