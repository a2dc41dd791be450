/*
 * Loads and shows a recent network speed reading plus this device's own speed test result, and
 * starts a new device test when no result is stored. On resume it requests recent network speed
 * first, then the stored device result; an Idle outcome leads to fetching a test URL and emitting
 * StartDeviceInternetSpeedTest so the test can run outside the view model. A finished test comes
 * back through onSpeedTestCompletedSuccessfully, which saves it before showing it. Each step
 * starts from the previous step's success callback, and every failure goes through one handler
 * that clears isDataLoading and reports the error.
 */
package com.galdenix.residential.presentation.device.viewmodel

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.deviceinternetspeed.usecase.GetDeviceInternetSpeedTestUrlUseCase
import com.galdenix.wifi.domain.deviceinternetspeed.usecase.GetDeviceInternetSpeedUseCase
import com.galdenix.wifi.domain.deviceinternetspeed.usecase.SaveDeviceInternetSpeedUseCase
import com.galdenix.wifi.domain.home.usecase.GetRecentNetworkSpeedUseCase
import kotlinx.coroutines.CoroutineScope
import valsalin.StartDeviceInternetSpeedTest
import speed.test.DeviceInternetSpeedViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.speedtest.NetworkSpeedResultsPresentationMapper
import speedtest.model.SpeedTestOutcome

class DeviceInternetSpeedViewModel(
    private val deviceInternetSpeedUseCase: GetDeviceInternetSpeedUseCase,
    private val saveDeviceInternetSpeedUseCase: SaveDeviceInternetSpeedUseCase,
    private val recentNetworkSpeedUseCase: GetRecentNetworkSpeedUseCase,
    private val deviceInternetSpeedTestUrlUseCase: GetDeviceInternetSpeedTestUrlUseCase,
    private val networkSpeedInformationPresentationMapper: NetworkSpeedResultsPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<DeviceInternetSpeedViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {
    override fun initialState(): DeviceInternetSpeedViewState {
        return DeviceInternetSpeedViewState()
    }

    /**
     * The device result is requested only inside the recent-speed success callback, so a failure
     * loading recent speed ends the chain and the stored device result is never read.
     */
    override fun onFragmentResume() {
        updateState { lastState -> lastState.copy(isDataLoading = true) }
        useCaseExecutor.execute(recentNetworkSpeedUseCase, { networkHealth ->
            updateState { lastState ->
                lastState.copy(
                    isDataLoading = false,
                    networkSpeedResults = networkSpeedInformationPresentationMapper.toPresentation(networkHealth)
                )
            }

            // Loading is cleared just above for the recent-speed data and set again here because
            // the second request is starting.
            updateState { lastState -> lastState.copy(isDataLoading = true) }
            useCaseExecutor.execute(deviceInternetSpeedUseCase, { speedTestResult ->
                when (speedTestResult) {
                    SpeedTestOutcome.Idle -> {
                        updateState { lastState -> lastState.copy(isDataLoading = false) }
                    }
                    is SpeedTestOutcome.Result -> {
                        updateState { lastState ->
                            lastState.copy(
                                isDataLoading = false,
                                downloadSpeedInMegabitsPerSecond = speedTestResult.downloadSpeedInMegabitsPerSecond,
                                uploadSpeedInMegabitsPerSecond = speedTestResult.uploadSpeedInMegabitsPerSecond,
                                timestampInMilliseconds = speedTestResult.timestampInMilliseconds,
                                connectedNodeName = speedTestResult.nodeName
                            )
                        }
                    }
                }
                // Only Idle starts a new test; a stored Result is shown as is. On Idle the branch
                // above clears isDataLoading and fetchDeviceInternetSpeedTestUrl then sets it back
                // to true.
                if (speedTestResult is SpeedTestOutcome.Idle) {
                    fetchDeviceInternetSpeedTestUrl()
                }
            }, ::notifyErrorAndStopLoading)
        }, ::notifyErrorAndStopLoading)
    }

    /**
     * Public, so a test can be started directly as well as from the Idle path in onFragmentResume;
     * on success the URL is handed to startDeviceInternetSpeedTest.
     */
    fun fetchDeviceInternetSpeedTestUrl() {
        updateState { lastState -> lastState.copy(isDataLoading = true) }
        useCaseExecutor.execute(
            deviceInternetSpeedTestUrlUseCase,
            ::startDeviceInternetSpeedTest,
            ::notifyErrorAndStopLoading
        )
    }

    /**
     * Loading is cleared before the event is sent, since the test itself runs outside this view
     * model; the URL is passed through unchanged.
     */
    private fun startDeviceInternetSpeedTest(url: String) {
        updateState { lastState -> lastState.copy(isDataLoading = false) }
        notify(StartDeviceInternetSpeedTest(url))
    }

    /**
     * Resets both speeds to 0 but keeps timestampInMilliseconds and connectedNodeName from the
     * last state.
     */
    fun onResetAction() {
        updateState { lastState ->
            lastState.copy(
                isDataLoading = false,
                downloadSpeedInMegabitsPerSecond = 0f,
                uploadSpeedInMegabitsPerSecond = 0f
            )
        }
    }

    /**
     * The new values reach the state only after the save succeeds; if saving fails, the previous
     * values stay on screen and the error is reported. isDataLoading is not changed on the success
     * path.
     */
    fun onSpeedTestCompletedSuccessfully(
        downloadSpeedInMegabitsPerSecond: Float,
        uploadSpeedInMegabitsPerSecond: Float,
        timestampInMilliseconds: Long,
        connectedNodeName: String
    ) {
        useCaseExecutor.execute(
            saveDeviceInternetSpeedUseCase,
            SpeedTestOutcome.Result(
                downloadSpeedInMegabitsPerSecond,
                uploadSpeedInMegabitsPerSecond,
                timestampInMilliseconds,
                connectedNodeName
            ),
            {
                updateState { lastState ->
                    lastState.copy(
                        downloadSpeedInMegabitsPerSecond = downloadSpeedInMegabitsPerSecond,
                        uploadSpeedInMegabitsPerSecond = uploadSpeedInMegabitsPerSecond,
                        timestampInMilliseconds = timestampInMilliseconds,
                        connectedNodeName = connectedNodeName
                    )
                }
            },
            ::notifyErrorAndStopLoading
        )
    }

    /**
     * Shared failure callback for all four use case calls, so no failure leaves isDataLoading set
     * to true.
     */
    private fun notifyErrorAndStopLoading(throwable: DomainException) {
        updateState { lastState -> lastState.copy(isDataLoading = false) }
        notifyError(throwable)
    }
}
