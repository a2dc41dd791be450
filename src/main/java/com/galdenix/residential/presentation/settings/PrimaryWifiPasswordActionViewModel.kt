/*
 * Declares a view model that loads nothing of its own: it only passes its executor factory, logger
 * and exception mapper to BaseViewModel and starts in a not-loading state.
 */
package com.galdenix.residential.presentation.settings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import kotlinx.coroutines.CoroutineScope

class PrimaryWifiPasswordActionViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {
    /**
     * No method here calls updateState, so the shared NotLoading instance is the only state this
     * class sets itself.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE
}
