/*
 * Loads the default Wi-Fi network's details when the fragment is created, keeps the network's name
 * in state, and clears the loading flag once the request ends. The Next action then navigates to
 * the password step with the typed name as the new name and the stored name as the old one. The
 * two steps depend on order, because the old name is filled in only after the fetch succeeds.
 */
package com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.settings.location.usecase.GetDefaultWifiNetworkDetailsUseCase
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.state2.NamePrimaryWifiViewState as PrimaryWifiNameState
import app.destinations.PrimaryWiFiAction

class NamePrimaryWifiViewModel(
    private val getDefaultWifiNetworkDetailsUseCase: GetDefaultWifiNetworkDetailsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<PrimaryWifiNameState, ErrorState>(
    useCaseExecutorProvider,
    generalExceptionMapper,
) {
    override fun initialState() = PrimaryWifiNameState()

    override fun onFragmentCreate() {
        // The flag is set before the request starts so the view shows loading for the whole
        // request.
        updateState { lastState ->
            lastState.copy(isLoading = true)
        }
        // The loading flag is cleared on both success and failure.
        useCaseExecutor.execute(
            useCase = getDefaultWifiNetworkDetailsUseCase,
            onSuccess = { networkDetail ->
                updateState { lastState ->
                    lastState.copy(primaryWifiName = networkDetail.name, isLoading = false)
                }
            },
            onError = { exception ->
                updateState { lastState ->
                    lastState.copy(isLoading = false)
                }
                notifyError(exception)
            }
        )
    }

    /**
     * The next button: the typed name goes on to picking the primary Wi-Fi's password, with the
     * current name beside it.
     */
    fun savePrimaryWifiNetworkName(name: String) {
        // The old name is read from state when the button is pressed, so if the fetch failed or
        // has not finished, it is whatever the initial state holds.
        navigate(
            PrimaryWiFiAction.SelectPrimaryWiFiPassword(
                newPrimaryWiFiName = name,
                oldPrimaryWiFiName = currentViewState().primaryWifiName
            )
        )
    }
}
