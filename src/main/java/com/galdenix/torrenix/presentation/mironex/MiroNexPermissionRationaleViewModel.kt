/*
 * A view model that passes its executor factory, logger and exception mapper straight to
 * BaseViewModel and adds only its starting state.
 */
package com.galdenix.torrenix.presentation.mironex

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel

import app.tracing.Logger2 as Logger

import kotlinx.coroutines.CoroutineScope

import app.torrenix.DomainExceptionToPresentationExceptionMapper

import app.feature.MiroNexViewState

class MiroNexPermissionRationaleViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<MiroNexViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Each call builds a new MiroNexViewState using only its constructor defaults, so no instance
     * is shared between calls.
     */
    override fun initialState(): MiroNexViewState {
        return MiroNexViewState()
    }
}
