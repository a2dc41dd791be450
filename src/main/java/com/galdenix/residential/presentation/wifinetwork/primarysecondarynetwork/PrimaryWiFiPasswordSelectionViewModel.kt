/*
 * Backs the screen where the primary Wi-Fi password is chosen, and decides where to go once a name
 * and password are confirmed. fetchWiFiPassword sets a loading flag, runs the password use case,
 * then maps the returned dashboard together with the typed password into the list of choices kept
 * in view state. updateNetworkData branches on whether the name changed. A changed name is sent as
 * a network update and the screen is dismissed on success. An unchanged name moves on to naming
 * the secondary network. Use case failures are passed to notifyError.
 */
package com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.setupnetwork.usecase.UpdatePrimaryPriroVanUseCase
import com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase.GetWiFiPasswordUseCase
import app.destinations.PrimaryWiFiAction
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import wifipassword.DashboardInputMapper
import wifipassword.MapperInput
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel
import app.state2.PrimaryWiFiPasswordViewState as PrimaryWifiPasswordState

/**
 * The executor provider and exception mapper are handed straight to BaseViewModel and are not
 * stored here.
 */
class PrimaryWiFiPasswordSelectionViewModel internal constructor(
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    private val updatePrimaryPriroVanUseCase: UpdatePrimaryPriroVanUseCase,
    private val primaryWiFiPasswordDomainToPresentationMapper: DashboardInputMapper,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PrimaryWifiPasswordState, ErrorState>(
    useCaseExecutorProvider,
    generalExceptionMapper
) {

    /**
     * Nothing is loaded at start, so the passwords come only from a later fetchWiFiPassword call.
     */
    override fun initialState(): PrimaryWifiPasswordState =
        PrimaryWifiPasswordState()

    fun updateNetworkData(
        password: String,
        newWiFiName: String,
        oldWiFiName: String
    ) {
        // Exact, case-sensitive string comparison. For example, old "Home" and new "Home5" trigger
        // the update. "Home" and "Home" skip any network call.
        if (newWiFiName != oldWiFiName) {
            // The new name becomes the enabled WPA3 network with the password as its key. The old
            // name stays as an enabled WPA2 network with no key in this request. The screen is
            // dismissed only after success, and on failure it stays open.
            useCaseExecutor.execute(updatePrimaryPriroVanUseCase, value = PrimarySecondaryNetworksRequestDomainModel(
                wpa3Ssid = newWiFiName,
                wpa3EncryptionKey = password,
                wpa3SsidEnable = true,
                wpa2Ssid = oldWiFiName,
                wpa2SsidEnable = true
            ), onSuccess = {
                navigate(PrimaryWiFiAction.DismissPrimaryWiFi)
            }, onError = this::notifyError)
        } else {
            // The password and name are carried forward as action arguments, and view state is not
            // changed.
            navigate(
                PrimaryWiFiAction.NameSecondaryWiFi(
                    primaryPassword = password,
                    primaryWiFiName = newWiFiName
                )
            )
        }
    }

    fun fetchWiFiPassword(newPassword: String) {
        // Loading is raised before the call so progress shows while the fetch runs.
        updateState { state ->
            state.copy(
                isLoading = true
            )
        }
        // Password choices come from mapping the fetched dashboard together with newPassword, and
        // loading is cleared on success and on failure. On failure the error is also reported.
        useCaseExecutor.execute(getWiFiPasswordUseCase, onSuccess = { result ->
            val primaryPasswordList = primaryWiFiPasswordDomainToPresentationMapper.toPresentation(
                MapperInput(
                    result.wifiDashboard,
                    newPassword
                )
            )
            updateState { state ->
                state.copy(
                    isLoading = false,
                    passwords = primaryPasswordList,
                )
            }
        }, onError = { exception ->
            updateState { state ->
                state.copy(
                    isLoading = false
                )
            }
            notifyError(exception)
        })
    }

}
