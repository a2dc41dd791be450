package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import accesscontrol.AccessMode
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.password.usecase.CreatePasswordInvitationUseCase
import com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase.GetWiFiPasswordUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as d0_2
import app.mapper5.WifiDashboardPresentationMapper
import app.state3.WifiDashboardModel
import app.sharing.wifi.ShareWifiPresentationDestination
import app.password.state.AdaptBrabeTecSettingsViewState
import app.tracing.Logger2 as Logger
import app.valranor.contract.ViewState

/**
 * Screen model for the access-zone settings page: loads the Wi-Fi name, dashboard and mode flags,
 * and turns a share action into a password invitation before navigating.
 */
class AdaptBrabeTecSettingsViewModel(
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    private val createPasswordInvitationUseCase: CreatePasswordInvitationUseCase,
    private val wifiDashboardDomainToPresentationMapper: WifiDashboardPresentationMapper,
    useCaseExecutorProvider: (d0_2) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    logger: Logger
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalExceptionMapper
) {

    override fun initialState(): ViewState {
        return AdaptBrabeTecSettingsViewState()
    }

    /**
     * Reloads on every resume, so changes made on other screens appear when the user comes back.
     * Only brabeTecInfo survives from the previous state; every other field is replaced by the
     * fetched values.
     */
    override fun onFragmentResume() {
        start(
            getWiFiPasswordUseCase,
            onSuccess = {
                updateState { lastState ->
                    AdaptBrabeTecSettingsViewState(
                        wifiName = it.wifiDashboard.ssid,
                        brabeTecInfo = lastState.brabeTecInfo,
                        wifiDashboard = wifiDashboardDomainToPresentationMapper.toPresentation(it.wifiDashboard) as WifiDashboardModel,
                        isBasicMode = it.isBasicMode,
                        isSharePasswordVisible = it.isSharePasswordEnabled
                    )
                }
            },
            onError = { notifyError(it) }
        )
    }

    /**
     * keyId is passed through unchanged as the Guests access mode, so it must identify an existing
     * key.
     */
    fun navigateToBrabeTec(keyId: Int) {
        navigate(AccessMode.Guests(keyId))
    }

    /**
     * wifiName and wifiPassword come from the caller and are not checked against the fetched
     * state; only keyId reaches the use case.
     */
    fun onShareWifiAction(
        keyId: Int,
        wifiName: String,
        wifiPassword: String
    ) {
        // Navigation waits for the invitation because the share screen needs its url. On failure
        // the error is reported and the user stays on this screen.
        start(
            createPasswordInvitationUseCase,
            keyId,
            onSuccess = {
                navigate(
                    ShareWifiPresentationDestination(
                        wiFiName = wifiName,
                        wiFiPassword = wifiPassword,
                        isFromWhatsAppNotification = false,
                        wiFiPasswordInvitationUrl = it.url
                    )
                )
            },
            onError = { notifyError(it) }
        )
    }
}
