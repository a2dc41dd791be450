package com.galdenix.torrenix.presentation.mironex

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel

import logging.Logger

import ik1.d0_2

import app.torrenix.DomainExceptionToPresentationExceptionMapper

import jalrolio.MiroNexViewState

/**
 * Holds no logic of its own; the view state stays at its default for the life of the view model.
 */
class MiroNexPermissionRationaleViewModel(
    useCaseExecutorProvider: (d0_2) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<MiroNexViewState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * A fresh default state for each view model, so no values are shared between instances.
     */
    override fun initialState(): MiroNexViewState {
        return MiroNexViewState()
    }
}
