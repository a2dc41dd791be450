/*
 * Keeps the "done" action's enabled state in step with the selected device address. Nothing is
 * loaded when the view is created, so the state stays at its initial value until the first
 * selection change.
 */
package com.galdenix.residential.presentation.newperson.mirivia

import assignprimarydevicestate.MiriViaViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger

class MiriViaViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<MiriViaViewState, MiriViaAction>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): MiriViaViewState =
        MiriViaViewState()

    override fun onViewCreated() = Unit

    /**
     * An empty address turns the done action off. Any non-empty address, even a single character,
     * turns it on. No other part of the state is touched.
     */
    fun onDeviceSelectionChanged(selectedDeviceMacAddress: String) {
        updateState { lastState ->
            lastState.copy(isDoneEnabled = selectedDeviceMacAddress.isNotEmpty())
        }
    }
}
