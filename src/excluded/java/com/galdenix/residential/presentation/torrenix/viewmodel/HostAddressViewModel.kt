package com.galdenix.residential.presentation.torrenix.viewmodel

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import fl.ErrorLogger
import qa1.UseCaseExecutorKey
import sl.InitialViewState
import sl.ViewState
import tl.GeneralDomainToPresentationExceptionMapper
import wl.TorreNixSettingsListener

/**
 * Holds no state beyond InitialViewState and only handles the close action from the settings
 * listener.
 */
class HostAddressViewModel(
    useCaseExecutorProvider: (key: UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper),
    TorreNixSettingsListener {

    override fun initialState(): ViewState {
        return InitialViewState
    }

    /**
     * Closing just navigates back; nothing is persisted.
     */
    override fun onCloseAction() {
        navigateBack()
    }
}
