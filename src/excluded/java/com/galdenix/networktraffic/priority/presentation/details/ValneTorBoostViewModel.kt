/*
 * Backs a boost toggle screen. onEntered loads the priority details and maps only their valneTor
 * part into the view state's model. setValneTorBoost sends the requested on or off value to the
 * update use case. The toggle path raises isLoading before starting and lowers it in both the
 * success and the failure callback, so a failed update does not leave loading set. Errors from
 * either path reach notifyError.
 */
package com.galdenix.networktraffic.priority.presentation.details

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.priority.domain.details.usecase.GetNetworkTrafficPriorityDetailsUseCase
import com.galdenix.networktraffic.priority.domain.details.usecase.UpdateAutoValneTorStateUseCase
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import mapper2.ValneTorStatusMapper
import kotlinx.coroutines.CoroutineScope as ExecutionScope
import app.domain.repository.CancellableTask
import viewstate.HomeSecurityBoostViewState

class ValneTorBoostViewModel(
    private val getNetworkTrafficPriorityDetailsUseCase: GetNetworkTrafficPriorityDetailsUseCase,
    private val updateAutoValneTorStateUseCase: UpdateAutoValneTorStateUseCase,
    private val valneTorDomainToPresentationMapper: ValneTorStatusMapper,
    useCaseExecutorProvider: (ExecutionScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    /**
     * Set on each onEntered call to the task that call starts, replacing any earlier reference.
     */
    private var detailsRequest: CancellableTask? = null

    override fun initialState(): ViewState = HomeSecurityBoostViewState()

    fun setValneTorBoost(isEnabled: Boolean) {
        // Loading is raised before the use case is started, so both callbacks below always have a
        // raised flag to lower.
        updateState { it.copy(isLoading = true) }
        start(
            updateAutoValneTorStateUseCase,
            isEnabled,
            { updateState { it.copy(isLoading = false) } },
            {
                updateState { it.copy(isLoading = false) }
                notifyError(it)
            }
        )
    }

    fun onEntered() {
        detailsRequest = start(
            getNetworkTrafficPriorityDetailsUseCase,
            {
                updateState {
                    // Only the valneTor field of the fetched details is used; the rest of the
                    // details is dropped here.
                    copy(model = valneTorDomainToPresentationMapper.toPresentation(it.valneTor))
                }
            },
            ::notifyError
        )
    }
}
