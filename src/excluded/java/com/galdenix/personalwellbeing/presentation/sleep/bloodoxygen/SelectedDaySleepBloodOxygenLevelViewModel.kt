/*
 * Loads one day's sleep blood-oxygen reading and exposes it as view state. The incoming UI model
 * is mapped to a domain request and run through the use case on the executor from the base class.
 * On success the result is mapped for presentation; on error the level becomes Unavailable. A
 * single fetchJob handle is shared by new fetches and view teardown, so either one cancels the
 * previous request.
 */
package com.galdenix.personalwellbeing.presentation.sleep.bloodoxygen

import app.valranor.contract.ErrorState
import bloodoxygendomain.SelectedDaySleepBloodOxygenLevelDomainModel
import bloodoxygenmapping.SelectedDayBloodOxygenLevelPresentationMapper
import bloodoxygenmapping.SelectedDaySleepBloodOxygenLevelRequestDomainMapper
import bloodoxygenstate.BloodOxygenLevel
import bloodoxygenstate.BloodOxygenUiModel
import bloodoxygenstate.SelectedDaySleepBloodOxygenLevelViewState
import app.domain.repository.Cancellable
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.sleep.bloodoxygen.usecase.GetSelectedDaySleepBloodOxygenLevelUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.tracing.Logger2 as ErrorLogger

class SelectedDaySleepBloodOxygenLevelViewModel(
    private val getSelectedDaySleepBloodOxygenLevelUseCase: GetSelectedDaySleepBloodOxygenLevelUseCase,
    private val selectedDayBloodOxygenLevelPresentationMapper: SelectedDayBloodOxygenLevelPresentationMapper,
    private val selectedDaySleepBloodOxygenLevelRequestDomainMapper: SelectedDaySleepBloodOxygenLevelRequestDomainMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<SelectedDaySleepBloodOxygenLevelViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = SelectedDaySleepBloodOxygenLevelViewState()

    /**
     * Handle of the latest request; it is null until the first fetch and is overwritten by each
     * new fetch.
     */
    private var fetchJob: Cancellable? = null

    /**
     * Cancels the pending request when the fragment's view is destroyed. The handle is not cleared
     * afterwards, so it stays until the next fetch replaces it.
     */
    override fun onFragmentDestroyView() {
        fetchJob?.cancel()
    }

    fun fetchSelectedDaySleepBloodOxygenLevel(selectedDaySleepBloodOxygenLevelRequest: BloodOxygenUiModel) {
        // Cancel any request still in flight before starting a new one
        fetchJob?.cancel()
        // The request is mapped to its domain form before execution starts. The returned handle is
        // kept so that the next fetch or view teardown can cancel it.
        fetchJob = useCaseExecutor.execute(
            useCase = getSelectedDaySleepBloodOxygenLevelUseCase,
            value = selectedDaySleepBloodOxygenLevelRequestDomainMapper.toDomain(selectedDaySleepBloodOxygenLevelRequest),
            onSuccess = { updateBloodOxygenLevelViewState(it) },
            onError = { updateBloodOxygenLevelErrorState() }
        )
    }

    /**
     * copy replaces only bloodOxygenLevel and leaves every other field of the previous state
     * untouched.
     */
    private fun updateBloodOxygenLevelViewState(bloodOxygenLevelDomainModel: SelectedDaySleepBloodOxygenLevelDomainModel) {
        updateState { lastState ->
            lastState.copy(
                bloodOxygenLevel = selectedDayBloodOxygenLevelPresentationMapper.toPresentation(bloodOxygenLevelDomainModel)
            )
        }
    }

    /**
     * The error itself is dropped and no ErrorState is emitted here. Any failure only switches the
     * level to Unavailable.
     */
    private fun updateBloodOxygenLevelErrorState() {
        updateState { lastState ->
            lastState.copy(
                bloodOxygenLevel = BloodOxygenLevel.Unavailable
            )
        }
    }
}
