/*
 * Holds the view state for a MiroNex device details screen and runs no use cases of its own. The
 * state starts from a fixed device name. The settings listener's close action is answered by
 * navigating back through the base class.
 */
package com.galdenix.residential.presentation.mironex

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import dg0.MiroNexDeviceDetailsViewState
import app.tracing.Logger2 as ErrorLogger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import contract.DialogCommand
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import listener.DigitalSecuritySettingsListener as TorreNixSettingsListener

class MiroNexDeviceDetailsViewModel(
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<MiroNexDeviceDetailsViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
), TorreNixSettingsListener {

    /**
     * The device name is a literal rather than something loaded, so every instance starts with the
     * same name.
     */
    override fun initialState(): MiroNexDeviceDetailsViewState {
        return MiroNexDeviceDetailsViewState(
            deviceName = "Samsung Galaxy Tab 7"
        )
    }

    /**
     * This implements the listener callback by delegating to the base class navigation, with no
     * state change beforehand.
     */
    override fun onCloseAction() {
        navigateBack()
    }
}
