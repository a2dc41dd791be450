/*
 * Built the same way as ApproveWebsiteViewModel: a settings listener whose state stays at the
 * shared not-loading instance and whose only action, closing, navigates back.
 */
package com.galdenix.residential.presentation.torrenix.viewmodel

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.tracing.Logger2 as ErrorLogger
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.NotLoading.INSTANCE as InitialViewState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import listener.DigitalSecuritySettingsListener as TorreNixSettingsListener

class HostAddressViewModel(
    useCaseExecutorProvider: (key: CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper),
    TorreNixSettingsListener {

    /**
     * No method here changes state, so the view only ever sees this value.
     */
    override fun initialState(): ViewState {
        return InitialViewState
    }

    /**
     * The listener's close callback maps directly to navigateBack, with no cleanup or save first.
     */
    override fun onCloseAction() {
        navigateBack()
    }
}
