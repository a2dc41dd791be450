/*
 * Provides a view model with no screen-specific state or actions. Its state is fixed at
 * NotLoading.INSTANCE, and it passes BaseViewModel only the executor provider and the exception
 * mapper, without a logger.
 */
package com.galdenix.node.onboarding.presentation.connectmodeminfo

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState

class GatewayConnectModemInfoViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, generalExceptionMapper) {
    override fun initialState(): ViewState = NotLoading.INSTANCE
}
