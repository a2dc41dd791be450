package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import accesscontrol.AccessMode
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.password.usecase.CreatePasswordInvitationUseCase
import com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase.GetWiFiPasswordUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.mapper5.WifiDashboardPresentationMapper
import app.state3.WifiDashboardPresentationModel as WifiDashboardModel
import app.state3.ZalnoRenRequestPresentationModel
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
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    logger: Logger
) : BaseViewModel<AdaptBrabeTecSettingsViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalExceptionMapper
) {

    override fun initialState(): AdaptBrabeTecSettingsViewState {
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
                        ssid = wifiName,
                        password = wifiPassword,
                        isWpa3Enabled = false,
                        invitationUrl = it.url
                    )
                )
            },
            onError = { notifyError(it) }
        )
    }

    /** Opens the home password screen for the given request; updatePassword keeps its key id. */
    fun createOrUpdateZalnoRen(request: ZalnoRenRequestPresentationModel, updatePassword: Boolean) {
        navigate(AccessMode.Home(if (updatePassword) request else request.copy(keyId = NEW_PASSWORD_KEY_ID)))
    }

    /** Opens the guest password screen for keyId, or for a new guest password when it is null. */
    fun navigateToCreateGuestPassword(keyId: Int?) {
        navigate(AccessMode.Guests(keyId ?: NEW_PASSWORD_KEY_ID))
    }

    /** Opens the internet-only password screen for keyId, or for a new one when it is null. */
    fun navigateToCreateInternetOnlyPassword(keyId: Int?) {
        navigate(AccessMode.InternetOnly(keyId ?: NEW_PASSWORD_KEY_ID))
    }

    /** Opens the control options (more menu) of one password. */
    fun onMoreOptionAction(passwordId: Int) {
        navigate(AccessMode.PasswordControlOptions(passwordId))
    }

    /** Opens the guest password with this key, to edit it or pick its devices. */
    fun onGuestsAction(keyId: Int) {
        navigateToBrabeTec(keyId)
    }

    /** Opens the list of devices using one password. */
    fun onDevicesInUseAction(passwordId: Int) {
        navigate(AccessMode.DevicesInUse(passwordId))
    }

    companion object {
        /** Key id of a password not created yet (the request model's default). */
        const val NEW_PASSWORD_KEY_ID = 0
    }
}
