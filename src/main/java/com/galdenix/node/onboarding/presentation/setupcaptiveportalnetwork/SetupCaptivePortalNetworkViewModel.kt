/*
 * Loads the guest Wi-Fi network's current settings into the setup screen's view state and submits
 * the user's captive portal choices as a setup request. When the fragment is created, a details
 * fetch is started and tracked in fetchDetailsJob, and that job is cancelled when the fragment
 * stops. onNextAction saves the entered values in state, disables the action button and starts the
 * setup use case. Results and domain errors either navigate onward, show the SSID validation error
 * or pass the error to notifyError, and the button is re-enabled in every case.
 */
package com.galdenix.node.onboarding.presentation.setupcaptiveportalnetwork

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.settings.location.usecase.GetGuestWifiNetworkDetailsUseCase
import app.wifi.model2.GuestWifiNetworkInformationDomainModel
import app.wifi.model2.SetupCaptivePortalNetworkRequestDomainModel
import app.wifi.model2.SetupCaptivePortalNetworkResult as SetupGuestNetworkStateDomainModel
import com.galdenix.wifi.domain.setupnetwork.usecase.SetupCaptivePortalNetworkUseCase
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedWifiNameDomainException
import com.galdenix.wifi.domain.wifinetwork.exception.IllegalWifiNetworkRequestDomainException
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import captiveportal.CaptivePortalPresentationDestination as SetupCaptivePortalNavigation
import setup.captiveportal.SetupCaptivePortalNetworkViewState
import app.domain.repository.CancellableTask

class SetupCaptivePortalNetworkViewModel(
    private val getGuestWifiNetworkDetailsUseCase: GetGuestWifiNetworkDetailsUseCase,
    private val setupCaptivePortalNetworkUseCase: SetupCaptivePortalNetworkUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<SetupCaptivePortalNetworkViewState, app.valranor.contract.ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
) {

    /**
     * Holds the pending details fetch so that onFragmentCreate and onFragmentStop can cancel it;
     * null when no fetch is tracked.
     */
    private var fetchDetailsJob: CancellableTask? = null

    override fun initialState(): SetupCaptivePortalNetworkViewState = SetupCaptivePortalNetworkViewState()

    override fun onFragmentCreate() {
        // Cancels any earlier fetch so that a repeated create never leaves two fetches running,
        // both writing into the state.
        fetchDetailsJob?.cancel()
        fetchDetailsJob = start(
            useCase = getGuestWifiNetworkDetailsUseCase,
            onSuccess = ::updateCaptivePortalNetworkDetails,
            onError = ::notifyError,
        )
    }

    override fun onFragmentStop() {
        fetchDetailsJob?.cancel()
        fetchDetailsJob = null
    }

    fun onNextAction(ssid: String, enableGuestWifi: Boolean, wifiUsageLimitPercentage: Int) {
        // The inputs are stored in state before the request is sent, so the screen keeps the
        // user's values while the request runs. Any earlier SSID error is cleared, and the button
        // stays disabled until a result or error arrives.
        updateState {
            it.copy(
                captivePortalUsageLimit = wifiUsageLimitPercentage,
                isActionButtonEnabled = false,
                showWifiSsidValidationError = false,
                ssid = ssid,
                isGuestWifiEnabled = enableGuestWifi,
            )
        }
        // This job is not kept in fetchDetailsJob, so onFragmentStop does not cancel it.
        start(
            useCase = setupCaptivePortalNetworkUseCase,
            value = SetupCaptivePortalNetworkRequestDomainModel(
                ssid = ssid,
                enableGuestWifi = enableGuestWifi,
                wifiUsageLimitPercentage = wifiUsageLimitPercentage,
            ),
            onSuccess = ::handleCaptivePortalNetworkSuccess,
            onError = ::handleCaptivePortalNetworkError,
        )
    }

    private fun updateCaptivePortalNetworkDetails(details: GuestWifiNetworkInformationDomainModel) {
        updateState {
            // A null bandwidthLimit or a null download value both fall back to 100.
            it.copy(
                // Without a bandwidth limit the full usage limit of 100 is shown
                captivePortalUsageLimit = details.bandwidthLimit?.download?.toInt() ?: 100,
                ssid = details.ssid,
                locationName = details.locationName,
                isGuestWifiEnabled = details.isEnabled,
            )
        }
    }

    private fun handleCaptivePortalNetworkSuccess(result: SetupGuestNetworkStateDomainModel) {
        // The button is re-enabled before branching, so a duplicate-name result leaves the form
        // editable again for a new SSID.
        updateState {
            it.copy(isActionButtonEnabled = true)
        }
        when (result) {
            SetupGuestNetworkStateDomainModel.Success -> {
                navigate(SetupCaptivePortalNavigation.GatewayOnline)
            }

            SetupGuestNetworkStateDomainModel.DuplicatedWifiName -> {
                updateState {
                    it.copy(showWifiSsidValidationError = true)
                }
            }
        }
    }

    /**
     * Duplicate-name and illegal-request exceptions are shown as the inline SSID error rather than
     * as a general error. Any other DomainException goes to notifyError.
     */
    private fun handleCaptivePortalNetworkError(ex: DomainException) {
        when (ex) {
            is DuplicatedWifiNameDomainException, is IllegalWifiNetworkRequestDomainException -> {
                updateState {
                    it.copy(showWifiSsidValidationError = true)
                }
            }

            else -> {
                notifyError(ex)
            }
        }
        // Runs after either branch, so the button is usable again after any failure.
        updateState {
            it.copy(isActionButtonEnabled = true)
        }
    }
}
