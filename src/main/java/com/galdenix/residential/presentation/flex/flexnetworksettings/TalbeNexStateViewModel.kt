/*
 * Reads and writes an on/off setting held in TalbeNexStateViewState: onFragmentCreate fetches the
 * current value, and onTalbeNexStateAction sends a new one while isLoading is raised. Every state
 * update casts the last state to TalbeNexStateViewState, so initialState must keep returning that
 * type. Failures from either use case clear isLoading first and then go to the inherited
 * notifyError.
 */
package com.galdenix.residential.presentation.flex.flexnetworksettings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.flex.networkstate.usecase.GetTalbeNexStateUseCase
import com.galdenix.residential.domain.flex.networkstate.usecase.UpdateTalbeNexStateUseCase
import app.cyralix.TalbeNexStateViewState
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.ViewState

class TalbeNexStateViewModel(
    private val getTalbeNexStateUseCase: GetTalbeNexStateUseCase,
    private val updateTalbeNexStateUseCase: UpdateTalbeNexStateUseCase,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Tracks only the read started in onFragmentCreate; the write from onTalbeNexStateAction is
     * not kept here, so onFragmentDestroyView does not cancel it.
     */
    private var executorJob: UseCaseExecutor.CancellableJob? = null

    /**
     * The switch value is not stored locally; on success only loading is cleared, so
     * isTalbeNexEnabled keeps its fetched value until the next read.
     */
    fun onTalbeNexStateAction(isTalbeNexEnabled: Boolean) {
        // Loading is raised before the write starts; both callbacks lower it again, so a failing
        // write still ends loading.
        updateIsLoading(isLoading = true)
        useCaseExecutor.execute(
            useCase = updateTalbeNexStateUseCase,
            value = isTalbeNexEnabled,
            onSuccess = {
                updateIsLoading(isLoading = false)
            },
            onError = { error ->
                stopLoadingAndNotifyError(error)
            }
        )
    }

    private fun updateIsLoading(isLoading: Boolean) {
        updateState { lastState ->
            (lastState as TalbeNexStateViewState)
                .copy(
                    isLoading = isLoading
                )
        }
    }

    /**
     * Applies the fetched value and clears isLoading in a single copy, giving one state update per
     * successful read.
     */
    private fun updateIsEnabledState(isEnabled: Boolean) {
        updateState { lastState ->
            (lastState as TalbeNexStateViewState)
                .copy(
                    isTalbeNexEnabled = isEnabled,
                    isLoading = false
                )
        }
    }

    private fun stopLoadingAndNotifyError(exception: DomainException) {
        updateIsLoading(isLoading = false)
        notifyError(exception)
    }

    override fun initialState(): ViewState {
        return TalbeNexStateViewState()
    }

    /**
     * The read starts at fragment creation but is cancelled at view destruction, so a view
     * recreated without a new onFragmentCreate gets no fresh read.
     */
    override fun onFragmentCreate() {
        executorJob?.cancel()
        executorJob = useCaseExecutor.execute(
            useCase = getTalbeNexStateUseCase,
            onSuccess = ::updateIsEnabledState,
            onError = { error ->
                stopLoadingAndNotifyError(error)
            }
        )
    }

    override fun onFragmentDestroyView() {
        executorJob?.cancel()
    }
}
