/*
 * Drives the ISP usage details screen: it loads ISP details once the fragment view is created and
 * lets the user switch speed test auto-run on or off. Each load replaces the whole view state with
 * the mapped auto-run state, the mapped outage history card state and the card's visibility flag.
 * A toggle first shows the requested value as loading. On success it clears loading and keeps that
 * value. On failure it shows the opposite value, reports the error and reloads the details.
 */
package com.galdenix.wifi.presentation.isp

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.isp.usecase.EnableSpeedTestAutoRunUseCase
import com.galdenix.wifi.domain.isp.usecase.GetWifiNetworkIspDetailsUseCase
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import isp.speedtest.SolleRelState
import solmelio.ui.SolmeLioUsageDetailsViewState
import presentation.mapper.NetworkTestStateDomainToPresentationMapper
import app.networkusage.IspSpeedTestDomainState
import outagehistory.OutageHistoryCardMapper
import app.tracing.Logger2

class SolmeLioUsageDetailsViewModel(
    private val getWifiNetworkIspDetailsUseCase: GetWifiNetworkIspDetailsUseCase,
    private val enableSpeedTestAutoRunUseCase: EnableSpeedTestAutoRunUseCase,
    private val ispAutoRunSpeedTestStateToPresentationMapper: NetworkTestStateDomainToPresentationMapper,
    private val outageHistoryCardPresentationModelMapper: OutageHistoryCardMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
): BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Every state this class writes is a SolmeLioUsageDetailsViewState, which the cast in
     * notifyAutoRunIspSpeedTestLoadingState depends on.
     */
    override fun initialState(): ViewState = SolmeLioUsageDetailsViewState()

    override fun onFragmentViewCreated() {
        // The returned job is not kept, so a repeated call starts another load without cancelling
        // an earlier one.
        useCaseExecutor.execute(
            useCase = getWifiNetworkIspDetailsUseCase,
            onSuccess = { model ->
                updateState {
                    // The history card is marked visible only when the outage state is
                    // SolleRelState.Outages; any other state keeps it hidden while still
                    // mapping its card state.
                    SolmeLioUsageDetailsViewState(
                        ispAutoRunSpeedTestState = ispAutoRunSpeedTestStateToPresentationMapper.toPresentation(model.ispAutoRunSpeedTestState),
                        historyCardState = outageHistoryCardPresentationModelMapper.toPresentation(model.solleRelState),
                        isHistoryCardVisible = model.solleRelState is SolleRelState.Outages
                    )
                }
            },
            onError = { exception -> notifyError(exception = exception) }
        )
    }

    fun onEnableAutoRunSpeedTest(isEnabled: Boolean) {
        // Setting the requested value with loading on before the use case runs lets the screen
        // show the new toggle position while the change is pending, for example isEnabled = true,
        // isLoading = true.
        notifyAutoRunIspSpeedTestLoadingState(
            isLoading = true,
            isEnabled = isEnabled
        )
        // The requested value is passed straight to the use case as its input, so the domain layer
        // receives the same Boolean the toggle now shows.
        useCaseExecutor.execute(
            useCase = enableSpeedTestAutoRunUseCase,
            value = isEnabled,
            onSuccess = {
                notifyAutoRunIspSpeedTestLoadingState(
                    isLoading = false,
                    isEnabled = isEnabled
                )
            },
            onError = {
                // restore the previous toggle value and reload the stored state
                notifyAutoRunIspSpeedTestLoadingState(
                    isLoading = false,
                    isEnabled = !isEnabled
                )
                notifyError(it)
                useCaseExecutor.execute(
                    useCase = getWifiNetworkIspDetailsUseCase,
                    onSuccess = { model ->
                        updateState {
                            // Builds the state exactly as onFragmentViewCreated does, so the
                            // stored auto-run state from this reload overwrites the reverted
                            // toggle value set just above, and the history card is refreshed too.
                            SolmeLioUsageDetailsViewState(
                                ispAutoRunSpeedTestState = ispAutoRunSpeedTestStateToPresentationMapper.toPresentation(model.ispAutoRunSpeedTestState),
                                historyCardState = outageHistoryCardPresentationModelMapper.toPresentation(model.solleRelState),
                                isHistoryCardVisible = model.solleRelState is SolleRelState.Outages
                            )
                        }
                    },
                    onError = { exception -> notifyError(exception = exception) }
                )
            }
        )
    }

    /**
     * Writes IspSpeedTestDomainState.Loading directly into ispAutoRunSpeedTestState without
     * passing it through the presentation mapper.
     */
    private fun notifyAutoRunIspSpeedTestLoadingState(isLoading: Boolean, isEnabled: Boolean) {
        updateState {
            it as SolmeLioUsageDetailsViewState
            // Copies the history card state and visibility from the current state so that a
            // pending toggle neither hides nor resets the outage card.
            SolmeLioUsageDetailsViewState(
                ispAutoRunSpeedTestState = IspSpeedTestDomainState.Loading(
                    isEnabled = isEnabled,
                    isLoading = isLoading
                ),
                historyCardState = it.historyCardState,
                isHistoryCardVisible = it.isHistoryCardVisible
            )
        }
    }
}
