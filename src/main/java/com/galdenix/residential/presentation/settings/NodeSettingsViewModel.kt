/*
 * Loads node information for the node settings screen and binds the fetch to the fragment's view
 * lifecycle. onFragmentViewCreated starts the use case and stores the returned job in nodesJob,
 * and onFragmentDestroyView cancels it, so at most one fetch is tracked at a time. On success the
 * state is first reset to an empty node model, then set to the mapped model together with the
 * flex-setup flag. On failure the same empty model is set before the error is reported.
 */
package com.galdenix.residential.presentation.settings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.settings.usecase.GetNodesInformationUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.settings3.NodeSettingsMapper
import settings.presentation.NodeSettingsPresentationModel
import settings.sections.NodeSettingsViewState
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger
import app.valranor.contract.ViewState

/**
 * View model to represent [NodeSettingsPresentationModel] based on [NodeSettingsViewState].
 *
 * @property getNodesInformationUseCase Use case to obtain the nodes information.
 * @property nodeSettingsDomainToPresentationMapper Maps the nodes information to [NodeSettingsPresentationModel].
 * @param generalDomainToPresentationExceptionMapper Maps general domain exceptions to presentation exceptions.
 */
class NodeSettingsViewModel(
    private val getNodesInformationUseCase: GetNodesInformationUseCase,
    private val nodeSettingsDomainToPresentationMapper: NodeSettingsMapper,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Handle of the current fetch. It is null until the first view is created, and both the create
     * and destroy callbacks share it.
     */
    private var nodesJob: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState {
        return NodeSettingsViewState()
    }

    override fun onFragmentDestroyView() {
        super.onFragmentDestroyView()
        // The ?. call does nothing if no fetch has been started yet.
        nodesJob?.cancel()
    }

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        // The previous fetch is cancelled first, so a recreated view never leaves an older fetch
        // running untracked beside the new one.
        nodesJob?.cancel()
        nodesJob = useCaseExecutor.execute(getNodesInformationUseCase, { nodesInformation ->
            traceLogger.trace("MORE_SCREEN_TRACE", "NodeSettings")
            // Reset the node settings before applying the fetched information.
            updateState {
                // The empty model has no nodes, every boolean false and both strings empty, and
                // the second argument turns flex setup off as well.
                NodeSettingsViewState(
                    NodeSettingsPresentationModel(emptyList(), false, false, "", false, false, false, ""),
                    false
                )
            }
            updateState {
                // The flex flag is read straight from the domain result rather than from the
                // mapper's output, so the two values come from different sources.
                NodeSettingsViewState(
                    nodeSettingsDomainToPresentationMapper.toPresentation(nodesInformation),
                    nodesInformation.isFlexSetupAvailable
                )
            }
        },
            {
                traceLogger.trace("MORE_SCREEN_TRACE", "NodeSettings")
                // Failure clears any node data from an earlier load to the same empty model used
                // by the reset, and only then reports the error.
                updateState {
                    NodeSettingsViewState(
                        NodeSettingsPresentationModel(emptyList(), false, false, "", false, false, false, ""),
                        false
                    )
                }
                notifyError(it)
            })
    }
}
