/*
 * Drives the live fitness-activity screen by running the get use case when the view is created and
 * mapping each model it delivers into view state. Started or Resumed models open one heart-rate
 * subscription, and Stopped cancels it and marks the heart rate Unavailable. The
 * heartRateSubscription field is shared by updateLiveFitnessActivity and onHeartRateError: one
 * opens and cancels the stream, and the other clears it on failure. Changes from the user go the
 * other way: they are mapped to a domain model and passed to the update use case, and failures go
 * to notifyError.
 */
package com.galdenix.personalwellbeing.presentation.home.livefitnessactivity

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.fitnesslive.model.LiveFitnessActivityDomainModel
import com.galdenix.personalwellbeing.domain.fitnesslive.usecase.GetLiveFitnessActivityUseCase
import com.galdenix.personalwellbeing.domain.fitnesslive.usecase.UpdateLiveFitnessActivityUseCase
import com.galdenix.personalwellbeing.domain.personalwellbeing.model.HeartRateDomainModel
import com.galdenix.personalwellbeing.domain.personalwellbeing.usecase.GetHeartRateUseCase
import e50.LiveFitnessActivityViewState
import f50.HeartRateDomainToPresentationMapper
import f50.LiveFitnessActivityDomainToPresentationMapper
import f50.LiveFitnessActivityStatePresentationToDomainMapper
import app.tracing.Logger2 as ErrorLogger
import g50.FitnessActivityState
import g50.HeartRateState
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.domain.repository.Cancellable

class LiveFitnessActivityViewModel(
    private val getLiveFitnessActivityUseCase: GetLiveFitnessActivityUseCase,
    private val getHeartRateUseCase: GetHeartRateUseCase,
    private val updateLiveFitnessActivityUseCase: UpdateLiveFitnessActivityUseCase,
    private val liveFitnessActivityDomainToPresentationMapper: LiveFitnessActivityDomainToPresentationMapper,
    private val heartRateDomainToPresentationModelMapper: HeartRateDomainToPresentationMapper,
    private val liveFitnessActivityStatePresentationToDomainMapper: LiveFitnessActivityStatePresentationToDomainMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<LiveFitnessActivityViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Null means no heart-rate stream is open. Otherwise it holds the handle returned by execute,
     * so a Stopped model can cancel it and repeated Started or Resumed models don't open a second
     * stream.
     */
    private var heartRateSubscription: Cancellable? = null

    override fun initialState(): LiveFitnessActivityViewState {
        return LiveFitnessActivityViewState()
    }

    /**
     * No success handler is passed, so this method never changes view state. Only a failure
     * reaches the view, through notifyError.
     */
    fun updateLiveFitnessActivityState(updateState: FitnessActivityState) {
        useCaseExecutor.execute(
            useCase = updateLiveFitnessActivityUseCase,
            value = updateState.run(liveFitnessActivityStatePresentationToDomainMapper::toDomain),
            onError = ::notifyError
        )
    }

    /**
     * Every model the get use case delivers is routed to updateLiveFitnessActivity, and every
     * failure to notifyError.
     */
    override fun onViewCreated() {
        useCaseExecutor.execute(
            getLiveFitnessActivityUseCase,
            ::updateLiveFitnessActivity,
            ::notifyError
        )
    }

    private fun updateLiveFitnessActivity(
        liveFitnessActivity: LiveFitnessActivityDomainModel
    ) {
        // The activity part of the state is refreshed for every model, including those that fall
        // to the else branch below.
        updateState { oldState ->
            oldState.copy(
                liveFitnessActivity = liveFitnessActivity.run(
                    liveFitnessActivityDomainToPresentationMapper::toPresentation
                )
            )
        }
        // Any model other than Started, Resumed or Stopped leaves the subscription and the
        // heart-rate reading as they were.
        when (liveFitnessActivity) {
            is LiveFitnessActivityDomainModel.Started,
            is LiveFitnessActivityDomainModel.Resumed -> {
                // If a Resumed follows a Started with no Stopped between them, the existing stream
                // is kept rather than duplicated.
                if (heartRateSubscription == null) {
                    heartRateSubscription = useCaseExecutor.execute(
                        getHeartRateUseCase,
                        ::onHeartRateUpdate,
                        ::onHeartRateError
                    )
                }
            }
            is LiveFitnessActivityDomainModel.Stopped -> {
                // The stream is cancelled before the reading is set to Unavailable, so a late
                // update can't overwrite it. Nulling the field afterwards lets a later Started or
                // Resumed subscribe again.
                heartRateSubscription?.cancel()
                heartRateSubscription = null
                updateState { oldState ->
                    oldState.copy(
                        heartRate = HeartRateState.Unavailable
                    )
                }
            }
            else -> Unit
        }
    }

    private fun onHeartRateUpdate(
        newHeartRate: HeartRateDomainModel
    ) {
        // Each reading replaces the whole heart-rate part of the state with its mapped
        // presentation form.
        updateState { oldState ->
            oldState.copy(
                heartRate = newHeartRate.run(
                    heartRateDomainToPresentationModelMapper::toPresentation
                )
            )
        }
    }

    /**
     * A heart-rate failure clears the reading before reporting, and the subscription field is
     * reset here, so a later Started or Resumed can resubscribe.
     */
    private fun onHeartRateError(error: DomainException) {
        heartRateSubscription = null
        updateState { oldState ->
            oldState.copy(
                heartRate = HeartRateState.Unavailable
            )
        }
        notifyError(error)
    }
}
