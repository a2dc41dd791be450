/*
 * Drives the ISP usage summary screen: it fetches the usage summary each time the fragment resumes
 * and starts a network speed test on request. Both requests are held as cancellable job
 * references. Resume cancels any earlier summary fetch before starting a new one, and pause
 * cancels both jobs and resets the speed check to Idle. Results are merged into the current state
 * with copy, so fields the mapper does not set are left as they were.
 */
package com.galdenix.wifi.presentation.isp

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.home.usecase.StartNetworkSpeedTestUseCase
import com.galdenix.wifi.domain.lte.usecase.GetIspUsageSummaryUseCase
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import solmelio.ui.SolmeLioUsageSummaryViewState
import presentation.mapper.IspDetailsDomainToPresentationMapper
import app.isp.speedhistory.IspSpeedState
import app.tracing.Logger2

class SolmeLioUsageSummaryViewModel(
    private val getIspUsageSummaryUseCase: GetIspUsageSummaryUseCase,
    private val startNetworkSpeedTestUseCase: StartNetworkSpeedTestUseCase,
    private val solmeLioSummaryDomainToPresentationMapper: IspDetailsDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
): BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Null until the first request. Pause nulls only speedTestRequest; usageSummaryRequest keeps
     * its cancelled job until the next resume replaces it.
     */
    private var usageSummaryRequest: UseCaseExecutor.CancellableJob? = null
    private var speedTestRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState = SolmeLioUsageSummaryViewState()

    override fun onFragmentResume() {
        usageSummaryRequest?.cancel()
        usageSummaryRequest = useCaseExecutor.execute(
            useCase = getIspUsageSummaryUseCase,
            onSuccess = { model ->
                solmeLioSummaryDomainToPresentationMapper.toPresentation(model).apply {
                    // Inside apply, accessMode and speedCheckState resolve to the mapped summary's
                    // own properties, and this is that whole summary, stored as solmeLioSummary.
                    updateState {
                        (it as SolmeLioUsageSummaryViewState).copy(
                            accessMode = accessMode,
                            speedCheckState = speedCheckState,
                            solmeLioSummary = this
                        )
                    }
                }
            },
            onError = { exception -> notifyError(exception = exception) }
        )
    }

    override fun onFragmentPause() {
        usageSummaryRequest?.cancel()
        speedTestRequest?.cancel()
        speedTestRequest = null
        // Resetting to Idle stops a test cancelled by pause from still showing as running; the
        // next resume's summary fetch may then set speedCheckState again from the mapped model.
        updateState { (it as SolmeLioUsageSummaryViewState).copy(speedCheckState = IspSpeedState.Idle) }
    }

    fun onStartSpeedTestAction() {
        // Success does nothing here; only a failure resets the speed check to Idle. A second tap
        // cancels the earlier job before replacing the reference.
        speedTestRequest?.cancel()
        speedTestRequest = useCaseExecutor.execute(
            useCase = startNetworkSpeedTestUseCase,
            onSuccess = { },
            onError = { exception ->
                notifyError(exception = exception)
                updateState { (it as SolmeLioUsageSummaryViewState).copy(speedCheckState = IspSpeedState.Idle) }
            }
        )
    }
}
