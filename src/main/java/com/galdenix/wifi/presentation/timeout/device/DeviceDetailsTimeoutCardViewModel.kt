/*
 * Drives a device-details card that shows a device's timeout (freeze) state and counts it down.
 * Fetch, start, clear and step actions call use cases, and their success results go through
 * applyTimeoutState. That method maps the returned TimeoutSetting to a view state and, for timed
 * settings, starts the countdown. Each tick rewrites the remaining seconds, and when the countdown
 * finishes the state is fetched again. Every failure goes through handleError, which picks a
 * notification and resets both loading flags; both paths stop the same trace.
 */
package com.galdenix.wifi.presentation.timeout.device

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.defaults.Defaults
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.domain.repository.CancellableTask
import app.timeout2.DeviceModifyTimeoutRequestDomainModel
import app.timeout2.DeviceTimeout.Custom as CustomTimeout
import app.timeout2.DeviceTimeout.Indefinite as IndefiniteTimeout
import app.timeout2.TimeoutSetting
import app.timeout2.TimeoutSetting.Custom as CustomSetting
import app.timeout2.TimeoutSetting.Default as DefaultSetting
import app.timeout2.TimeoutSetting.NoTimeout as NoTimeoutSetting
import app.timeout2.TimeoutSetting.Template as TemplateSetting
import app.timer.CountDownController
import app.tracing.Logger2
import app.tracing.TraceLogger
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.base.usecase.UseCaseExecutor.CancellableJob
import com.galdenix.common.presentation.internal.exception.model.ErrorResponsePresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import com.galdenix.wifi.domain.timeout.usecase.device.ClearDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.GetDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.ModifyDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.StartDeviceTimeoutUseCase
import com.galdenix.wifi.domain.freeze.exception.IllegalDeviceFreezeDomainException
import com.galdenix.wifi.presentation.timeout.device.DeviceTimeoutItem.Active
import com.galdenix.wifi.presentation.timeout.device.DeviceTimeoutItem.DeviceTimeoutState
import com.galdenix.wifi.presentation.timeout.device.DeviceTimeoutItem.Loading
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit
import time.TimeProvider

/**
 * Holds handles to the latest fetch and freeze requests, so a new call or the fragment stopping
 * can cancel them.
 */
class DeviceDetailsTimeoutCardViewModel(
    private val traceLogger: TraceLogger,
    private val getDeviceTimeoutUseCase: GetDeviceTimeoutUseCase,
    private val startDeviceTimeoutUseCase: StartDeviceTimeoutUseCase,
    private val clearDeviceTimeoutUseCase: ClearDeviceTimeoutUseCase,
    private val modifyDeviceTimeoutUseCase: ModifyDeviceTimeoutUseCase,
    private val timeProvider: TimeProvider,
    private val timeoutTimer: CountDownController,
    useCaseExecutorProvider: (CoroutineScope?) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    /**
     * Latest fetch; replaced by every fetchTimeoutState call, including those from the timer's
     * finish and after a clear.
     */
    private var timeoutRequest: CancellableTask? = null
    /**
     * Shared by all three freeze actions, so starting any freeze cancels whichever freeze request
     * was still pending.
     */
    private var freezeRequest: CancellableJob? = null

    /**
     * The card starts as Loading; a NoTimeout setting also maps back to this state.
     */
    override fun initialState(): ViewState {
        return Loading.INSTANCE
    }

    fun fetchTimeoutState(macAddress: String) {
        // Cancelling before starting keeps at most one fetch tracked at a time.
        timeoutRequest?.cancel()
        timeoutRequest = start(
            useCase = getDeviceTimeoutUseCase,
            value = macAddress,
            onSuccess = {
                applyTimeoutState(macAddress, it)
            },
            onError = {
                handleError(it)
            }
        )
    }

    fun onFreezeIndefinitely(macAddress: String) {
        freezeRequest?.cancel()
        // The execute result is cast so it can be stored and cancelled later; success is applied
        // exactly like a fetched state.
        freezeRequest = useCaseExecutor.execute(
            useCase = startDeviceTimeoutUseCase,
            value = IndefiniteTimeout(macAddress),
            onSuccess = {
                applyTimeoutState(macAddress, it)
            },
            onError = {
                handleError(it)
            }
        ) as CancellableJob
    }

    fun onFreezeUntilMidnight(macAddress: String) {
        freezeRequest?.cancel()
        // The duration comes from timeProvider.getDstShiftSeconds(), the same source
        // TemplateSetting uses for its countdown.
        freezeRequest = useCaseExecutor.execute(
            useCase = startDeviceTimeoutUseCase,
            value = CustomTimeout(
                macAddress = macAddress,
                durationInSeconds = timeProvider.getDstShiftSeconds()
            ),
            onSuccess = {
                applyTimeoutState(macAddress, it)
            },
            onError = {
                handleError(it)
            }
        ) as CancellableJob
    }

    fun onSetTimeoutAction(macAddress: String, timeoutMinutes: Long) {
        freezeRequest?.cancel()
        // Minutes become seconds and the Long product is narrowed to Int, e.g. 90 minutes gives
        // 5400 seconds.
        freezeRequest = useCaseExecutor.execute(
            useCase = startDeviceTimeoutUseCase,
            value = CustomTimeout(
                macAddress = macAddress,
                durationInSeconds = (timeoutMinutes * 60).toInt()
            ),
            onSuccess = {
                applyTimeoutState(macAddress, it)
            },
            onError = {
                handleError(it)
            }
        ) as CancellableJob
    }

    fun onClearTimeoutAction(macAddress: String) {
        // The request is not stored, so neither later calls nor onFragmentStop cancel it; on
        // success the local countdown stops and the state is fetched again rather than set here.
        useCaseExecutor.execute(clearDeviceTimeoutUseCase, macAddress, onSuccess = {
            timeoutTimer.cancel()
            fetchTimeoutState(macAddress)
        }, onError = {
            handleError(it)
        })
    }

    fun increaseTimeout(macAddress: String) {
        // The flag only changes if the current state is a DeviceTimeoutState. On success it is
        // cleared after the new state is applied, so it ends false on the refreshed state; on
        // error handleError clears it.
        updateIncreaseTimeLoading(true)
        useCaseExecutor.execute(
            useCase = modifyDeviceTimeoutUseCase,
            value = DeviceModifyTimeoutRequestDomainModel(
                macAddress = macAddress,
                timeoutSettingsModifier = TimeoutSettingsModifier.INCREMENT
            ),
            onSuccess = {
                applyTimeoutState(macAddress, it)
                updateIncreaseTimeLoading(false)
            },
            onError = {
                handleError(it)
            }
        )
    }

    fun decreaseTimeout(macAddress: String) {
        // Mirrors increaseTimeout with DECREMENT and the decrease flag.
        updateDecreaseTimeLoading(true)
        useCaseExecutor.execute(
            useCase = modifyDeviceTimeoutUseCase,
            value = DeviceModifyTimeoutRequestDomainModel(
                macAddress = macAddress,
                timeoutSettingsModifier = TimeoutSettingsModifier.DECREMENT
            ),
            onSuccess = {
                applyTimeoutState(macAddress, it)
                updateDecreaseTimeLoading(false)
            },
            onError = {
                handleError(it)
            }
        )
    }

    fun handleError(exception: DomainException) {
        // Stops the same trace that applyTimeoutState stops, so a failed request also closes it.
        traceLogger.stopTrace(
            "DeviceDetailsScreen",
            "DeviceTimeoutState"
        )
        // Chooses how each failure reaches the view; any exception type not listed goes to
        // notifyError unchanged.
        when (exception) {
            is IllegalDeviceFreezeDomainException -> {
                // An illegal freeze is reported through notify with Defaults.INSTANCE, not as an
                // error.
                notify(Defaults.INSTANCE)
            }

            is UnknownDomainException -> {
                // Only the message of the wrapped throwable is kept; its type and stack are
                // dropped.
                notifyError(ErrorResponsePresentationException(Throwable(exception.throwable.message)))
            }

            else -> notifyError(exception)
        }
        // Both flags are reset whichever request failed, because this handler serves fetch,
        // freeze, clear and modify calls alike.
        updateIncreaseTimeLoading(false)
        updateDecreaseTimeLoading(false)
    }

    fun applyTimeoutState(macAddress: String, timeoutSetting: TimeoutSetting) {
        when (timeoutSetting) {
            is CustomSetting -> {
                // A Custom setting counts down its full duration, e.g. 600 seconds becomes 600000
                // ms on the timer.
                startTimer(macAddress, timeoutSetting.durationInSeconds.toLong())
                updateState(
                    DeviceTimeoutState(
                        timeoutSetting.durationInSeconds.toLong(),
                        true, 0
                    )
                )
            }

            is TemplateSetting -> {
                // For a Template setting the remaining time comes from timeProvider, not from the
                // setting itself.
                val secondsLeft = timeProvider.getDstShiftSeconds().toLong()
                startTimer(macAddress, secondsLeft)
                updateState(DeviceTimeoutState(secondsLeft, true, 0))
            }

            is DefaultSetting -> {
                // Default shows Active and starts no timer.
                updateState(Active.INSTANCE)
            }

            is NoTimeoutSetting -> {
                // NoTimeout returns the card to Loading.
                updateState(Loading.INSTANCE)
            }
        }
        // Runs after every branch, so the trace ends on each successful result.
        traceLogger.stopTrace(
            "DeviceDetailsScreen",
            "DeviceTimeoutState"
        )
    }

    fun startTimer(macAddress: String, seconds: Long) {
        // Seconds are converted to milliseconds for the controller; when the countdown finishes,
        // the state is fetched again so the card reflects what the device reports after expiry.
        timeoutTimer.startCountDown(
            millis = TimeUnit.SECONDS.toMillis(seconds),
            onTick = this::onTimerTick,
            onFinish = {
                fetchTimeoutState(macAddress)
            }
        )
    }

    // Each tick replaces the remaining seconds of the timeout state and clears its freeze flag
    private fun onTimerTick(timeLeft: Long) {
        // Truncates milliseconds to seconds, so 59999 ms left shows as 59.
        updateState({
            if (it is DeviceTimeoutState) {
                // The freeze flag drops to false, so the view reports the changed timeout once,
                // not on every tick. Both loading flags are carried over, so a tick during an
                // increase or decrease keeps its spinner and the buttons locked.
                DeviceTimeoutState(
                    TimeUnit.MILLISECONDS.toSeconds(timeLeft), false,
                    it.isDecreaseTimeLoading, it.isIncreaseTimeLoading
                )
            } else {
                // Active and Loading states are left untouched, so ticks arriving after such a
                // state is applied change nothing.
                it
            }
        })
    }

    fun updateIncreaseTimeLoading(isLoading: Boolean) {
        updateState {
            if (it is DeviceTimeoutState) {
                // Copies every other field and replaces only the increase flag; the fourth
                // argument is the increase flag and the third is the decrease flag.
                DeviceTimeoutState(it.timeLeftSeconds, it.updateFreeze, it.isDecreaseTimeLoading, isLoading)
            } else {
                it
            }
        }
    }

    fun updateDecreaseTimeLoading(isLoading: Boolean) {
        updateState {
            if (it is DeviceTimeoutState) {
                // Same copy as above, replacing only the decrease flag.
                DeviceTimeoutState(it.timeLeftSeconds, it.updateFreeze, isLoading, it.isIncreaseTimeLoading)
            } else {
                it
            }
        }
    }

    override fun onFragmentStop() {
        // Stops the tracked fetch, the latest freeze request and the countdown. Clear and modify
        // requests keep no handle here, so they are not cancelled.
        timeoutRequest?.cancel()
        freezeRequest?.cancel()
        timeoutTimer.cancel()
    }
}
