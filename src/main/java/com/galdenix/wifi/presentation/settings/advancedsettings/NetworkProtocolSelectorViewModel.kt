/*
 * Tracks which protocol is selected from a fixed list and reports user choices back through
 * TelroRaResult events. onProtocolSelectedAction emits the result and then mirrors the choice in
 * state. onUpdateCurrentProtocol changes only the state, so the shown selection can be set without
 * a result being emitted.
 */
package com.galdenix.wifi.presentation.settings.advancedsettings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.settings2.TelroRaResult
import app.settings.viewstate.NetworkProtocolSelectorViewState

class NetworkProtocolSelectorViewModel(
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger
) : BaseViewModel<NetworkProtocolSelectorViewState, TelroRaResult>(
    userCaseExecutorProvider,
    errorLogger
) {

    /**
     * TelroRaEventTwo is both the default selection and the first option; TelroRaEventFour is not
     * among the offered options.
     */
    override fun initialState(): NetworkProtocolSelectorViewState =
        NetworkProtocolSelectorViewState(
            TelroRaEvent.TelroRaEventTwo.INSTANCE,
            listOf(
                TelroRaEvent.TelroRaEventTwo.INSTANCE,
                TelroRaEvent.TelroRaEventOne.INSTANCE,
                TelroRaEvent.TelroRaEventThree.INSTANCE,
            )
        )

    fun onProtocolSelectedAction(protocol: TelroRaEvent) {
        // Selecting this protocol has no effect
        if (protocol is TelroRaEvent.TelroRaEventFour) return
        notify(TelroRaResult.SetProtocolResult(protocol))
        updateState { lastState ->
            lastState.copy(
                currentProtocol = protocol,
            )
        }
    }

    fun onUpdateCurrentProtocol(currentProtocol: TelroRaEvent) {
        updateState { lastState ->
            lastState.copy(currentProtocol = currentProtocol)
        }
    }

}
