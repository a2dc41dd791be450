/*
 * Gives the frozen person picker screen a view model whose starting state is a
 * FrozenPersonPickerState built from an empty list. Beyond that starting state it adds nothing to
 * BaseViewModel, passing the executor provider, logger and exception mapper straight through.
 */
package com.galdenix.wifi.presentation.freeze.personpicker

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.person.picker.FrozenPersonPickerState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope as ExecutionScope

class FreezePersonPickerViewModel(
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (ExecutionScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {
    override fun initialState(): ViewState {
        return FrozenPersonPickerState(emptyList())
    }
}
