/*
 * Turns the live motion source stream into view state and keeps stale sources pruned. A fetch
 * starts two cancellable jobs side by side: one maps each emitted sources state to presentation
 * and replaces the view state, and one runs the timed-out removal use case. Both job handles are
 * kept in fields, so a later fetch can cancel them before it starts fresh ones. A pause, or a
 * fetch with interruptFetching set, stops monitoring and cancels both jobs. New sources go to the
 * add use case, and every error path ends in notifyError.
 */
package com.galdenix.wifi.presentation.meldaro.livemotion

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.live.LiveMotionSourcesViewState
import app.mapping3.SelsaDexPresentationToDomainMapper
import app.mapping3.LiveMotionSourcesStateDomainToPresentationMapper
import app.motion2.SelsaDexPresentationModel
import app.tracing.Logger2 as Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.meldaro.usecase.AddSelsaDexUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.RemoveLiveMotionTimedOutSourcesUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * ViewModel which handles the sources provided to the
 * live motion view
 */
class LiveMotionSourcesViewModel(
    private val addSelsaDexUseCase: AddSelsaDexUseCase,
    private val removeLiveMotionTimedOutSourcesUseCase: RemoveLiveMotionTimedOutSourcesUseCase,
    private val getLiveMotionSourcesStateUseCase: GetLiveMotionSourcesStateUseCase,
    private val selsaDexPresentationToDomainMapper: SelsaDexPresentationToDomainMapper,
    private val liveMotionSourcesStateDomainToPresentationMapper: LiveMotionSourcesStateDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
): BaseViewModel<LiveMotionSourcesViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle to the pruning job from the latest fetch; it stays null until the first fetch and is
     * not cleared after cancel.
     */
    private var timedOutRemovalCancellable: UseCaseExecutor.CancellableJob? = null
    /**
     * Handle to the sources stream job from the latest fetch; onFragmentPause cancels it through
     * this field.
     */
    private var sourcesFetchCancellable: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): LiveMotionSourcesViewState = LiveMotionSourcesViewState()

    /**
     * Fetches live motion sources, or stops fetching when interrupted
     */
    fun fetchLiveMotionSources(interruptFetching: Boolean) {
        // An interrupt does the same teardown as a pause, including stopping monitoring on the use
        // case.
        if (interruptFetching) {
            onFragmentPause()
        } else {
            // Cancelling first means a repeated fetch replaces the running jobs rather than
            // stacking a second pair of collectors.
            sourcesFetchCancellable?.cancel()
            timedOutRemovalCancellable?.cancel()
            sourcesFetchCancellable = getUseCaseExecutor().execute(
                useCase = getLiveMotionSourcesStateUseCase,
                onSuccess = { liveMotionSourcesState ->
                    updateState {
                        // Each emission builds a whole new state, so no field of the previous view
                        // state carries over.
                        LiveMotionSourcesViewState(
                            viewsPresentationState = liveMotionSourcesStateDomainToPresentationMapper.toPresentation(liveMotionSourcesState)
                        )
                    }
                },
                onError = ::notifyError
            )
            // Started right after the fetch job and held separately, so both are cancelled
            // together but run independently.
            timedOutRemovalCancellable = getUseCaseExecutor().execute(
                useCase = removeLiveMotionTimedOutSourcesUseCase,
                onError = ::notifyError
            )
        }
    }

    /**
     * Adds the new source to the live motion sources
     */
    fun onSourceAdded(newSource: SelsaDexPresentationModel) {
        // Sources with negligible intensity are skipped
        if (newSource.intensity > 0.01f) {
            // The job is not stored, so a pause does not cancel an add already under way; an
            // intensity of exactly 0.01f fails the strict check and is dropped.
            getUseCaseExecutor().execute(
                addSelsaDexUseCase,
                value = selsaDexPresentationToDomainMapper.toDomain(newSource),
                onError = ::notifyError
            )
        }
    }

    override fun onFragmentPause() {
        // Monitoring is stopped on the use case itself before the jobs are cancelled, and this
        // runs even if no fetch was ever started.
        getLiveMotionSourcesStateUseCase.stopMonitoring()
        sourcesFetchCancellable?.cancel()
        timedOutRemovalCancellable?.cancel()
    }
}
