package com.galdenix.wifi.presentation.settings.advancedsettings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.settings.viewstate.MacAddressEditorViewState

/**
 * Holds only whether the entered MAC address is valid; it emits no events.
 */
class MacAddressEditorViewModel(
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger
) : BaseViewModel<MacAddressEditorViewState, Nothing>(
    userCaseExecutorProvider,
    errorLogger
) {
    /**
     * Validation happens elsewhere; this just records the result passed in.
     */
    fun onMacAddressValueChanged(isValid: Boolean) {
        updateState { lastState ->
            lastState.copy(isEnteredMacAddressValid = isValid)
        }
    }

    /**
     * Starts invalid, so an empty editor is never treated as valid.
     */
    override fun initialState(): MacAddressEditorViewState = MacAddressEditorViewState(false)
}
