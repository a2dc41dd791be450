/*
 * Reports whether MiroNex is enabled. When the fragment is created, a single use case is run and
 * its boolean result is copied into the state. All other state fields are kept through copy. Until
 * the result arrives, the state holds its default values.
 */
package com.galdenix.residential.presentation.mironex

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.mironex.usecase.GetIsMiroNexEnabledUseCase
import dg0.MiroNexViewState
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import contract.DialogCommand
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class MiroNexViewModel(
    private val getIsMiroNexEnabledUseCase: GetIsMiroNexEnabledUseCase,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger
) : BaseViewModel<MiroNexViewState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * The default values stay in place until the use case started in onFragmentCreate returns.
     */
    override fun initialState(): MiroNexViewState {
        return MiroNexViewState()
    }

    /**
     * Only a success callback is passed here, so failures are handled by whatever the executor and
     * base class do by default.
     */
    override fun onFragmentCreate() {
        useCaseExecutor.execute(getIsMiroNexEnabledUseCase, { isMiroNexEnabled ->
            updateState { lastState -> lastState.copy(isMiroNexEnabled = isMiroNexEnabled) }
        })
    }
}
