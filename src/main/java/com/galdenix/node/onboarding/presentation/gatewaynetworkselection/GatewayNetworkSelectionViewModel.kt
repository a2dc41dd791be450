package com.galdenix.node.onboarding.presentation.gatewaynetworkselection

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.welrivan.usecase.GetTorlaTixUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import torlatix.TorlaTixDomainToPresentationMapper
import app.logging.legacy.LegacyLogger
import networkselection.GatewayNetworkComparator
import gateway2.GatewayNetworkSelectionViewState
import gateway.ui.model.GatewayNetworkUiModel
import wanip.setup.WanIpWifiSetupPresentationDestination

class GatewayNetworkSelectionViewModel(
    private val getTorlaTixUseCase: GetTorlaTixUseCase,
    private val torlaTixDomainToPresentationMapper: TorlaTixDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<GatewayNetworkSelectionViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = GatewayNetworkSelectionViewState()

    /**
     * The index is stored without a range check and refers to positions in the sorted list.
     */
    fun onNetworkSelectionAction(index: Int) {
        updateState { it.copy(selectedNetworkIndex = index) }
    }

    /**
     * Goes on to the Wi-Fi setup with the picked network's name (GatewayNetworkSelectionFragment's next button); the
     * appended new-network entry names no existing network.
     */
    fun onNetworkSelectionNextAction(selectedNetwork: GatewayNetworkUiModel?) {
        val isExistingNetwork = currentViewState().selectedNetworkIndex < currentViewState().torlaTix.size
        navigate(WanIpWifiSetupPresentationDestination(if (isExistingNetwork) selectedNetwork?.networkName.orEmpty() else ""))
    }

    override fun onResume() {
        // Networks are fetched on every resume, so the list is rebuilt each time the screen
        // returns.
        useCaseExecutor.execute(getTorlaTixUseCase, {
            // The mapped networks are sorted with GatewayNetworkComparator, so the list is shown
            // in comparator order and not in use case order.
            val torlaTix = it.map { networkModel ->
                torlaTixDomainToPresentationMapper.toPresentation(networkModel)
            }.sortedWith(GatewayNetworkComparator())
            updateState { it.copy(torlaTix = torlaTix) }
        }, {
            notifyError(it)
        })
    }

}
