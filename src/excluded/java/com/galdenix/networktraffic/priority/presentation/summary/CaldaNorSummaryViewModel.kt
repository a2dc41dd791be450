package com.galdenix.networktraffic.priority.presentation.summary

import mapper2.CategoryTypePresentationMapper
import booststate.CaldaNorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.networktraffic.priority.domain.enablementstate.usecase.UpdateMidaNoEnablementStateUseCase
import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.AcknowledgeMidaNoUseCase
import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.CancelCurrentPriorityUseCase
import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.GetCurrentMidaNoStateUseCase
import com.galdenix.networktraffic.priority.domain.template.UpdateCurrentMidaNoUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.mode.ModeKind
import app.activation.UpdateMidaNoRequest
import security.priority.PriorityState
import summarystate.TrafficBoostSummaryViewState
import app.domain.repository.CancellableTask
import app.tracing.Logger2 as Logger
import trafficcategory.Category

/**
 * Drives the boost summary screen: renders the current priority state and runs extend, cancel,
 * acknowledge and enable actions, each bracketed by a loading flag.
 */
class CaldaNorSummaryViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val currentMidaNoToBoostSummaryPresentationMapper:
    CategoryTypePresentationMapper,
    private val getCurrentMidaNoStateUseCase: GetCurrentMidaNoStateUseCase,
    private val updateCurrentMidaNoUseCase: UpdateCurrentMidaNoUseCase,
    private val cancelCurrentPriorityUseCase: CancelCurrentPriorityUseCase,
    private val updateMidaNoEnablementStateUseCase: UpdateMidaNoEnablementStateUseCase,
    private val acknowledgeMidaNoUseCase: AcknowledgeMidaNoUseCase,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : com.galdenix.common.presentation.viewmodel.BaseViewModel(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds the task from onEntered; calling onEntered again replaces it without cancelling the
     * earlier one.
     */
    private var stateSubscription: CancellableTask? = null

    // Extends the current priority by one hour
    fun onExtendPriorityAction(
        priorityState: CaldaNorState
    ) {
        // New duration is one hour plus the time remaining, e.g. 20 minutes left gives 3,600,000 +
        // 1,200,000 = 4,800,000 ms.
        val request = when (priorityState) {
            is CaldaNorState.Boosted -> UpdateMidaNoRequest.Extend(
                name = priorityState.name,
                durationMillis = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.remainingMillis
            )
            is CaldaNorState.Scheduled -> UpdateMidaNoRequest.Schedule(
                name = priorityState.name,
                durationMillis = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.remainingMillis
            )
            is CaldaNorState.ByMode -> {
                // Each mode maps to one fixed traffic category, so adding a ModeKind value
                // requires a branch here for the when to compile.
                when (priorityState.mode) {
                    ModeKind.First -> UpdateMidaNoRequest.ByCategory(
                        trafficCategory = Category.CategoryPresentationA,
                        durationMillis = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.remainingMillis
                    )
                    ModeKind.Second -> UpdateMidaNoRequest.ByCategory(
                        trafficCategory = Category.CategoryPresentationB,
                        durationMillis = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.remainingMillis
                    )
                    ModeKind.Third -> UpdateMidaNoRequest.ByCategory(
                        trafficCategory = Category.CategoryPresentationC,
                        durationMillis = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.remainingMillis
                    )
                    ModeKind.Fourth -> UpdateMidaNoRequest.ByCategory(
                        trafficCategory = Category.CategoryPresentationD,
                        durationMillis = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.remainingMillis
                    )
                }
            }
            else -> null
        }
        // States other than Boosted, Scheduled or ByMode build no request, so the action returns
        // without touching the loading flag.
        request ?: return
        // Loading is set before the call and cleared in both callbacks, so a failure still ends
        // the spinner before the error is shown.
        updateLoadingState(true)
        start(
            updateCurrentMidaNoUseCase,
            param = request,
            success = {
                updateLoadingState(false)
            },
            failure = {
                updateLoadingState(false)
                notifyError(it)
            }
        )
    }

    fun onCancelExtendPriorityAction() {
        updateLoadingState(true)
        start(
            cancelCurrentPriorityUseCase,
            success = {
                updateLoadingState(false)
            },
            failure = {
                updateLoadingState(false)
                notifyError(it)
            }
        )
    }

    fun acknowledgeMidaNo() {
        updateLoadingState(true)
        start(
            acknowledgeMidaNoUseCase,
            success = {
                updateLoadingState(false)
            },
            failure = {
                updateLoadingState(false)
                notifyError(it)
            }
        )
    }

    fun onEntered() {
        // Success renders every emitted priority state; failure only reports the error and leaves
        // the last state unchanged.
        stateSubscription =
            start(getCurrentMidaNoStateUseCase, success = this::renderPriorityMode, failure = this::notifyError)
    }

    /**
     * Rebuilds the whole view state, so any loading flag set by a pending action is cleared when a
     * new priority state arrives.
     */
    private fun renderPriorityMode(priorityState: PriorityState) {
        // isEnabled is false only while the priority state is Pending.
        updateState { lastState ->
            TrafficBoostSummaryViewState(
                isLoading = false,
                isEnabled = priorityState !is PriorityState.Pending,
                boostState = currentMidaNoToBoostSummaryPresentationMapper.toPresentation(
                    priorityState
                )
            )
        }
    }

    /**
     * Despite the name, this sends true to the enablement use case.
     */
    fun onPriorityDisabledAction() {
        updateLoadingState(true)
        start(
            updateMidaNoEnablementStateUseCase,
            param = true,
            success = {
                updateLoadingState(false)
            },
            failure = { exception ->
                updateLoadingState(false)
                notifyError(exception)
            }
        )
    }

    /**
     * Copies isEnabled and boostState from the last state and changes only isLoading.
     */
    fun updateLoadingState(isLoading: Boolean) {
        updateState { lastState ->
            TrafficBoostSummaryViewState(
                isLoading = isLoading,
                isEnabled = lastState.isEnabled,
                boostState = lastState.boostState
            )
        }
    }

    override fun initialState() = TrafficBoostSummaryViewState()
}
