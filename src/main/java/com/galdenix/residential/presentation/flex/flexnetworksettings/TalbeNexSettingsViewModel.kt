/*
 * Supplies a view model whose state starts as NotLoading.INSTANCE and is never changed here; it
 * takes no use cases and only passes its mapper, executor provider and logger on to BaseViewModel.
 */
package com.galdenix.residential.presentation.flex.flexnetworksettings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState

class TalbeNexSettingsViewModel(
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * The shared INSTANCE is returned, so every TalbeNexSettingsViewModel starts from the same
     * state object.
     */
    override fun initialState(): ViewState {
        return NotLoading.INSTANCE
    }
}
