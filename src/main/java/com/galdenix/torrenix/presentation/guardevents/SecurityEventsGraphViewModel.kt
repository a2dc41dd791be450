/*
 * Loads a categorical event histogram for a data context and filter, and exposes it through
 * SecurityEventsGraphViewState. onApplyFilterAction marks the state as loading and maps the
 * context and filter into a request. It then passes the use case and request to the inherited
 * start, along with a success callback and a failure callback. On success the result is converted
 * for presentation and loading is cleared; on failure loading is cleared and a GuardEvent or a
 * generic error is emitted.
 */
package com.galdenix.torrenix.presentation.guardevents

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.GetTorreNixCategoricalEventsUseCase
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.subscription.SecurityEventsGraphViewState
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.filtermapping.DataContextFilterInput
import app.filtermapping.DataContextFilterMapper
import app.filtermapping.BelleTraHistogramSummaryToPresentationMapper
import app.choice.TorreNixSummaryFilter

class SecurityEventsGraphViewModel(
    private val getTorreNixCategoricalEventsUseCase: GetTorreNixCategoricalEventsUseCase,
    private val torreNixSummaryFilterToRequestDomainMapper: DataContextFilterMapper,
    private val belleTraHistogramSummaryToPresentationMapper: BelleTraHistogramSummaryToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SecurityEventsGraphViewState, GuardEvent>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    /**
     * The first state comes from the view state's default constructor arguments.
     */
    override fun initialState() = SecurityEventsGraphViewState()

    fun onApplyFilterAction(
        dataContext: DataContextPresentationModel,
        filter: TorreNixSummaryFilter
    ) {
        // Loading is set before the request starts, so the flag is already true while the use case
        // runs; both callbacks below set it back to false.
        updateState {
            it.copy(isLoading = true)
        }
        start(
            getTorreNixCategoricalEventsUseCase,
            torreNixSummaryFilterToRequestDomainMapper.map(
                DataContextFilterInput(
                    dataContext,
                    filter
                )
            ),
            {
                // isFilterApplied is set only here, so it becomes true after a successful load,
                // while a failure leaves its earlier value unchanged.
                updateState { state ->
                    state.copy(
                        histogramSummary =
                        belleTraHistogramSummaryToPresentationMapper.toPresentation(it),
                        isFilterApplied = true,
                        isLoading = false
                    )
                }
            },
            {
                // Loading is cleared before any event or error is emitted, so a failed request
                // does not leave the view stuck in the loading state.
                updateState { state -> state.copy(isLoading = false) }
                // The two not-found exceptions are emitted as separate GuardEvent instances
                // instead of going through notifyError, and every other failure takes the generic
                // error path.
                when (it) {
                    is PersonNotFoundDomainException -> notify(GuardEvent.GuardDisabled.INSTANCE)
                    is DeviceNotFoundDomainException -> notify(GuardEvent.GuardEnabled.INSTANCE)
                    else -> notifyError(it)
                }
            }
        )
    }
}
