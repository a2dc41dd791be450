/*
 * Loads personal wellbeing data for a caller-supplied timestamp through a use case run by the
 * inherited executor. On success it maps the domain model to its presentation form and clears both
 * the loading and refreshing flags. On failure it clears only the loading flag and hands the
 * exception to notifyError. When the view is created, it first runs the base hook. It then builds
 * a list of 728 daily states, one per day back from now, and stores their presentation forms. All
 * updates derive from the previous state through updateState.
 */
package com.galdenix.personalwellbeing.presentation.personalwellbeing

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.personalwellbeing.usecase.GetDailyPersonalWellbeingStateUseCase
import com.galdenix.personalwellbeing.domain.personalwellbeing.usecase.GetPersonalWellbeingUseCase
import domainmodel.DailyPersonalWellbeingState
import domainmodel.PersonalWellbeingDomainModel
import app.tracing.Logger2 as ErrorLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import java.time.Clock
import mapper.DailyPersonalWellbeingStateDomainMapper
import mapper.PersonalWellbeingDomainMapper
import presentationmodel.PersonalWellbeingSleepState
import time.TimePoint
import app.valranor.contract.ViewState

internal class PersonalWellbeingViewModel(
    private val dailyWellbeingStateUseCase: GetDailyPersonalWellbeingStateUseCase,
    private val personalWellbeingUseCase: GetPersonalWellbeingUseCase,
    private val dailyWellbeingStateMapper: DailyPersonalWellbeingStateDomainMapper,
    private val personalWellbeingMapper: PersonalWellbeingDomainMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
):
    BaseViewModel<ViewState, ErrorState>(
        useCaseExecutorProvider,
        errorLogger,
        generalDomainToPresentationExceptionMapper
    ) {

    /**
     * The timestamp is the use case's input value. Results arrive asynchronously through the two
     * callbacks below.
     */
    fun fetchPersonalWellbeingData(timestamp: Long) {
        useCaseExecutor.execute(
            useCase = personalWellbeingUseCase,
            value = timestamp,
            onSuccess = ::updatePersonalWellbeingData,
            onError = ::notifyPersonalWellbeingError
        )
    }

    /**
     * The success path resets isRefreshing as well as isLoading, so a pull-to-refresh spinner also
     * stops here.
     */
    private fun updatePersonalWellbeingData(personalWellbeing: PersonalWellbeingDomainModel) {
        updateState { lastState ->
            lastState.copy(
                isLoading = false,
                isRefreshing = false,
                personalWellbeingPresentationModel = personalWellbeingMapper.toPresentation(
                    personalWellbeing
                )
            )
        }
    }

    /**
     * Only isLoading is reset here; isRefreshing keeps whatever value it had. The state update
     * happens before the error is reported.
     */
    private fun notifyPersonalWellbeingError(exception: DomainException) {
        updateState { lastState -> lastState.copy(isLoading = false) }
        notifyError(exception)
    }

    override fun initialState(): ViewState = PersonalWellbeingSleepState()

    override fun onViewCreated() {
        // The base implementation runs before this method's own state updates.
        super.onViewCreated()
        updateState { lastState -> lastState.copy(isLoading = true) }
        val instant = TimePoint(Clock.systemUTC().instant())
        val timeInMillis = instant.toEpochMilliseconds()
        // Timestamps for today and each of the previous 727 days
        val timestamps = (0L..727L).map { timeInMillis - it * 86400000 }
        val dailyStateList = timestamps.map { DailyPersonalWellbeingState(false, false, it) }
        updateState { lastState ->
            val fetchedDailyStateList = dailyStateList.map {
                // Each entry is converted to presentation form inside the update lambda before it
                // is stored.
                dailyWellbeingStateMapper.toPresentation(it)
            }
            lastState.copy(
                isLoading = false,
                dailyStateList = fetchedDailyStateList
            )
        }
    }
}
