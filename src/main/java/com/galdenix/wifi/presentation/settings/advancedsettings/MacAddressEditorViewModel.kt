package com.galdenix.wifi.presentation.settings.advancedsettings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.settings.viewstate.MacAddressEditorViewState
import app.settings2.NavigationResult

/**
 * Holds whether the entered MAC address is valid, and hands the confirmed address back.
 */
class MacAddressEditorViewModel(
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger
) : BaseViewModel<MacAddressEditorViewState, NavigationResult>(
    userCaseExecutorProvider,
    errorLogger
) {
    /**
     * Validation happens elsewhere; this just records the result passed in.
     */
    fun onMacAddressValueChanged(isValid: Boolean) {
        updateState(MacAddressEditorViewState(isValid))
    }

    /**
     * Hands a typed address back to the calling screen and closes the editor; no address shows the
     * empty-address dialog instead.
     */
    fun onConfirmAction(macAddress: String?) {
        if (macAddress == null) {
            notify(NavigationResult.EmptyResult)
        } else {
            notify(NavigationResult.SetNavigationResult(macAddress))
            navigateBack()
        }
    }

    /**
     * Starts invalid, so an empty editor is never treated as valid.
     */
    override fun initialState(): MacAddressEditorViewState = MacAddressEditorViewState(false)
}
