package com.galdenix.node.onboarding.presentation.updatefirmware

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.onboarding.usecase.GetFirmwareInfoAndUpdateUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.onboarding.domain.FirmwareInfoDomainModel
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as ErrorLogger
import app.domain.repository.CancellableTask
import updatemapper.FirmwareInfoMapper
import updatemapper.NodeFirmwareInfoMapper
import firmware.summary.SummaryState
import firmware.update.UpdateFirmwareViewState
import app.valranor.contract.ViewState

class UpdateFirmwareViewModel(
    private val getFirmwareInfoAndUpdateUseCase: GetFirmwareInfoAndUpdateUseCase,
    private val nodeFirmwareInfoDomainToUIModelMapper: NodeFirmwareInfoMapper,
    private val firmwareInfoDomainToUiModelMapper: FirmwareInfoMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    private var updateJob: CancellableTask? = null

    override fun initialState(): ViewState = UpdateFirmwareViewState()

    override fun onFragmentStart() {
        updateJob = start(
            getFirmwareInfoAndUpdateUseCase,
            { firmwareInfoDomainModel: FirmwareInfoDomainModel ->
                val firmwareUpdateState = firmwareInfoDomainToUiModelMapper.toPresentation(firmwareInfoDomainModel)
                // Finished and Completed stop the running task, but this pass still falls through and
                // pushes the state below. The task is cancelled from inside its own callback, so
                // the value may be read before the start call has assigned it.
                if (firmwareUpdateState is SummaryState.Finished || firmwareUpdateState is SummaryState.Completed) {
                    updateJob?.cancel()
                }
                val nodes =
                    firmwareInfoDomainModel.nodes
                // An updating summary with no pods leaves the state unchanged
                if (firmwareUpdateState is SummaryState.Updating && firmwareUpdateState.numberOfPods == 0) {
                    // This returns only from the lambda, leaving the previous state on screen. A
                    // summary with no pods never replaces it.
                    return@start
                }
                updateState { lastState: UpdateFirmwareViewState ->
                    UpdateFirmwareViewState(
                        isButtonEnabled = firmwareUpdateState !is SummaryState.Updating,
                        firmwareUpdateState = firmwareUpdateState,
                        nodeList = nodes.map { nodeFirmwareInfoDomainToUIModelMapper.toPresentation(it.state) }
                    )
                }
            },
            {
                notifyError(it)
                // On error, the last summary and node list are kept and the update button is
                // forced enabled.
                updateState { state: UpdateFirmwareViewState ->
                    UpdateFirmwareViewState(
                        isButtonEnabled = true,
                        firmwareUpdateState = state.firmwareUpdateState,
                        nodeList = state.nodeList
                    )
                }
            }
        )
    }

    override fun onFragmentStop() {
        // Stopping cancels the task, and onFragmentStart starts a fresh one and overwrites the
        // reference.
        updateJob?.cancel()
    }
}
