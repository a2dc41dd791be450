/*
 * Sets up the view model for the person details header on top of BaseViewModel. It starts from a
 * default PersonDetailsHeaderViewState and has no loading logic of its own.
 */
package com.galdenix.wifi.presentation.person

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import devicestate.PersonDetailsHeaderViewState
import kotlinx.coroutines.CoroutineScope
import person.device.presentation.PersonProfileMapper

/**
 * Only the executor provider and the error logger are passed on to the BaseViewModel constructor.
 */
class PersonDetailsHeaderViewModel(
    getPersonUseCase: GetPersonUseCase,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    personDomainToPersonDetailsHeaderPresentationMapper: PersonProfileMapper,
    useCaseExecutorProvider: @JvmSuppressWildcards (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger) {

    /**
     * Each call returns a new PersonDetailsHeaderViewState with its default values.
     */
    override fun initialState(): ViewState = PersonDetailsHeaderViewState()

}
