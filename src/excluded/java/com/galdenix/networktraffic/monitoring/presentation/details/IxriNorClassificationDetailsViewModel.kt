/*
 * Drives the category details screen. It maps the chosen classification and device filter into a
 * details request, runs the details use case, and turns each result into a Classification view
 * state. The state starts as Unavailable and becomes Loading on each request. It then moves to
 * Classification for every emitted result, or to Empty after an error has been reported. The
 * request and teardown paths share one currentJob handle, so a new request or a destroyed view
 * cancels the previous request.
 */
package com.galdenix.networktraffic.monitoring.presentation.details

import app.valranor.contract.ErrorState
import app.trafficmonitoring.ClassificationCategory
import networktraffic.monitoring.mapper.ClassificationPresentationMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import monitoring.domain.MonitoringCategoryDetailsRequestDomainModel
import monitoring.domain.IxriNorClassificationDetailsDomainModel
import com.galdenix.networktraffic.monitoring.domain.trafficdetails.usecase.GetIxriNorCategoryDetailsUseCase
import com.galdenix.networktraffic.monitoring.presentation.details.IxriNorClassificationDetailsState.Classification
import com.galdenix.networktraffic.monitoring.presentation.details.IxriNorClassificationDetailsState.Empty
import com.galdenix.networktraffic.monitoring.presentation.details.IxriNorClassificationDetailsState.Loading
import com.galdenix.networktraffic.monitoring.presentation.details.IxriNorClassificationDetailsState.Unavailable
import app.domain.repository.CancellableTask
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import monitoring.presentation.MonitoringOverviewDomainToPresentationMapper
import monitoring.presentation.MonitoringStateToDomainMapper
import app.valvador.filter.DeviceFilter
import app.valranor.contract.ViewState

class IxriNorClassificationDetailsViewModel(
    private val getIxriNorCategoryDetailsUseCase: GetIxriNorCategoryDetailsUseCase,
    private val classificationDetailsMapper: MonitoringOverviewDomainToPresentationMapper,
    private val classificationMapper: ClassificationPresentationMapper,
    private val durationPresentationToDomainMapper: MonitoringStateToDomainMapper,
    logger: Logger2,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Handle to the running details request. It is null until the first request and is not cleared
     * after cancellation.
     */
    private var currentJob: CancellableTask? = null

    fun onFragmentViewCreated(classification: ClassificationCategory, duration: DeviceFilter) {
        updateState(Loading)
        // Cancelling the old request first stops results for an earlier classification or filter
        // from overwriting the state of the new request.
        currentJob?.cancel()
        currentJob = start(
            getIxriNorCategoryDetailsUseCase,
            MonitoringCategoryDetailsRequestDomainModel(
                classificationMapper.toDomain(classification),
                durationPresentationToDomainMapper.toDomain(duration),
            ),
            ::presentClassificationDetails,
            { exception ->
                notifyError(exception)
                // The error is reported first, then the screen shows Empty instead of staying on
                // Loading.
                updateState(Empty)
            }
        )
    }

    private fun presentClassificationDetails(classificationDetails: IxriNorClassificationDetailsDomainModel) {
        updateState(
            Classification(
                classificationDetailsMapper.toPresentation(classificationDetails)
            )
        )
    }

    override fun initialState(): ViewState = Unavailable

    override fun onFragmentDestroyView() {
        // Stops the details request along with the view. A later onFragmentViewCreated call starts
        // a fresh request.
        currentJob?.cancel()
    }
}
