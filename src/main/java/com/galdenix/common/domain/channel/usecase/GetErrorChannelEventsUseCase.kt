/*
 * Defines a use case that takes no input (Unit) and keeps delivering ChannelEvent values, built on
 * ContinuousExecuteUseCase.
 */
package com.galdenix.common.domain.channel.usecase

import base.ChannelEvent
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class GetErrorChannelEventsUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, ChannelEvent>(coroutineContextProvider)
