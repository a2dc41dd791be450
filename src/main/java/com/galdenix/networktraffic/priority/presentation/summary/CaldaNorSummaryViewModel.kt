/*
 * Drives the priority summary screen: each user action sets the loading flag, runs one use case
 * through start, and clears the flag when the use case succeeds or fails, passing failures to
 * notifyError. The screen's content comes from a subscription opened in onEntered, and each result
 * replaces the whole view state through the mapper. updateLoadingState changes only the loading
 * flag. Extending a priority builds an update request from the current person, device or category
 * state, and the row clicks navigate to fixed destinations.
 */
package com.galdenix.networktraffic.priority.presentation.summary

import mapper2.CategoryTypePresentationMapper
import caldanor.CaldaNorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.networktraffic.priority.domain.enablementstate.usecase.UpdateMidaNoEnablementStateUseCase
import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.AcknowledgeMidaNoUseCase
import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.CancelCurrentPriorityUseCase
import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.GetCurrentMidaNoStateUseCase
import com.galdenix.networktraffic.priority.domain.template.UpdateCurrentMidaNoUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.ErrorState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.mode.ModeSelectorDefault.INSTANCE as DefaultModeDestination
import app.mode.ModeFallback.INSTANCE as FallbackModeDestination
import app.mode.ModeKind
import app.mode.ToggleMode.PRIMARY as PrimaryModeDestination
import app.activation.UpdateMidaNoRequest
import security.priority.PriorityState
import summarystate.TrafficBoostSummaryViewState
import app.domain.repository.CancellableTask
import app.tracing.Logger2 as Logger
import category.Category

/**
 * Builds on the shared base view model, which receives the executor provider, logger and exception
 * mapper; start, updateState, notifyError and navigate below come from that base class.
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
) : com.galdenix.common.presentation.viewmodel.BaseViewModel<TrafficBoostSummaryViewState, ErrorState>(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds the task that start returns when onEntered opens the state subscription; it stays null
     * until onEntered runs.
     */
    var stateSubscription: CancellableTask? = null

    // Extends the current priority by one hour
    fun onExtendPriorityAction(
        priorityState: CaldaNorState
    ) {
        // New expiry is one hour after the current one, e.g. an expiry at 1,200,000 gives 3,600,000 +
        // 1,200,000 = 4,800,000 ms.
        val request = when (priorityState) {
            is CaldaNorState.PersonPriorityEnabled -> UpdateMidaNoRequest.PersonPriorityEnabledRequest(
                personId = priorityState.personId,
                expireAtMilliseconds = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.expiresAtInMilliseconds
            )
            is CaldaNorState.DevicePriorityEnabled -> UpdateMidaNoRequest.DevicePriorityEnabledRequest(
                deviceId = priorityState.deviceId,
                expireAtMilliseconds = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.expiresAtInMilliseconds
            )
            is CaldaNorState.CategoryPriorityEnabled -> {
                // This when yields the request value, so it must cover every ModeKind; adding a
                // kind fails to compile until a branch is added here.
                when (priorityState.prioritizedCategory) {
                    // The kinds do not map in name order: First becomes CategoryPresentationB and
                    // Second becomes CategoryPresentationA, while Third and Fourth map to C and D.
                    ModeKind.First -> UpdateMidaNoRequest.CategoryPriorityEnabledRequest(
                        categoryType = Category.CategoryPresentationB,
                        expireAtMilliseconds = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.expiresAtInMilliseconds
                    )
                    ModeKind.Second -> UpdateMidaNoRequest.CategoryPriorityEnabledRequest(
                        categoryType = Category.CategoryPresentationA,
                        expireAtMilliseconds = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.expiresAtInMilliseconds
                    )
                    ModeKind.Third -> UpdateMidaNoRequest.CategoryPriorityEnabledRequest(
                        categoryType = Category.CategoryPresentationC,
                        expireAtMilliseconds = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.expiresAtInMilliseconds
                    )
                    ModeKind.Fourth -> UpdateMidaNoRequest.CategoryPriorityEnabledRequest(
                        categoryType = Category.CategoryPresentationD,
                        expireAtMilliseconds = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds + priorityState.expiresAtInMilliseconds
                    )
                }
            }
            else -> null
        }
        // States other than a person, device or category priority build no request, so the action returns
        // without touching the loading flag.
        request ?: return
        // The flag is set only after a request exists, and both callbacks clear it again, so it is
        // reset whichever way the update ends.
        updateLoadingState(true)
        start(
            updateCurrentMidaNoUseCase,
            value = request,
            onSuccess = {
                updateLoadingState(false)
            },
            onError = {
                updateLoadingState(false)
                notifyError(it)
            }
        )
    }

    /**
     * Runs the cancel use case with no input value; the loading flag is set and cleared the same
     * way as in the extend action.
     */
    fun onCancelExtendPriorityAction() {
        updateLoadingState(true)
        start(
            cancelCurrentPriorityUseCase,
            onSuccess = {
                updateLoadingState(false)
            },
            onError = {
                updateLoadingState(false)
                notifyError(it)
            }
        )
    }

    /**
     * Acknowledges the current priority state through its use case, with the same loading and
     * error handling as the other actions.
     */
    fun acknowledgeMidaNo() {
        updateLoadingState(true)
        start(
            acknowledgeMidaNoUseCase,
            onSuccess = {
                updateLoadingState(false)
            },
            onError = {
                updateLoadingState(false)
                notifyError(it)
            }
        )
    }

    /**
     * Opens the subscription whose results feed renderPriorityMode; its errors go straight to
     * notifyError without touching the loading flag.
     */
    fun onEntered() {
        stateSubscription =
            start(getCurrentMidaNoStateUseCase, onSuccess = this::renderPriorityMode, onError = this::notifyError)
    }

    /**
     * Builds a new view state instead of copying the last one, so each result also clears
     * isLoading. A result that arrives while an action is still running turns the flag off before
     * that action's callback does. A Pending state shows as disabled and every other state as
     * enabled.
     */
    private fun renderPriorityMode(priorityState: PriorityState) {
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
     * Sends true as the value to the enablement use case, with the usual loading and error
     * handling.
     */
    fun onPriorityDisabledAction() {
        updateLoadingState(true)
        start(
            updateMidaNoEnablementStateUseCase,
            value = true,
            onSuccess = {
                updateLoadingState(false)
            },
            onError = { exception ->
                updateLoadingState(false)
                notifyError(exception)
            }
        )
    }

    /** The priority row opens the current priority's details. */
    fun onPriorityClicked() {
        navigate(PrimaryModeDestination)
    }

    /**
     * Settings and the monitoring row each navigate to one fixed destination and leave the state
     * unchanged.
     */
    fun onSettingsClicked() {
        navigate(FallbackModeDestination)
    }

    fun onMonitoringStateClicked() {
        navigate(DefaultModeDestination)
    }

    /**
     * Copies isEnabled and boostState from the last state, so only the loading flag changes; it is
     * public, so code outside the class can set it too.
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

    /**
     * The screen starts from a default TrafficBoostSummaryViewState until the first subscription
     * result or loading update replaces it.
     */
    override fun initialState() = TrafficBoostSummaryViewState()
}
