/*
 * Abstract use case that takes a String request and returns Unit; a subclass supplies the actual
 * work.
 */
package com.galdenix.wifi.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class InvitePersonEmailUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider)
