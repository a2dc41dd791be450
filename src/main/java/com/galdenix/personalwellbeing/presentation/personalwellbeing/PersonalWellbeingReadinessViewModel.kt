/*
 * Holds the view state for a readiness section, starting from a default
 * PersonalWellbeingReadinessViewState. It passes the executor provider, logger and exception
 * mapper straight to BaseViewModel and adds no actions of its own.
 */
package com.galdenix.personalwellbeing.presentation.personalwellbeing

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import readinessstate.PersonalWellbeingReadinessViewState

class PersonalWellbeingReadinessViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    logger: Logger
) : BaseViewModel<PersonalWellbeingReadinessViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {


    /**
     * A new default instance is returned on each call, so no state is shared between view model
     * instances.
     */
    override fun initialState(): PersonalWellbeingReadinessViewState {
        return PersonalWellbeingReadinessViewState()
    }
}
