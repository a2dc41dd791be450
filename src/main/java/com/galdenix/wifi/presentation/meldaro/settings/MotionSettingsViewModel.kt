/*
 * Drives a motion-settings screen: it reads motion detection state and sensitivity settings
 * through use cases, maps them to presentation values, and merges the results into an immutable
 * view state with updateState. Each user change is sent through its own use case. The view state
 * takes the new value only on success and goes back to the value the caller passed in on failure.
 * Motion toggling and the live-streaming start share one error path: while the device is still
 * initializing, the state shows Stopped and the streaming start is retried after 30 seconds. Until
 * loadMotionSettings has delivered a motion state, toggleMotionDetection works from whatever
 * motionState the initial view state holds.
 */
package com.galdenix.wifi.presentation.meldaro.settings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.motion.domain.usecase.EnableLiveMotionStreamingUseCase
import com.galdenix.motion.domain.usecase.GetMotionDetectionStateUseCase
import com.galdenix.motion.domain.usecase.ModifyMotionDetectionStateUseCase
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionDetectionSettingsUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyAlertsCooldownTimeUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionDetectionSensitivityUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyPetModeStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifySmartActivationStateUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import device.room.motion.MotionDetectionState
import meldaro.MotionSettingsState
import app.talrilix.mapping.MeldaRoSensitivityPresentationToDomainMapper
import app.talrilix.mapping.MeldaRoSensitivityStateMapper
import motion.state.MotionSettingsViewState
import app.mapping3.MotionDetectionStateToDomainMapper
import app.mapping3.MotionDetectionStateToPresentationMapper
import app.motion2.MotionStatus
import app.util2.ViewUtils

class MotionSettingsViewModel(
private val enableLiveMotionStreamingUseCase: EnableLiveMotionStreamingUseCase,
private val getMotionDetectionStateUseCase: GetMotionDetectionStateUseCase,
private val getMotionDetectionSettingsUseCase: GetMotionDetectionSettingsUseCase,
private val meldaRoDetectionSettingsDomainToPresentationMapper: MeldaRoSensitivityStateMapper,
private val modifyMotionDetectionSensitivityUseCase: ModifyMotionDetectionSensitivityUseCase,
private val meldaRoSensitivityPresentationToDomainMapper: MeldaRoSensitivityPresentationToDomainMapper,
private val modifyPetModeStateUseCase: ModifyPetModeStateUseCase,
private val modifySmartActivationStateUseCase: ModifySmartActivationStateUseCase,
private val modifyAlertsCooldownTimeUseCase: ModifyAlertsCooldownTimeUseCase,
private val modifyMotionDetectionStateUseCase: ModifyMotionDetectionStateUseCase,
private val motionDetectionStateDomainToPresentationMapper: MotionDetectionStateToPresentationMapper,
private val motionDetectionStatePresentationToDomainMapper: MotionDetectionStateToDomainMapper,
useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor, errorLogger: LegacyLogger,
generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<MotionSettingsViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = MotionSettingsViewState()

    /**
     * Starts two executions that are not ordered against each other. Their callbacks may finish in
     * either order, but each one copies different fields of the latest state, so neither
     * overwrites the other's result.
     */
    fun loadMotionSettings() {
        useCaseExecutor.execute(
            useCase = getMotionDetectionStateUseCase,
            onSuccess = {
                updateMotionState(it)
            },
            onError = {
                if (it !is MeldaRoInitializationDomainException) {
                    notifyError(it)
                }
            }
        )
        // isPetsAtHomeActionEnabled is derived rather than read. It is true only when the mapped
        // sensitivity equals MotionSettingsState.Disabled; any other sensitivity makes it false.
        useCaseExecutor.execute(
            useCase = getMotionDetectionSettingsUseCase,
            onSuccess = { (settings) ->
                val sensitivitySettings = meldaRoDetectionSettingsDomainToPresentationMapper.toPresentation(settings)
                updateState { lastState ->
                    lastState.copy(
                        sensitivity = sensitivitySettings.sensitivity,
                        isPetsAtHomeEnabled = sensitivitySettings.isPetsAtHomeEnabled,
                        isPetsAtHomeActionEnabled = sensitivitySettings.sensitivity == MotionSettingsState.Disabled,
                        isAlertsAutoActivationEnabled = sensitivitySettings.isAlertsAutoActivationEnabled,
                        timeBetweenAlertsMinutes = sensitivitySettings.timeBetweenAlertsMinutes
                    )
                }
            },
            onError = {
                if (it !is MeldaRoInitializationDomainException) {
                    notifyError(it)
                }
            }
        )
    }

    /**
     * A Detecting status is not stored directly. It first starts live motion streaming, and the
     * state becomes Detecting.Paused only once that succeeds. Every other status is stored as
     * mapped.
     */
    private fun updateMotionState(motionDetectionState: MotionDetectionState) {
        val motionStatus: MotionStatus = motionDetectionStateDomainToPresentationMapper.toPresentation(motionDetectionState)
        if (motionStatus is MotionStatus.Detecting) {
            fetchBootingMotionDetectionState()
        } else {
            updateState { lastState ->
                lastState.copy(motionState = motionStatus)
            }
        }
    }

    /**
     * On error this passes itself as the retry action. Repeated initialization errors therefore
     * keep rescheduling it every 30 seconds until it succeeds or a different error is reported.
     */
    private fun fetchBootingMotionDetectionState() {
                useCaseExecutor.execute(
            useCase = enableLiveMotionStreamingUseCase,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(motionState = MotionStatus.Detecting.Paused)
                }
            },
            onError = { error ->
                handleDomainError(error, ::fetchBootingMotionDetectionState)
            }
        )
    }

    /**
     * Only MeldaRoInitializationDomainException leads to a delayed retry. Every other domain error
     * goes straight to notifyError, and motionState is left unchanged.
     */
    private fun handleDomainError(error: DomainException, retryAction: () -> Unit) {
        if (error is MeldaRoInitializationDomainException) {
            updateState { lastState ->
                lastState.copy(motionState = MotionStatus.Stopped)
            }
            // Try again in 30 seconds while motion detection is still initializing
            ViewUtils.launchDelayed(this, 30_000) {
                retryAction()
            }
        } else {
            notifyError(error)
        }
    }

    /**
     * lastState is supplied by the caller and used only as the rollback value. The stored flag
     * changes only when the use case responds, not when the toggle is made.
     */
    fun onPetsAtHomeToggled(lastState: Boolean, newState: Boolean) {
        useCaseExecutor.execute(
            useCase = modifyPetModeStateUseCase,
            value = newState,
            onSuccess = {
                updateState { state ->
                    state.copy(isPetsAtHomeEnabled = newState)
                }
            },
            onError = {
                updateState { state ->
                    state.copy(isPetsAtHomeEnabled = lastState)
                }
                notifyError(it)
            }
        )
    }

    /**
     * Follows the same pattern as the pet-mode toggle: newState is written on success, and the
     * caller's lastState is restored and the error reported on failure.
     */
    fun onSmartActivationToggled(lastState: Boolean, newState: Boolean) {
        useCaseExecutor.execute(
            useCase = modifySmartActivationStateUseCase,
            value = newState,
            onSuccess = {
                updateState { state ->
                    state.copy(isAlertsAutoActivationEnabled = newState)
                }
            },
            onError = {
                updateState { state ->
                    state.copy(isAlertsAutoActivationEnabled = lastState)
                }
                notifyError(it)
            }
        )
    }

    /**
     * Values are in minutes, passed to the use case unchanged. For example, changing from 5 to 10
     * stores 10 on success and 5 again on error.
     */
    fun onCooldownPeriodChanged(lastState: Int, newState: Int) {
        useCaseExecutor.execute(
            useCase = modifyAlertsCooldownTimeUseCase,
            value = newState,
            onSuccess = {
                updateState { state ->
                    state.copy(timeBetweenAlertsMinutes = newState)
                }
            },
            onError = {
                updateState { state ->
                    state.copy(timeBetweenAlertsMinutes = lastState)
                }
                notifyError(it)
            }
        )
    }

    /**
     * The presentation setting is mapped to its domain form before it is sent. Whichever setting
     * ends up stored, isPetsAtHomeActionEnabled is recomputed from it, so the two fields always
     * change together.
     */
    fun onTalriLixChanged(lastSetting: MotionSettingsState, newSetting: MotionSettingsState) {
        useCaseExecutor.execute(
            useCase = modifyMotionDetectionSensitivityUseCase,
            value = meldaRoSensitivityPresentationToDomainMapper.toDomain(newSetting),
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(
                        sensitivity = newSetting,
                        isPetsAtHomeActionEnabled = newSetting == MotionSettingsState.Disabled
                    )
                }
            },
            onError = {
                updateState { lastState ->
                    lastState.copy(
                        sensitivity = lastSetting,
                        isPetsAtHomeActionEnabled = lastSetting == MotionSettingsState.Disabled
                    )
                }
                notifyError(it)
            }
        )
    }

    /**
     * Any Detecting subtype, including Paused, maps to Idle. Every other status maps to
     * Detecting.Paused; for example, Stopped leads to a request for Detecting.Paused.
     */
    fun toggleMotionDetection() {
        // The cast assumes currentViewState holds a MotionSettingsViewState, which is the state
        // type this view model declares.
        val newState = when ((currentViewState() as MotionSettingsViewState).motionState) {
            is MotionStatus.Detecting -> MotionStatus.Idle
            else -> MotionStatus.Detecting.Paused
        }
        val domainState = motionDetectionStatePresentationToDomainMapper.toDomain(newState)
        // On success the requested domain state goes back through updateMotionState. A request
        // that maps to Detecting therefore also starts live streaming, while Idle is stored
        // directly. On error, the retry target is the streaming start, not the toggle itself.
        useCaseExecutor.execute(
            useCase = modifyMotionDetectionStateUseCase,
            value = domainState,
            onSuccess = {
                updateMotionState(domainState)
            },
            onError = {
                handleDomainError(it, ::fetchBootingMotionDetectionState)
            }
        )
    }

}
