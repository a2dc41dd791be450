package com.galdenix.node.onboarding.presentation.monitormodenetworkselection

import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.location.usecase.SetFullControlModeUseCase
import com.galdenix.wifi.domain.settings.location.usecase.UpdateDefaultWifiNetworkDetailsUseCase
import com.galdenix.wifi.domain.setupnetwork.usecase.GetMonitorControlModeWifiNetworksUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.ui.accessstate.AccessStateMapper as MonitorModeWifiNetworksDomainToPresentationMapper
import app.monitor.MonitorControlModeNetworksViewState
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.valranor.contract.ViewState
import app.wifi.model2.SetupWifiRequestDomainModel

class MonitorControlModeNetworksViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val getMonitorControlModeWifiNetworksUseCase: GetMonitorControlModeWifiNetworksUseCase,
    private val monitorModeWifiNetworksDomainToPresentationMapper: MonitorModeWifiNetworksDomainToPresentationMapper,
    private val updateDefaultWifiNetworkDetailsUseCase: UpdateDefaultWifiNetworkDetailsUseCase,
    private val setFullControlModeUseCase: SetFullControlModeUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): ViewState = MonitorControlModeNetworksViewState()

    override fun onFragmentCreate() {
        // The network list is loaded once per fragment creation and each domain network is mapped
        // in order, so list positions match the indices given to onNetworkSelection.
        start(
            getMonitorControlModeWifiNetworksUseCase
        , onSuccess = { monitorControlModeWifiNetworks ->
            updateState { lastState: MonitorControlModeNetworksViewState ->
                lastState.copy(
                    monitorModeWifiNetworks = monitorControlModeWifiNetworks.map { monitorControlModeWifiNetwork ->
                        monitorModeWifiNetworksDomainToPresentationMapper.toPresentation(monitorControlModeWifiNetwork)
                    }
                )
            }
        })
    }

    fun onNetworkSelection(networkIndex: Int) {
        // The index is stored as given, with no range check against the loaded networks.
        updateState { lastState: MonitorControlModeNetworksViewState -> lastState.copy(selectedNetworkIndex = networkIndex) }
    }

    // The first call opens the network editor; a call while editing saves the details and enables full control mode.
    fun updateDefaultWifiNetworkDetails(wifiName: String, wifiPassword: String) {
        // The same action serves two steps: the first call only switches the screen into editing,
        // and only a call made while editing submits the name and password.
        if (currentViewState<MonitorControlModeNetworksViewState>().editNetworkDetails) {
            getUseCaseExecutor().execute(
                updateDefaultWifiNetworkDetailsUseCase,
                SetupWifiRequestDomainModel(
                    wifiName,
                    wifiPassword
                ),
                onSuccess = {
                    getUseCaseExecutor().execute(
                        setFullControlModeUseCase,
                        onSuccess = {
                            navigate(NavigationDestination.ScanDestination)
                        },
                        onError = ::notifyError
                    )
                },
                onError = ::notifyError
            )
        } else {
            updateState { lastState: MonitorControlModeNetworksViewState -> lastState.copy(editNetworkDetails = true) }
        }
    }

    // While editing, this only closes the network editor; otherwise it signs out.
    fun signOut() {
        // While editing, the back or sign-out action only leaves the editor and keeps the session;
        // a real sign-out happens only outside editing.
        if (currentViewState<MonitorControlModeNetworksViewState>().editNetworkDetails) {
            updateState { lastState: MonitorControlModeNetworksViewState -> lastState.copy(editNetworkDetails = false) }
        } else {
            getUseCaseExecutor().execute(
                useCase = signOutUseCase,
                onSuccess = { navigate(NavigationDestination.ScanDestination) },
                onError = ::notifyError
            )
        }

    }
}
