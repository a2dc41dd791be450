/*
 * Backs the TorreNix settings screen. On start it asks whether basic mode is active and stores the
 * answer in TorreNixSettingsViewState. As the settings listener, it navigates back when the screen
 * is closed. Errors from the basic-mode lookup go to notifyError.
 */
package com.galdenix.residential.presentation.digitalsecuritysettings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import digitalsecuritystate.TorreNixSettingsViewState
import app.tracing.Logger2 as ErrorLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import listener.DigitalSecuritySettingsListener
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.valranor.contract.ViewState

class TorreNixSettingsViewModel(
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
), DigitalSecuritySettingsListener {

    override fun initialState(): ViewState = TorreNixSettingsViewState()

    /**
     * Closing needs no state change and is handed straight to navigateBack.
     */
    override fun onCloseAction() {
        navigateBack()
    }

    override fun onStart() {
        // Runs on every onStart call, so the basic-mode flag is fetched again each time; no
        // request value is passed.
        useCaseExecutor.execute(
            useCase = getIsBasicModeUseCase,
            onSuccess = ::updateIsBasicModeState,
            onError = ::notifyError
        )
    }

    private fun updateIsBasicModeState(isBasicMode: Boolean) {
        // Builds a fresh state instead of copying it, carrying isEnabled over by hand; any other
        // field of TorreNixSettingsViewState would take its constructor default here.
        updateState<TorreNixSettingsViewState> { lastState ->
            TorreNixSettingsViewState(
                isEnabled = lastState.isEnabled, isBasicMode = isBasicMode
            )
        }
    }
}
