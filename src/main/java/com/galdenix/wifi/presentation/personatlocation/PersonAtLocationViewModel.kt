/*
 * Loads the people at a location and keeps a loading flag and their avatars in view state.
 * onViewCreated sets isLoading, cancels any pending request and starts a new one. The new
 * request's handle is kept in fetchJob so onDestroyView can cancel it. Success replaces the whole
 * state, while failure only clears the loading flag and reports the error. Either outcome stops
 * the same trace.
 */
package com.galdenix.wifi.presentation.personatlocation

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonAtLocationUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.person2.PersonToProfileAvatarPresentationMapper
import person.domain.PersonCollection
import feature.person.PersonAtLocationViewState
import kotlinx.coroutines.CoroutineScope
import app.tracing.TraceLogger
import app.valranor.contract.ViewState

class PersonAtLocationViewModel(
    private val traceLogger: TraceLogger,
    private val personAtLocationUseCase: GetPersonAtLocationUseCase,
    private val personAtLocationMapper: PersonToProfileAvatarPresentationMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle of the most recently started request; null until the first onViewCreated call.
     */
    private var fetchJob: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState = PersonAtLocationViewState()

    override fun onDestroyView() {
        fetchJob?.cancel()
    }

    override fun onViewCreated() {
        updateState { lastState -> (lastState as PersonAtLocationViewState).copy(isLoading = true) }
        // Cancels any earlier request so that only the newest one is left to update state.
        fetchJob?.cancel()
        fetchJob = useCaseExecutor.execute(
            personAtLocationUseCase,
            onSuccess = { personsAtLocation ->
                updateState {
                    // Builds a fresh state instead of copying, so any other field goes back to its
                    // default. featureEnabled is true only for the PersonCollection.Persons
                    // variant, while people is mapped from persons in either case.
                    PersonAtLocationViewState(
                        isLoading = false,
                        people = personsAtLocation.persons.map(personAtLocationMapper::toPresentation),
                        featureEnabled = personsAtLocation is PersonCollection.Persons
                    )
                }
                traceLogger.stopTrace("PeopleScreen", "PersonAtLocation")
            },
            onError = {
                updateState { lastState -> (lastState as PersonAtLocationViewState).copy(isLoading = false) }
                notifyError(it)
                traceLogger.stopTrace("PeopleScreen", "PersonAtLocation")
            }
        )
    }
}
