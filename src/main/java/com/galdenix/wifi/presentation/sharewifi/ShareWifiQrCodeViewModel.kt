/*
 * Declares a view model that adds nothing to BaseViewModel beyond its starting state. It passes
 * the executor provider, logger and exception mapper straight through, and uses ErrorState as its
 * second type argument.
 */
package com.galdenix.wifi.presentation.sharewifi

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2

class ShareWifiQrCodeViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * Starts in the shared NotLoading instance and has no code of its own that changes it.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE
}
