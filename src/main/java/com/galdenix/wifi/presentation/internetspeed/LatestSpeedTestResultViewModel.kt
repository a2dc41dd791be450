/*
 * Turns the latest network speed test state into one-off completion events instead of view state.
 * observeNewSpeedResults runs the use case, maps each result, and checks whether the connection is
 * ISP or LTE. A Completed measurement sends its upload and download speeds, Idle sends
 * SpeedTestNoCompletion, and any other state sends nothing.
 */
package com.galdenix.wifi.presentation.internetspeed

import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.isp.speedhistory.IspSpeedState as SpeedMeasurement
import app.speedtest.state.IspSpeedState
import app.speedtest.state.SpeedTestCompletion
import app.tracing.Logger2
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.networkspeed.GetLatestNetworkSpeedTestStateUseCase
import kotlinx.coroutines.CoroutineScope
import speedcheck.presentation.ConnectionSpeedCheckStateMapper

class LatestSpeedTestResultViewModel(
    private val getDeviceInternetSpeedUseCase: GetLatestNetworkSpeedTestStateUseCase,
    private val latestNetworkSpeedTestResultDomainToPresentationMapper: ConnectionSpeedCheckStateMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState {
        // The view state stays NotLoading, since results are only sent through notify.
        return NotLoading.INSTANCE
    }

    fun observeNewSpeedResults() {
        getUseCaseExecutor().execute(getDeviceInternetSpeedUseCase, {
            // Every emitted result is mapped first; the branches below test the mapped type, not
            // the domain one.
            val state = latestNetworkSpeedTestResultDomainToPresentationMapper.toPresentation(it)
            if (state is IspSpeedState.Isp) {
                val ispSpeed = state.ispSpeedState
                // For ISP, the event also carries the provider name from state.ispName.
                if (ispSpeed is SpeedMeasurement.Completed) {
                    notify(SpeedTestCompletion.IspSpeedTestCompleted(state.ispName, ispSpeed.uploadSpeed, ispSpeed.downloadSpeed))
                } else if (ispSpeed == SpeedMeasurement.Idle) {
                    notify(SpeedTestCompletion.SpeedTestNoCompletion)
                }
            } else if (state is IspSpeedState.Lte) {
                val ispSpeed = state.lteSpeedState
                if (ispSpeed is SpeedMeasurement.Completed) {
                    notify(SpeedTestCompletion.LteSpeedTestCompleted(ispSpeed.uploadSpeed, ispSpeed.downloadSpeed))
                } else if (ispSpeed == SpeedMeasurement.Idle) {
                    notify(SpeedTestCompletion.SpeedTestNoCompletion)
                }
            }
        }, {
            // Nothing to do here
        })
    }
}
