/*
 * Keeps a single validity flag for the port being typed, recomputed from scratch by isValidPort on
 * every change.
 */
package com.galdenix.wifi.presentation.settings.advancedsettings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.settings.viewstate.PortEditorViewState
import app.settings.viewstate.PortRanges
import commands.PortEditorCommand

class PortEditorViewModel(
    errorLogger: LegacyLogger,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<PortEditorViewState, PortEditorCommand>(
    userCaseExecutorProvider,
    errorLogger
) {
    fun onPortValueChanged(port: String) {
        updateState(PortEditorViewState(isValidPort(port)))
    }

    /**
     * Non-numeric text such as "8a", or a number too large for Int, gives null from toIntOrNull
     * and therefore false; any other value must fall inside PortRanges.VALID_PORT_RANGE.
     */
    fun isValidPort(port: String): Boolean {
        return port.toIntOrNull()?.let {
            it in PortRanges.VALID_PORT_RANGE
        } ?: false
    }

    override fun initialState(): PortEditorViewState = PortEditorViewState(false)
}
