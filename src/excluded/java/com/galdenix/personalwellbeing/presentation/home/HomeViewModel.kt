/*
 * Fetches the feature's enabled flag through the base view model's use case executor, stores a
 * successful result in the state, and passes failures to the base error notification.
 */
package com.galdenix.personalwellbeing.presentation.home

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.home.usecase.GetPersonalWellbeingFeatureStateUseCase
import app.tracing.Logger2 as ErrorLogger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import homestate.PersonalWellbeingFeatureState

/**
 * Holds a single enabled flag for the personal wellbeing feature, loaded once each time the view
 * is created.
 */
class HomeViewModel(
    private val getPersonalWellbeingFeatureStateUseCase: GetPersonalWellbeingFeatureStateUseCase,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<PersonalWellbeingFeatureState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds the state's default values until the use case succeeds, because the error callback
     * never updates the state.
     */
    override fun initialState(): PersonalWellbeingFeatureState = PersonalWellbeingFeatureState()

    /**
     * No loading state is set first, so until the use case answers, the view sees the initial or
     * previously stored flag.
     */
    override fun onViewCreated() {
        // On success, copy(enabled) passes the flag positionally into the state's first
        // constructor parameter and keeps the other fields from lastState.
        useCaseExecutor.execute(
            getPersonalWellbeingFeatureStateUseCase,
            onSuccess = { enabled: Boolean -> updateState { lastState -> lastState.copy(enabled) } },
            onError = { exception -> notifyError(exception) }
        )
    }
}
