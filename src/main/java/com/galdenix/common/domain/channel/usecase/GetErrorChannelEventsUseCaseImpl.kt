/*
 * Streams error channel events from the repository to a caller's callback. executeContinuously
 * collects the repository's flow with a private FlowCollector that passes each emitted
 * ChannelEvent straight to onEvent.
 */
package com.galdenix.common.domain.channel.usecase

import base.ChannelEvent
import channelrepository.ErrorChannelEventsRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.flow.FlowCollector

class GetErrorChannelEventsUseCaseImpl(
    private val errorChannelEventsRepository: ErrorChannelEventsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetErrorChannelEventsUseCase(coroutineContextProvider) {

    /**
     * The Unit request is ignored. The call suspends until the repository's flow completes or the
     * collecting coroutine is cancelled, and errors thrown by the flow propagate out of it.
     */
    override suspend fun executeContinuously(request: Unit, onEvent: (ChannelEvent) -> Unit) {
        errorChannelEventsRepository.getErrorChannelEvents().collect(ErrorChannelEventsCollector(onEvent))
    }

    // Forwards every collected event to the callback.
    private class ErrorChannelEventsCollector(private val onEvent: (ChannelEvent) -> Unit) : FlowCollector<ChannelEvent> {
        override suspend fun emit(value: ChannelEvent) {
            onEvent(value)
        }
    }
}
