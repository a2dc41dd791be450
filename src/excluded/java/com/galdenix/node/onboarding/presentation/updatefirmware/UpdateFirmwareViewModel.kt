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
import updatemodel.SummaryState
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
                // Loading and Failed stop the running task, but this pass still falls through and
                // pushes the state below. The task is cancelled from inside its own callback, so
                // the value may be read before the start call has assigned it.
                if (firmwareUpdateState is SummaryState.Loading || firmwareUpdateState is SummaryState.Failed) {
                    updateJob?.cancel()
                }
                val nodes =
                    firmwareInfoDomainModel.nodes
                // A loaded summary with a count of zero leaves the state unchanged
                if (firmwareUpdateState is SummaryState.Loaded && firmwareUpdateState.count == 0) {
                    // This returns only from the lambda, leaving the previous state on screen. A
                    // loaded count of zero never replaces it.
                    return@start
                }
                updateState { lastState ->
                    UpdateFirmwareViewState(
                        isUpdateButtonVisible = firmwareUpdateState !is SummaryState.Loaded,
                        firmwareUpdateState = firmwareUpdateState,
                        nodeList = nodes.map { nodeFirmwareInfoDomainToUIModelMapper.toPresentation(it.state) }
                    )
                }
            },
            {
                notifyError(it)
                // On error, the last summary and node list are kept and the update button is
                // forced visible.
                updateState { state ->
                    UpdateFirmwareViewState(
                        isUpdateButtonVisible = true,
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
