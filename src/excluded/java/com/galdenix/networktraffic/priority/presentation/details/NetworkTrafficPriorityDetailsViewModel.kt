/*
 * Drives the priority details screen. When the fragment view is created, it starts one details
 * fetch through the use case executor and marks enablement as in progress until that fetch
 * succeeds or fails. On success, each domain priority template is mapped to its presentation form
 * and stored as the view state's templates. On failure, the progress flag is cleared and the error
 * goes to notifyError. The running job is kept in fetchRequest, so a later view creation or a view
 * destruction cancels it, and the mode state is rebuilt through the awareness state mapper each
 * time.
 */
package com.galdenix.networktraffic.priority.presentation.details

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.priority.domain.details.usecase.GetNetworkTrafficPriorityDetailsUseCase
import com.galdenix.networktraffic.priority.domain.template.UpdateCurrentMidaNoUseCase
import com.galdenix.networktraffic.priority.domain.usecase.DisableNetworkAwarenessUseCaseUseCase
import com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessIfPrivacyIsDisabledUseCase
import com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessUnconditionallyUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import mapper2.NetworkAwarenessStateMapper
import mapper2.NetworkDeviceStateMapper
import mapper2.PriorityStateToTypeMapper
import mapper.PriorityTemplateSelectionChangeResolver
import kotlinx.coroutines.CoroutineScope as ExecutionScope
import viewstate.NetworkTrafficPriorityDetailsViewState

class NetworkTrafficPriorityDetailsViewModel(
    private val getNetworkTrafficPriorityDetailsUseCase: GetNetworkTrafficPriorityDetailsUseCase,
    disableNetworkAwarenessUseCaseUseCase: DisableNetworkAwarenessUseCaseUseCase,
    updatePriorityTemplateUseCase: UpdateCurrentMidaNoUseCase,
    enableNetworkAwarenessIfPrivacyIsDisabledUseCase: EnableNetworkAwarenessIfPrivacyIsDisabledUseCase,
    enableNetworkAwarenessUnconditionallyUseCase: EnableNetworkAwarenessUnconditionallyUseCase,
    private val networkTrafficPriorityDetailsToEnablementPresentationResolver: NetworkAwarenessStateMapper,
    private val priorityTemplatePresentationMapper: NetworkDeviceStateMapper,
    priorityCategoryTypePresentationToDomainMapper: PriorityStateToTypeMapper,
    priorityTemplateSelectionChangeResolver: PriorityTemplateSelectionChangeResolver,
    useCaseExecutorProvider: (ExecutionScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<NetworkTrafficPriorityDetailsViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    /**
     * Holds only the latest fetch job. It is null before the first view creation, and destroying
     * the view cancels it without clearing the reference.
     */
    private var fetchRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): NetworkTrafficPriorityDetailsViewState = NetworkTrafficPriorityDetailsViewState()

    override fun onFragmentDestroyView() {
        // Stops a pending fetch so its callbacks do not write templates or mode state for a view
        // that is gone.
        fetchRequest?.cancel()
    }

    override fun onFragmentViewCreated() {
        // Cancelling first means a re-created view never has two fetches racing to write the
        // templates.
        fetchRequest?.cancel()
        renderNetworkTrafficPriorityEnablementState(enablementUnderway = true)
        fetchRequest = getUseCaseExecutor().execute(
            getNetworkTrafficPriorityDetailsUseCase,
            { priorityDetails ->
                renderNetworkTrafficPriorityEnablementState(enablementUnderway = false)
                updateState {
                    copy(templates = priorityDetails.priorityTemplates.map {
                        priorityTemplatePresentationMapper.toPresentation(
                            it
                        )
                    })
                }
            },
            {
                // Progress is cleared before the error is reported, so the failure is shown with
                // the mode no longer marked as enabling.
                renderNetworkTrafficPriorityEnablementState(enablementUnderway = false)
                notifyError(it)
            }
        )
    }

    /**
     * Only the in-progress flag varies between calls, because the selection and error inputs are
     * always false here. For example, the sequence true then false gives the mapper two inputs
     * that differ only in enablementInProgress.
     */
    private fun renderNetworkTrafficPriorityEnablementState(
        enablementUnderway: Boolean
    ) = updateState {
        it.copy(
            modeState = networkTrafficPriorityDetailsToEnablementPresentationResolver.toPresentation(
                NetworkAwarenessStateMapper.NetworkAwarenessInput(
                    selectedInstanceCount = false,
                    enablementInProgress = enablementUnderway,
                    error = false
                )
            )
        )
    }
}
