/*
 * Loads heart-rate data for one selected sleep day and publishes it as view state. A timestamp
 * enters through onUpdateHeartRateAction and is turned into a domain request. The use case then
 * runs on the executor from BaseViewModel. Its result comes back through one of two private
 * callbacks, which write loading, error and the mapped presentation model into state. The single
 * heartRateJob handle is shared by the request method and view teardown, so only the latest
 * request is tracked.
 */
package com.galdenix.personalwellbeing.presentation.sleep.heartrate

import app.valranor.contract.ErrorState
import app.domain.repository.Cancellable
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.sleep.heartrate.model.GetSelectedDaySleepHeartRateDomainModel
import com.galdenix.personalwellbeing.domain.sleep.heartrate.usecase.GetSelectedDaySleepHeartRateUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import heartratemapper.SelectedDaySleepHeartRatePresentationMapper
import heartratemapper.SelectedDaySleepHeartRateRequestDomainMapper
import heartratemodel.SelectedDaySleepHeartRateViewState
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as b0_2

class SelectedDaySleepHeartRateViewModel(
    private val selectedDaySleepHeartRateUseCase: GetSelectedDaySleepHeartRateUseCase,
    private val selectedDaySleepHeartRatePresentationMapper: SelectedDaySleepHeartRatePresentationMapper,
    private val selectedDaySleepHeartRateRequestDomainMapper: SelectedDaySleepHeartRateRequestDomainMapper,
    useCaseExecutorProvider: (b0_2) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<SelectedDaySleepHeartRateViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds only the most recent request's handle; each new request overwrites it, so cancel
     * reaches just that call.
     */
    private var heartRateJob: Cancellable? = null

    override fun initialState(): SelectedDaySleepHeartRateViewState = SelectedDaySleepHeartRateViewState()

    fun onUpdateHeartRateAction(timestamp: Long) {
        // Loading is set first, so the state shows loading while the replacement request runs.
        updateState { it.copy(isLoading = true) }
        // Drop any request still in flight before starting a new one
        heartRateJob?.cancel()
        heartRateJob = getUseCaseExecutor().execute(
            selectedDaySleepHeartRateUseCase,
            selectedDaySleepHeartRateRequestDomainMapper.toDomain(timestamp),
            ::updateHeartRate,
            ::updateHeartRateErrorState
        )
    }

    /**
     * The field is not cleared here, so a later onUpdateHeartRateAction calls cancel on this
     * handle again before replacing it.
     */
    override fun onFragmentDestroyView() {
        heartRateJob?.cancel()
    }

    /**
     * Clears loading and the error flag, so an earlier error does not remain shown after a
     * later success.
     */
    private fun updateHeartRate(domainModel: GetSelectedDaySleepHeartRateDomainModel) {
        updateState {
            it.copy(
                isLoading = false,
                isError = false,
                presentationModel = selectedDaySleepHeartRatePresentationMapper.toPresentation(domainModel)
            )
        }
    }

    /**
     * Only isLoading and isError change; copy keeps the previous presentationModel, so data from
     * an earlier success stays alongside the error flag.
     */
    private fun updateHeartRateErrorState(error: DomainException) {
        updateState {
            it.copy(
                isLoading = false,
                isError = true
            )
        }
    }
}
