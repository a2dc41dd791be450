/*
 * Drives the primary Wi-Fi setup screen: it loads the existing network's details while the
 * fragment is started, and submits the name and password the user enters. Both run use cases
 * through the base class's start, whose callbacks change the view state via updateState or
 * navigate and emit events.
 */
package com.galdenix.node.onboarding.presentation.setupdefaultnetwork

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.core.model.exception.WifiNetworkNotCreatedDomainException
import com.galdenix.wifi.domain.defaultnetwork.SetupPrimaryNetworkUseCase
import com.galdenix.wifi.domain.settings.location.usecase.GetDefaultWifiNetworkDetailsUseCase
import defaultnetwork.SetupDefaultNetworkState
import app.settings.defaults.DefaultMarker
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.common.navigation.GlobalPresentationDestination
import app.wifi.model2.SetupWifiRequestDomainModel
import app.domain.repository.CancellableTask
import app.tracing.Logger2
import app.network.setup.SetupDefaultNetworkViewState

class SetupDefaultNetworkViewModel(
    private val setupPrimaryNetworkUseCase: SetupPrimaryNetworkUseCase,
    private val getDefaultWifiNetworkDetailsUseCase: GetDefaultWifiNetworkDetailsUseCase,
    logger: Logger2,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: @JvmSuppressWildcards DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SetupDefaultNetworkViewState, SetupDefaultNetworkEvent>(
    useCaseExecutorProvider,
    logger,
    generalExceptionMapper
) {

    /**
     * Handle of the details load, kept so that a restart or a stop can cancel it before anything
     * else runs.
     */
    private var networkDetailsJob: CancellableTask? = null

    override fun initialState(): SetupDefaultNetworkViewState = SetupDefaultNetworkViewState()

    fun submitWifiCredentials(wifiName: String, password: String) {
        // The button is disabled before the request starts, so a second tap cannot submit twice
        // while the first is running.
        updateState { lastState ->
            lastState.copy(
                isActionButtonEnabled = false,
                ssid = wifiName,
                password = password
            )
        }
        // Every result re-enables the button. Success and Finish navigate to different
        // destinations, SuccessAndBlocked only emits an event, and any other state leaves the
        // screen as it is.
        start(setupPrimaryNetworkUseCase, SetupWifiRequestDomainModel(wifiName, password), onSuccess = { setupDefaultNetworkState ->
            updateState { lastState -> lastState.copy(isActionButtonEnabled = true, ssid = wifiName, password = password) }
            when (setupDefaultNetworkState) {
                SetupDefaultNetworkState.Success -> navigate(GlobalPresentationDestination.NetworkDestination)
                SetupDefaultNetworkState.SuccessAndBlocked -> notify(SetupDefaultNetworkEvent.SetupDefaultNetworkEventA.INSTANCE)
                SetupDefaultNetworkState.Finish -> navigate(DefaultMarker.INSTANCE)
                else -> Unit
            }
        }, onError = { updateState { lastState -> lastState.copy(isActionButtonEnabled = true) }; notifyError(it) })
    }

    /**
     * The counter shows only for counts above zero, so 0 hides it and 3 shows it. A missing
     * network is not reported as an error, so the empty initial state stays.
     */
    override fun onFragmentStart() { networkDetailsJob?.cancel(); networkDetailsJob = start(getDefaultWifiNetworkDetailsUseCase, onSuccess = { updateState { lastState -> lastState.copy(ssid = it.name, password = it.password, connectedDevicesCount = it.connectedDevicesCount, showConnectedDevicesCount = it.connectedDevicesCount > 0) } }, onError = { if (it !is WifiNetworkNotCreatedDomainException) notifyError(it) }) }
    /**
     * Clearing the handle after cancelling means the next start has no old job to cancel.
     */
    override fun onFragmentStop() { networkDetailsJob?.cancel(); networkDetailsJob = null }

}
