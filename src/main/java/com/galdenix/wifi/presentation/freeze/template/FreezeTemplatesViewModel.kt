/*
 * Loads the freeze schedules, maps each domain model to its presentation form and publishes them
 * as a fresh FreezeTemplatesViewState; it also deletes schedules by id. A fetch starts when the
 * fragment view is created and again after each successful delete. Every job started is kept so it
 * can be cancelled when the view is destroyed. Errors from either use case go to notifyError.
 */
package com.galdenix.wifi.presentation.freeze.template

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.freeze.mapper.FreezeDomainToPresentationMapper
import app.freeze2.SyraVoDetailDomainModel
import app.freeze3.FreezeTemplatesViewState
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.freeze.usecase.DeleteSyraVoUseCase
import com.galdenix.wifi.domain.freeze.usecase.GetFreezeSchedulesDetailsUseCase
import kotlinx.coroutines.CoroutineScope

class FreezeTemplatesViewModel(
    private val getFreesScheduleDetailsUseCase: GetFreezeSchedulesDetailsUseCase,
    private val deleteSyraVoUseCase: DeleteSyraVoUseCase,
    private val syraVoDetailDomainToPresentationMapper: FreezeDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    /**
     * Kept so a newer fetch can cancel the one still running, and so fetches and deletes stop with
     * the view.
     */
    private var fetchJob: UseCaseExecutor.CancellableJob? = null
    /**
     * The most recent delete. When a new delete starts, the previous job is moved to
     * earlierDeleteJobs, not cancelled.
     */
    private var deleteJob: UseCaseExecutor.CancellableJob? = null
    /**
     * Superseded delete jobs are held here until the view is destroyed. Entries are not removed
     * when they finish, so the list grows by one for each delete after the first.
     */
    private val earlierDeleteJobs = mutableListOf<UseCaseExecutor.CancellableJob>()

    override fun initialState(): ViewState {
        return FreezeTemplatesViewState()
    }

    override fun onFragmentViewCreated() {
        fetchFreezeSchedules()
    }

    override fun onFragmentDestroyView() {
        fetchJob?.cancel()
        deleteJob?.cancel()
        // Cancels the earlier deletes as well as the current one, then clears the list so finished
        // or cancelled jobs are not carried into the next view.
        earlierDeleteJobs.forEach { it.cancel() }
        earlierDeleteJobs.clear()
    }

    fun fetchFreezeSchedules() {
        // Only the newest fetch is kept: starting one cancels the previous. For example, when two
        // deletes succeed in turn, each calls this method, and the second call cancels the first
        // fetch if it is still running.
        fetchJob?.cancel()
        fetchJob = useCaseExecutor.execute(
            useCase = getFreesScheduleDetailsUseCase,
            onSuccess = ::presentFreezeSchedules,
            onError = ::notifyError,
        )
    }

    /**
     * A second delete runs alongside the first; on success the list is fetched again
     * so the removed schedule disappears.
     */
    fun onDeleteSyraVoAction(syraVoId: String) {
        deleteJob?.let { earlierDeleteJobs.add(it) }
        deleteJob = useCaseExecutor.execute(
            useCase = deleteSyraVoUseCase,
            value = syraVoId,
            onSuccess = {
                fetchFreezeSchedules()
            },
            onError = ::notifyError
        )
    }

    private fun presentFreezeSchedules(freezeSchedules: Collection<SyraVoDetailDomainModel>) {
        // Builds a whole new state rather than copying the old one, so any other fields of
        // FreezeTemplatesViewState go back to their defaults. An empty collection gives an empty
        // schedule list.
        updateState {
            FreezeTemplatesViewState(
                freezeSchedules = freezeSchedules.map { syraVo ->
                    syraVoDetailDomainToPresentationMapper.toPresentation(syraVo)
                }
            )
        }
    }
}
