/*
 * Loads the internet speed shown on the device details card. loadDeviceInternetSpeed runs the use
 * case through the base class's executor, maps the domain result with the speed-check mapper and
 * swaps in a new card state, while failures go to the shared error path.
 */
package com.galdenix.wifi.presentation.internetspeed

import app.valranor.contract.ErrorState
import app.devicedetails.internetspeed.DeviceDetailsInternetSpeedCardViewState as DeviceInternetSpeedCardViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.speedtest.state.DeviceInternetSpeedState
import app.valranor.contract.ViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.deviceinternetspeed.usecase.GetDeviceInternetSpeedUseCase
import kotlinx.coroutines.CoroutineScope
import speedcheck.presentation.SpeedCheckStateMapper

class DeviceDetailsInternetSpeedCardViewModel(
    private val getDeviceInternetSpeedUseCase: GetDeviceInternetSpeedUseCase,
    private val deviceInternetSpeedDomainToPresentationMapper: SpeedCheckStateMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState {
        // The card begins with the state's default constructor until the first result is mapped.
        return DeviceInternetSpeedCardViewState()
    }

    fun loadDeviceInternetSpeed() {
        // No handle is kept here, so cancellation is left to whatever the executor does.
        getUseCaseExecutor().execute(getDeviceInternetSpeedUseCase, {
            updateState { lastState ->
                val deviceInternetSpeedState = deviceInternetSpeedDomainToPresentationMapper.toPresentation(it)
                // Only the mapped speed state goes into the new card state; lastState is not read.
                DeviceInternetSpeedCardViewState(deviceInternetSpeedState)
            }
        }, {
            notifyError(it)
        })
    }
}
