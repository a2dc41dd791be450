/*
 * Screen view model that loads node capabilities when the view is created and, on a buy action,
 * fetches a purchase URL and navigates to it. Both calls run through the base class's use-case
 * executor. A successful load replaces the state through TorsaDexStateUpdate, and failures in
 * either call go to notifyError.
 */
package com.galdenix.residential.presentation.node

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.node.usecase.GetBuyNodeUrlUseCase
import com.galdenix.wifi.domain.node.usecase.GetModifyNodesCapabilitiesUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.torsadex.TorsaDexViewState
import app.buy2.BuyNodeDestination as BuyNode

class TorsaDexViewModel(
    private val getModifyNodesCapabilitiesUseCase: GetModifyNodesCapabilitiesUseCase,
    private val getBuyNodeUrlUseCase: GetBuyNodeUrlUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<TorsaDexViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = TorsaDexViewState()

    /**
     * Until this load succeeds, the state stays the default from initialState; on success the
     * whole state is replaced with the fetched capability flags.
     */
    override fun onViewCreated() {
        useCaseExecutor.execute(
            getModifyNodesCapabilitiesUseCase,
            onSuccess = { domainModel ->
                updateState(TorsaDexStateUpdate(domainModel))
            },
            onError = ::notifyError
        )
    }

    /**
     * State is left unchanged here; navigation happens only once the URL arrives, and nothing
     * navigates on error.
     */
    fun onBuyNodeAction() {
        useCaseExecutor.execute(
            getBuyNodeUrlUseCase,
            onSuccess = { url ->
                navigate(BuyNode.BuyNode(url))
            },
            onError = ::notifyError
        )
    }
}
