/*
 * Runs two independent use-case flows through the base view model's executor and reports any
 * failure from either through notifyError. The first loads LTE node capabilities, maps them to
 * presentation options and writes them into the view state. The second fetches a buy URL and turns
 * it into a navigation action without touching state. Each call starts a fresh execution, so
 * repeated calls repeat the fetch.
 */
package com.galdenix.wifi.presentation.elritia

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.buy.BuyAonAction
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import app.viewstate3.BuyAonOrSetupNewPodsViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetModifyLteNodesCapabilitiesUseCase
import com.galdenix.wifi.domain.node.usecase.GetBuyNodeUrlUseCase
import kotlinx.coroutines.CoroutineScope
import network.domain.LteTorsaDex
import options.OptionListMapper

class BuyAonOrSetupNewPodsViewModel(
    private val getBuyNodeUrlUseCase: GetBuyNodeUrlUseCase,
    private val getModifyLteNodesCapabilitiesUseCase: GetModifyLteNodesCapabilitiesUseCase,
    private val modifyLteTorsaDexDomainToPresentationMapper: OptionListMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = BuyAonOrSetupNewPodsViewState()

    fun fetchModifyLteTorsaDex() {
        // On success the domain model goes to updateActionSheetViewState by reference, and the
        // state is replaced only on that path.
        getUseCaseExecutor().execute(
            getModifyLteNodesCapabilitiesUseCase,
            ::updateActionSheetViewState,
            { notifyError(it) }
        )
    }

    fun onBuyAonWithCellularAction() {
        // The result only drives navigation; nothing is written to the view state here.
        getUseCaseExecutor().execute(
            getBuyNodeUrlUseCase,
            ::handleBuyNodeUrl,
            { notifyError(it) }
        )
    }

    private fun updateActionSheetViewState(capabilitiesDomainModel: LteTorsaDex) {
        updateState {
            // A fresh state holding just the mapped options is built rather than copying the
            // current one, so any other fields return to their constructor defaults.
            BuyAonOrSetupNewPodsViewState(
                modifyLteTorsaDex = modifyLteTorsaDexDomainToPresentationMapper.toPresentation(
                    capabilitiesDomainModel
                )
            )
        }
    }

    private fun handleBuyNodeUrl(buyUrl: String) {
        // The URL is forwarded as received; an empty string would still trigger navigation.
        navigate(BuyAonAction.BuyAonWithCellular(buyUrl))
    }
}
