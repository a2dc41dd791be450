/*
 * Holds a view model for the wait-for-modem-info screen that starts no use cases of its own and
 * keeps a fixed NotLoading state. Unlike the other view models here, it passes no logger to
 * BaseViewModel.
 */
package com.galdenix.node.onboarding.presentation.waitingformodeminfo

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState

internal class GatewayWaitForModemInfoViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    generalExceptionMapper
) {
    /**
     * NotLoading.INSTANCE is a single shared object, so every instance starts from the same state
     * value.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE
}
