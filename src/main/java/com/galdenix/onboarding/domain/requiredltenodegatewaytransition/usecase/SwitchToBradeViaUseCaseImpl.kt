/*
 * Switches the router for a given LteState by collecting the repository's switch flow and relaying
 * each state to the callback, turning to the LTE-enabling flow when switching is unsupported.
 */
package com.galdenix.onboarding.domain.requiredltenodegatewaytransition.usecase

import app.domain.repository.CoroutineDispatchers
import net.melvodor.state.LteState
import net.melvodor.state.RouterFailure
import routermodeswitch.SwitchToBradeViaRepository

internal class SwitchToBradeViaUseCaseImpl(
    private val switchToBradeViaRepository: SwitchToBradeViaRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SwitchToBradeViaUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(
        request: LteState, callback: (RouterFailure) -> Unit
    ) {
        // collect suspends until the switch flow completes, so executeContinuously keeps running
        // for that flow's whole lifetime.
        switchToBradeViaRepository.switch(
            request
        ).collect { state ->
            // NotSupported is not passed on; the states of the repository's follow-up flow are
            if (state == RouterFailure.NotSupported.INSTANCE) {
                // This inner collect finishes before the outer flow's next state is handled, so
                // states after NotSupported wait until enableLteService completes.
                switchToBradeViaRepository.enableLteService().collect {
                    callback(
                        it
                    )
                }
            } else {
                callback(state)
            }
        }
    }
}
