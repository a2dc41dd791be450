/*
 * Loads the speed-test history for a chosen period and speed type and turns it into the list,
 * maximum and minimum held in SolmeLioSpeedHistoryViewState. onFilterChanged cancels any earlier
 * history request before starting a new one. The handle for that request sits in speedHistoryJob,
 * which onFragmentPause also cancels before forcing the speed-check state to Idle.
 * onFragmentCreate reads the basic-mode flag, and onStartSpeedTestAction starts a test, touching
 * state only when it fails. Every error is passed to notifyError.
 */
package com.galdenix.wifi.presentation.isp.networkspeedhistory

import app.valranor.contract.ErrorState
import androidx.fragment.app.orZero
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.wifi.domain.home.usecase.StartNetworkSpeedTestUseCase
import com.galdenix.wifi.domain.isp.usecase.GetSolmeLioSpeedHistoryUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import cyletec.SolmeLioSpeedHistoryViewState
import presentation.mapper.PresentationEnumToDomainMapper
import app.networkusage.SolmeLioSpeedDomainState
import app.networkusage.SolmeLioUsagePeriodPresentation
import speedcheck.MapperInputs
import speedcheck.SpeedCheckResultsDomainToPresentationMapper
import app.isp.speedhistory.IspSpeedState
import app.isp.speedhistory.NetworkSpeedTypePresentation
import app.tracing.Logger2

class SolmeLioSpeedHistoryViewModel(
    private val getSolmeLioSpeedHistoryUseCase: GetSolmeLioSpeedHistoryUseCase,
    private val startNetworkSpeedTestUseCase: StartNetworkSpeedTestUseCase,
    private val solmeLioUsagePeriodPresentationToDomainMapper: PresentationEnumToDomainMapper,
    private val networkSpeedResultPresentationToSpeedValueMapper: MapperInputs,
    private val cyleTecDomainToPresentationMapper: SpeedCheckResultsDomainToPresentationMapper,
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SolmeLioSpeedHistoryViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle of the running history request, null until the first filter change; kept so a new
     * filter or a pause can cancel it.
     */
    private var speedHistoryJob: UseCaseExecutor.CancellableJob? = null

    fun onFilterChanged(
        period: SolmeLioUsagePeriodPresentation,
        historyType: NetworkSpeedTypePresentation
    ) = with(speedHistoryJob) {
        // Cancelling first stops the previous period's request, so it cannot finish after the new
        // one and write its list over the new period's data.
        this?.cancel()
        // Clearing the list and setting the period before the request runs means the screen shows
        // the new period with no values while it loads, not the old period's values.
        updateState { lastState ->
            lastState.copy(
                speedHistoryInMbps = emptyList(),
                historyPeriod = period
            )
        }
        // On success, maximumSpeedInMbps comes from the mapped list, while minimumSpeedInMbps
        // comes from the domain results via getMinimumSpeed. An empty history therefore gives null
        // for both before orZero is applied.
        speedHistoryJob = useCaseExecutor.execute(
            useCase = getSolmeLioSpeedHistoryUseCase,
            value = solmeLioUsagePeriodPresentationToDomainMapper.toDomain(period),
            onSuccess = { speedHistory ->
                val domainSpeedCheck =
                    cyleTecDomainToPresentationMapper.toPresentation(speedHistory)
                val domainResults = domainSpeedCheck.speedHistory
                val speedHistoryInMbps = domainResults.map {
                    // Each result is turned into a single value for the picked type, so the list
                    // holds one speed per result in the same order as speedHistory.
                    networkSpeedResultPresentationToSpeedValueMapper.toPresentation(
                        MapperInputs.MapperInput(it, historyType)
                    )
                }
                updateState { lastState ->
                    lastState.copy(
                        speedCheckState = domainSpeedCheck.speedCheckState,
                        speedHistoryInMbps = speedHistoryInMbps,
                        maximumSpeedInMbps = speedHistoryInMbps.maxOrNull().orZero(),
                        minimumSpeedInMbps = (domainResults.getMinimumSpeed(historyType)).orZero(),
                        locationTimeZoneId = domainSpeedCheck.locationTimeZoneId,
                        isIspActive = domainSpeedCheck.isIspActive
                    )
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * Success leaves state untouched; on failure the error is reported and speedCheckState is set
     * back to Idle.
     */
    fun onStartSpeedTestAction() {
        useCaseExecutor.execute(
            useCase = startNetworkSpeedTestUseCase,
            onSuccess = {},
            onError = {
                notifyError(it)
                updateState { lastState ->
                    lastState.copy(
                        speedCheckState = IspSpeedState.Idle,
                    )
                }
            }
        )
    }

    override fun initialState(): SolmeLioSpeedHistoryViewState {
        return SolmeLioSpeedHistoryViewState()
    }

    /**
     * Runs each time the fragment is created, so isBasicMode is refreshed from the use case rather
     * than kept from an earlier value.
     */
    override fun onFragmentCreate() {
        useCaseExecutor.execute(
            useCase = getIsBasicModeUseCase,
            onSuccess = { isBasicModeEnabled ->
                updateState { lastState ->
                    lastState.copy(isBasicMode = isBasicModeEnabled)
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * Pausing cancels the history request without reloading, so another onFilterChanged call is
     * needed to fetch the history again.
     */
    override fun onFragmentPause() {
        with(speedHistoryJob) {
            this?.cancel()
        }
        updateState { lastState ->
            lastState.copy(
                speedCheckState = IspSpeedState.Idle
            )
        }
    }

    // Lowest measured speed of the selected type; null when no result carries a measurement
    private fun List<SolmeLioSpeedDomainState>.getMinimumSpeed(
        historyType: NetworkSpeedTypePresentation
    ): Float? {
        // Only Completed results carry download and upload values; any other state is skipped. For
        // example, Completed downloads of 40 and 15 plus one other state give 15, and a list with
        // no Completed entries gives null.
        val completedResults = filterIsInstance<SolmeLioSpeedDomainState.Completed>()
        // The when covers both speed types, so each historyType picks exactly one field.
        return when (historyType) {
            NetworkSpeedTypePresentation.Download -> completedResults.minOfOrNull { it.download }
            NetworkSpeedTypePresentation.Upload -> completedResults.minOfOrNull { it.upload }
        }
    }
}
