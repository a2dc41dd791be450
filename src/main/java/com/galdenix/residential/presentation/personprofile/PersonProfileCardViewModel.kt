/*
 * Defines only the starting state, NotLoading, for a card view model. It runs no use cases and
 * makes no state updates of its own.
 */
package com.galdenix.residential.presentation.personprofile

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.logging.legacy.LegacyLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope

/**
 * The LegacyLogger goes to BaseViewModel as errorLogger, the same constructor form that
 * MotionViewModel uses.
 */
class PersonProfileCardViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
) {

    override fun initialState(): ViewState {
        // NotLoading.INSTANCE is a single shared object, so every instance of this view model
        // starts from the same state value.
        return NotLoading.INSTANCE
    }
}
