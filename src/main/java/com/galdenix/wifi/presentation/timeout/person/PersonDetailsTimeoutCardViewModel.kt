/*
 * Drives the per-person timeout card. Each public action sends a request through the use-case
 * executor, and every successful result except a clear goes to handleTimeoutState. That method
 * turns the returned TimeoutDuration into a PersonTimeoutItem state and, for timed kinds, starts
 * the countdown timer. Timer ticks rewrite only the remaining seconds of the current state, and
 * when the countdown ends the state is fetched again. Increase and decrease set a loading flag
 * before their request, and both the success path and onTimeoutError clear it. All paths share the
 * one timeoutTimer, which is cancelled on clear and on fragment pause.
 */
package com.galdenix.wifi.presentation.timeout.person

import app.valranor.contract.ErrorState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.timeout.model.DeviceOwnerModifyTimeoutRequestDomainModel as DeviceOwnerModifyTimeoutRequest
import app.timeout.model.TimeoutDuration
import app.timeout.model.TimeoutSetting
import app.timer.CountDownController
import app.tracing.TraceLogger
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import com.galdenix.wifi.domain.timeout.exception.TimeoutNotSetDomainException
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.GetDeviceOwnerTimeoutStateUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ModifyDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCase
import java.util.concurrent.TimeUnit
import device.presentation.DeviceOwnerMapper
import time.TimeProvider

class PersonDetailsTimeoutCardViewModel(
    private val traceLogger: TraceLogger,
    private val getDeviceOwnerTimeoutUseCase: GetDeviceOwnerTimeoutStateUseCase,
    private val startDeviceOwnerTimeoutUseCase: StartDeviceOwnerTimeoutUseCase,
    private val clearDeviceOwnerTimeoutUseCase: ClearDeviceOwnerTimeoutUseCase,
    private val modifyDeviceOwnerTimeoutUseCase: ModifyDeviceOwnerTimeoutUseCase,
    private val deviceOwnerContextPresentationToDomainMapper: DeviceOwnerMapper,
    private val timeProvider: TimeProvider,
    private val timeoutTimer: CountDownController,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
) : BaseViewModel<PersonTimeoutItem, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Maps the presentation device owner to its domain form and asks for the current timeout. The
     * same owner is passed to the success and error handlers, so refetches started by the timer or
     * by errors target the same person.
     */
    fun fetchTimeoutState(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        useCaseExecutor.execute(
            getDeviceOwnerTimeoutUseCase,
            deviceOwnerContextPresentationToDomainMapper.map(deviceOwner),
            { timeoutStateDomainModel ->
                handleTimeoutState(deviceOwner, timeoutStateDomainModel)
            },
            { error ->
                traceLogger.trace(
                    "PersonDetailsScreen",
                    "DeviceOwnerTimeoutState",
                )
                onTimeoutError(error, deviceOwner)
            })
    }

    private fun handleTimeoutState(
        deviceOwner: DataContextPresentationModel.DeviceOwner,
        timeoutState: TimeoutDuration,
    ) {
        // Both timed kinds produce updateFreeze true with both loading flags false, which also
        // clears any flag left by increase or decrease. Default gives Idle and Indefinite gives
        // Empty, and in those two branches the timer is not touched.
        when (timeoutState) {
            is TimeoutDuration.Custom -> {
                // The state is set before the timer starts, so the first tick finds a
                // PersonTimeoutState to update. For example, durationInSeconds 300 shows 300, then
                // a tick of 299400 ms shows 299.
                updateState(
                    PersonTimeoutItem.PersonTimeoutState(
                        timeoutState.durationInSeconds.toLong(),
                        true, false, false
                    )
                )
                timeoutTimer.startCountDownSeconds(
                    timeoutState.durationInSeconds.toLong(),
                    onTick = ::onTimerTick,
                ) {
                    // When the countdown ends the state is fetched again, and a timed result
                    // starts a new countdown.
                    fetchTimeoutState(deviceOwner)
                }
            }
            is TimeoutDuration.Template -> {
                // A template shows the time provider's getDstShiftSeconds instead of a duration
                // taken from the result, the same value freezeUntilMidnight sends.
                val dstSeconds = timeProvider.getDstShiftSeconds()
                timeoutTimer.startCountDownSeconds(dstSeconds.toLong(), onTick = ::onTimerTick) {
                    fetchTimeoutState(deviceOwner)
                }
                updateState(
                    PersonTimeoutItem.PersonTimeoutState(dstSeconds.toLong(), true, false, false)
                )
            }
            is TimeoutDuration.DefaultDuration -> {
                updateState(
                    PersonTimeoutItem.Idle.INSTANCE
                )
            }
            is TimeoutDuration.IndefiniteDuration -> {
                updateState(
                    PersonTimeoutItem.Empty.INSTANCE,
                )
            }
        }
        // This trace is written after every branch, including Idle and Empty.
        traceLogger.trace(
            "PersonDetailsScreen",
            "DeviceOwnerTimeoutState",
        )
    }

    // Replaces the remaining time of a running timeout with the timer's current value
    private fun onTimerTick(timeMillis: Long) {
        // Each tick sets updateFreeze to false, so only states built from a fetched result carry
        // true.
        updateState { lastState ->
            if (lastState is PersonTimeoutItem.PersonTimeoutState) {
                // The new state is built from the remaining seconds and keeps the loading flags of
                // the previous state. For example, 90500 ms becomes 90 seconds, since toSeconds
                // truncates.
                PersonTimeoutItem.PersonTimeoutState(
                    TimeUnit.MILLISECONDS.toSeconds(timeMillis), false,
                    lastState.isDecreaseTimeLoading, lastState.isIncreaseTimeLoading
                )
            } else {
                // Outside a timed state, ticks change nothing.
                lastState
            }
        }
    }

    /**
     * The card then shows whatever duration the start request returns, through the same
     * handleTimeoutState path as a fetch.
     */
    fun freezeIndefinitely(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        useCaseExecutor.execute(
            startDeviceOwnerTimeoutUseCase,
            TimeoutSetting.Indefinite(deviceOwnerContextPresentationToDomainMapper.map(deviceOwner)),
            { timeoutStateDomainModel -> handleTimeoutState(deviceOwner, timeoutStateDomainModel) },
            { exception ->
                onTimeoutError(exception, deviceOwner)
            }
        )
    }

    /**
     * The duration sent is the time provider's getDstShiftSeconds, the seconds left until the
     * next local midnight, the same value shown for a template duration.
     */
    fun freezeUntilMidnight(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        useCaseExecutor.execute(
            startDeviceOwnerTimeoutUseCase,
            TimeoutSetting.CustomTimeout(
                deviceOwnerContextPresentationToDomainMapper.map(deviceOwner),
                timeProvider.getDstShiftSeconds()
            ),
            { timeoutStateDomainModel -> handleTimeoutState(deviceOwner, timeoutStateDomainModel) },
            { exception ->
                onTimeoutError(exception, deviceOwner)
            }
        )
    }

    /**
     * durationSeconds is narrowed with toInt, which keeps only the low 32 bits, so callers must
     * pass a value that fits in an Int.
     */
    fun setTimeout(deviceOwner: DataContextPresentationModel.DeviceOwner, durationSeconds: Long) {
        useCaseExecutor.execute(
            startDeviceOwnerTimeoutUseCase,
            TimeoutSetting.CustomTimeout(
                deviceOwnerContextPresentationToDomainMapper.map(deviceOwner),
                durationSeconds.toInt()
            ),
            { timeoutStateDomainModel -> handleTimeoutState(deviceOwner, timeoutStateDomainModel) },
            { exception ->
                onTimeoutError(exception, deviceOwner)
            }
        )
    }

    fun clearTimeout(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        useCaseExecutor.execute(
            clearDeviceOwnerTimeoutUseCase,
            deviceOwnerContextPresentationToDomainMapper.map(deviceOwner),
            {
                // The local countdown is stopped first so it cannot start a refetch of its own.
                // The state is then fetched again instead of being reset here.
                timeoutTimer.cancel()
                fetchTimeoutState(deviceOwner)
            },
            { exception ->
                onTimeoutError(exception, deviceOwner)
            }
        )
    }

    /**
     * The loading flag appears only while a timed state is shown. In Idle or Empty,
     * updateIncreaseTimeLoading leaves the state unchanged.
     */
    fun increaseTimeout(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        updateIncreaseTimeLoading(true)
        val request = DeviceOwnerModifyTimeoutRequest(
            deviceOwner = deviceOwnerContextPresentationToDomainMapper.map(deviceOwner),
            timeoutSettingsModifier = TimeoutSettingsModifier.INCREMENT
        )
        useCaseExecutor.execute(
            modifyDeviceOwnerTimeoutUseCase,
            request,
            { timeoutStateDomainModel ->
                handleTimeoutState(deviceOwner, timeoutStateDomainModel)
                // For a timed result, handleTimeoutState has already built a state with both flags
                // false.
                updateIncreaseTimeLoading(false)
            },
            { exception -> onTimeoutError(exception, deviceOwner) },
        )
    }

    /**
     * Mirrors increaseTimeout with DECREMENT and the decrease flag, so each button tracks its own
     * loading flag.
     */
    fun decreaseTimeout(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        updateDecreaseTimeLoading(true)
        val request = DeviceOwnerModifyTimeoutRequest(
            deviceOwner = deviceOwnerContextPresentationToDomainMapper.map(deviceOwner),
            timeoutSettingsModifier = TimeoutSettingsModifier.DECREMENT
        )
        useCaseExecutor.execute(
            modifyDeviceOwnerTimeoutUseCase,
            request,
            { timeoutStateDomainModel ->
                handleTimeoutState(deviceOwner, timeoutStateDomainModel)
                updateDecreaseTimeLoading(false)
            },
            { exception -> onTimeoutError(exception, deviceOwner) },
        )
    }

    /**
     * A missing person is ignored, and a timeout that is not set triggers a refetch so the card
     * shows the current state. Any other error goes to the base class's notifyError.
     */
    private fun onTimeoutError(
        exception: DomainException,
        deviceOwner: DataContextPresentationModel.DeviceOwner,
    ) {
        when (exception) {
            is PersonNotFoundDomainException -> {}
            is TimeoutNotSetDomainException -> {
                fetchTimeoutState(deviceOwner)
            }
            else -> {
                notifyError(exception)
            }
        }
        // Both flags are cleared whatever the error, since this shared path does not know which
        // request failed.
        updateIncreaseTimeLoading(false)
        updateDecreaseTimeLoading(false)
    }

    /**
     * Copies the current timed state with only the decrease flag replaced. Any other state is
     * returned as it is, so the call has no effect outside a running timeout.
     */
    fun updateDecreaseTimeLoading(isLoading: Boolean) = updateState { lastState ->
        (lastState as? PersonTimeoutItem.PersonTimeoutState)?.let {
            PersonTimeoutItem.PersonTimeoutState(it.timeLeftInSeconds, it.updateFreeze, isLoading, it.isIncreaseTimeLoading)
        } ?: lastState
    }

    /**
     * Same as updateDecreaseTimeLoading for the increase flag, keeping the decrease flag as it
     * was.
     */
    fun updateIncreaseTimeLoading(isLoading: Boolean) = updateState { lastState ->
        (lastState as? PersonTimeoutItem.PersonTimeoutState)?.let {
            PersonTimeoutItem.PersonTimeoutState(it.timeLeftInSeconds, it.updateFreeze, it.isDecreaseTimeLoading, isLoading)
        } ?: lastState
    }

    /**
     * The card stays Idle until the first fetch result arrives.
     */
    override fun initialState(): PersonTimeoutItem = PersonTimeoutItem.Idle.INSTANCE

    /**
     * Cancelling stops the ticks and the refetch at completion. Nothing restarts the timer until a
     * fetch, set or modify call returns a timed result again.
     */
    override fun onFragmentPause() {
        timeoutTimer.cancel()
    }
}
