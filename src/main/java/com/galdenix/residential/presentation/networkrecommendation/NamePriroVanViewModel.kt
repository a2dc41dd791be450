/*
 * Holds no screen logic of its own. It passes the executor provider, logger and exception mapper
 * to BaseViewModel and starts in NotLoading, with no method that runs a use case.
 */
package com.galdenix.residential.presentation.networkrecommendation

import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.networkrecommendation.usecase.CreateWpa2NetworkUseCase
import kotlinx.coroutines.CoroutineScope

class NamePriroVanViewModel(
    createWpa2NetworkUseCase: CreateWpa2NetworkUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {
    /**
     * NotLoading.INSTANCE is the shared state object, so the screen begins with no loading shown.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE
}
