/*
 * Builds a fixed list of daily states running back from the current UTC instant when the fragment
 * view is created, maps each to its presentation form and stores the list while clearing the
 * loading flag. The two "learn more" actions run their use cases through the inherited executor.
 * On success they turn the returned URL string into an external navigation event; on failure the
 * domain exception goes to notifyError. Every state change goes through updateState, which derives
 * the new state from the previous one.
 */
package com.galdenix.personalwellbeing.presentation.personalwellbeing

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.sleep.bloodoxygen.usecase.GetSleepBloodOxygenInformationUrlUseCase
import com.galdenix.personalwellbeing.domain.sleep.heartrate.usecase.GetSleepHeartRateInformationUrlUseCase
import domainmodel.DailyPersonalWellbeingState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import java.time.Clock
import app.tracing.Logger2 as Logger
import mapper.DailyPersonalWellbeingStateDomainMapper
import navigation.NavigationEvent
import presentationmodel.PersonalWellbeingSleepState
import time.TimePoint
import app.valranor.contract.ViewState

class PersonalWellbeingSleepViewModel(
    private val bloodOxygenUseCase: GetSleepBloodOxygenInformationUrlUseCase,
    private val heartRateUseCase: GetSleepHeartRateInformationUrlUseCase,
    private val dailyWellbeingStateMapper: DailyPersonalWellbeingStateDomainMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
):
    BaseViewModel<ViewState, ErrorState>(
        useCaseExecutorProvider,
        logger,
        generalDomainToPresentationExceptionMapper
    ) {

    override fun initialState(): ViewState = PersonalWellbeingSleepState()

    override fun onFragmentViewCreated() {
        // The second updateState below clears this flag again within the same synchronous call.
        updateState { lastState -> lastState.copy(isLoading = true) }
        val instant = TimePoint(Clock.systemUTC().instant())
        val timeInMillis = instant.toEpochMilliseconds()
        // Timestamps for today and each of the previous 727 days
        val timestamps = (0L..727L).map { timeInMillis - it * 86400000 }
        // Both flags start false and each entry carries its own timestamp, so list order matches
        // timestamps.
        val dailyStateList = timestamps.map { DailyPersonalWellbeingState(false, false, it) }
        updateState { lastState ->
            val fetchedDailyStateList = dailyStateList.map {
                // The mapping runs inside the update lambda, so the stored list is already in
                // presentation form.
                dailyWellbeingStateMapper.toPresentation(it)
            }
            lastState.copy(
                isLoading = false,
                dailyStateList = fetchedDailyStateList
            )
        }
    }

    /**
     * Both callbacks are method references, so their parameter types must match what the executor
     * delivers for this use case.
     */
    fun onBloodOxygenLearnMoreAction() {
        useCaseExecutor.execute(
            useCase = bloodOxygenUseCase,
            onSuccess = ::handleBloodOxygenInformationUrl,
            onError = ::notifyError
        )
    }

    fun onHeartRateLearnMoreAction() {
        useCaseExecutor.execute(
            useCase = heartRateUseCase,
            onSuccess = ::handleHeartRateInformationUrl,
            onError = ::notifyError
        )
    }

    /**
     * The URL is passed on unchanged.
     */
    private fun handleBloodOxygenInformationUrl(url: String) {
        navigate(NavigationEvent.ExternalUrl(url))
    }

    private fun handleHeartRateInformationUrl(url: String) {
        navigate(NavigationEvent.ExternalUrl(url))
    }
}
