package com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.settings.location.usecase.GetDefaultWifiNetworkDetailsUseCase
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.state2.PrimaryWifiNameState

class NamePrimaryWifiViewModel(
    private val getDefaultWifiNetworkDetailsUseCase: GetDefaultWifiNetworkDetailsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<PrimaryWifiNameState, ErrorState>(
    useCaseExecutorProvider,
    generalExceptionMapper,
) {
    override fun initialState() = PrimaryWifiNameState()

    /**
     * The loading flag is raised before the request so the screen shows progress while the default
     * network name is fetched.
     */
    override fun onFragmentCreate() {
        updateState { lastState ->
            lastState.copy(shouldShowLoading = true)
        }
        // On failure the loading flag is never cleared here, so the error path leaves it true and
        // the screen must handle that case.
        useCaseExecutor.execute(
            useCase = getDefaultWifiNetworkDetailsUseCase,
            onSuccess = { networkDetail ->
                updateState { lastState ->
                    lastState.copy(primaryWifiName = networkDetail.name, shouldShowLoading = false)
                }
            },
            onError = ::notifyError
        )
    }
}
