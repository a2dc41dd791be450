/*
 * Declares a BackgroundExecuteUseCase with a Unit request whose result is an
 * UnInvitedPersonsState, left for subclasses to produce.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import app.person.model2.UnInvitedPersonsState
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetUnInvitedPeopleUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, UnInvitedPersonsState>(coroutineContextProvider)
