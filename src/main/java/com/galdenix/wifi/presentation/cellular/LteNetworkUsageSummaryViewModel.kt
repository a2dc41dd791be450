/*
 * Builds the LTE usage summary screen state from two separate loads: basic mode once when the
 * fragment is created, and the usage summary, mapped by LteDeviceStateMapper, on every resume.
 * Each result is merged into the current state with copy, so whichever load finishes last keeps
 * the other's field instead of overwriting it. Failures from either load go to notifyError and
 * leave the state unchanged.
 */
package com.galdenix.wifi.presentation.cellular

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteUsageSummaryUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.lte.presentation.LteDeviceStateMapper
import cellular.state.LteNetworkUsageSummaryViewState

class LteNetworkUsageSummaryViewModel constructor(
    val getLteUsageSummaryUseCase: GetLteUsageSummaryUseCase,
    val lteNetworkSummaryDomainToPresentationMapper: LteDeviceStateMapper,
    val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<LteNetworkUsageSummaryViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = LteNetworkUsageSummaryViewState()

    override fun onFragmentCreate() {
        // Runs once per fragment creation, so later resumes do not read basic mode again.
        useCaseExecutor.execute(
            getIsBasicModeUseCase,
            onSuccess = { isBasicMode ->
                updateState { (it as LteNetworkUsageSummaryViewState).copy(isBasicMode = isBasicMode) }
            },
            ::notifyError
        )
    }

    override fun onFragmentResume() {
        // The domain summary is converted to its presentation form before the state update, and
        // only cellularNetworkSummary is replaced.
        useCaseExecutor.execute(
            getLteUsageSummaryUseCase,
            onSuccess = {
                val usageSummary = lteNetworkSummaryDomainToPresentationMapper.toPresentation(it)
                updateState { (it as LteNetworkUsageSummaryViewState).copy(cellularNetworkSummary = usageSummary) }
            },
            ::notifyError
        )
    }
}
