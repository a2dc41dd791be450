package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip

import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own beyond NotLoading; fixed IP values reach the VLAN screen through
 * onSetFixedIpValue.
 */
class VlanFixedIpViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): ViewState = NotLoading.INSTANCE
}
