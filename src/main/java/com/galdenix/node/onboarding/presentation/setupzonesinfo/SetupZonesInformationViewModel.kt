/*
 * Screen logic for zone setup information that adds no behaviour of its own: it hands the executor
 * factory, logger and exception mapper to the base class and starts in the shared NotLoading
 * state.
 */
package com.galdenix.node.onboarding.presentation.setupzonesinfo

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger

class SetupZonesInformationViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalExceptionMapper
) {

    override fun initialState() = NotLoading.INSTANCE

}
