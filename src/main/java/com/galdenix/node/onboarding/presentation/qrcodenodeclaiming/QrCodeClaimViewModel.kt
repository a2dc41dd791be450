/*
 * Drives a QR scanning screen that claims a node. Detected QR values are mapped to a serial number
 * and sent to the claim use case. The outcome becomes view-state flags and dialog or support
 * commands. The state holds three flags: scanning availability, claim progress and an error
 * overlay, each changed by copying the last state through updateState. Processing a batch turns
 * scanning off, and it is turned back on by resume, retry or the additional-scan action.
 */
package com.galdenix.node.onboarding.presentation.qrcodenodeclaiming

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import app.permissions.ScreenState as CameraPermissionStateDomainModel
import com.galdenix.common.domain.permission.usecase.GetCameraPermissionStateUseCase
import com.galdenix.common.domain.permission.usecase.SetCameraPermissionRequestedUseCase
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import onboarding.claim.NodeClaimingResult as ClaimNodeResultDomainModel
import com.galdenix.onboarding.domain.model.NodeClaimingDomainException
import com.galdenix.onboarding.domain.usecase.ClaimNodeUseCase
import command.DialogCommand
import app.support.SupportContact
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import mapper.QrCodeValuesToNodeSerialNumberMapper
import app.navigation.state.SupportCommand
import app.vallato.VallaToRequestDomainModel
import kotlinx.coroutines.CoroutineScope
import contactsupport.ContactSupportMethodDomainToPresentationMapper
import qrcode.claim.QrCodeClaimViewState

class QrCodeClaimViewModel(
    private val claimNodeUseCase: ClaimNodeUseCase,
    private val getCameraPermissionStateUseCase: GetCameraPermissionStateUseCase,
    private val setCameraPermissionRequestedUseCase: SetCameraPermissionRequestedUseCase,
    private val qrCodeValuesToNodeSerialNumberMapper: QrCodeValuesToNodeSerialNumberMapper,
    private val contactSupportMethodDomainToPresentationMapper: ContactSupportMethodDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<QrCodeClaimViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    override fun initialState() = QrCodeClaimViewState()

    /**
     * Nothing happens when shouldProcess is false. Otherwise scanning is switched off before the
     * serial is read. It stays off when the mapper yields a null or blank serial, in which case
     * only the unknown error dialog is shown and no claim is started.
     */
    fun onQrCodesDetected(values: Collection<String>, shouldProcess: Boolean) {
        if (shouldProcess) {
            updateState { lastState -> lastState.copy(isQrScanningAvailable = false) }
            val serialNumber =
                qrCodeValuesToNodeSerialNumberMapper.toDomain(values)
            if (serialNumber.isNullOrBlank()) {
                notify(DialogCommand.UnknownErrorDialogCommand)
            } else {
                // The progress flag is raised before the claim starts and lowered on both paths.
                // On success handleClaimingResult lowers it. On error the onError lambda lowers it
                // and also shows the unknown error dialog.
                updateState { lastState -> lastState.copy(isNodeClaimingInProgress = true) }
                start(
                    useCase = claimNodeUseCase,
                    value = VallaToRequestDomainModel(serialNumber),
                    onSuccess = ::handleClaimingResult,
                    onError = {
                        updateState { lastState -> lastState.copy(isNodeClaimingInProgress = false) }
                        notify(DialogCommand.UnknownErrorDialogCommand)
                    }
                )
            }
        }
    }

    /**
     * Receives each claim result passed to onSuccess. A Failure here is a normal result, so
     * onError plays no part in it.
     */
    private fun handleClaimingResult(result: ClaimNodeResultDomainModel) {
        updateState { lastState -> lastState.copy(isNodeClaimingInProgress = false) }
        when (result) {
            is ClaimNodeResultDomainModel.Success -> {
                // After a success, scanning stays off while the additional scan dialog is shown,
                // until onScanAdditionQrCode or a resume turns it back on.
                updateState { lastState -> lastState.copy(isQrScanningAvailable = false) }
                notify(DialogCommand.AdditionalScanDialogCommand)
            }

            is ClaimNodeResultDomainModel.Failure -> with(result.nodeClaimingException) {

                when (this) {
                    // This is the only branch that sets the error overlay. onRetryScanning or
                    // onScanAdditionQrCode clear it again.
                    NodeClaimingDomainException.NodeClaimedByAnotherUser -> {
                        updateState { lastState -> lastState.copy(showErrorOverlay = true) }
                        notify(SupportCommand.ShowNodeAlreadyClaimedCommand(id = result.nodeId))
                    }

                    NodeClaimingDomainException.TooManyNodesClaimed -> {
                        // The mapped contact is always passed along. Contact support is marked
                        // enabled only when that contact is a SupportContact.SupportOption.
                        val supportContact =
                            contactSupportMethodDomainToPresentationMapper.toPresentation(result.contactSupport)
                        notify(
                            SupportCommand.ClaimNodeFailedDialogCommand(
                                nodeId = result.nodeId,
                                contactSupport = supportContact,
                                isContactSupportEnabled = supportContact is SupportContact.SupportOption
                            )
                        )
                    }

                    // An invalid node type and any unknown API error end in the same generic
                    // dialog as a blank serial.
                    NodeClaimingDomainException.InvalidNodeType -> {
                        notify(DialogCommand.UnknownErrorDialogCommand)
                    }

                    is NodeClaimingDomainException.UnknownApiError -> {
                        notify(DialogCommand.UnknownErrorDialogCommand)
                    }
                }
            }
        }
    }

    /**
     * Each of the three permission states maps to exactly one command. ErrorState gives the denied
     * command, LoadingState the granted command and IdleState the camera settings dialog.
     */
    private fun onCameraPermissionStateResult(cameraPermissionState: CameraPermissionStateDomainModel) {
        when (cameraPermissionState) {
            is CameraPermissionStateDomainModel.ErrorState -> {
                notify(DialogCommand.CameraPermissionDeniedCommand)
            }

            is CameraPermissionStateDomainModel.LoadingState -> {
                notify(DialogCommand.CameraPermissionGrantedCommand)
            }

            is CameraPermissionStateDomainModel.IdleState -> {
                notify(DialogCommand.CameraSettingsDialogCommand)
            }
        }
    }

    /**
     * Records that the permission was asked. A failure goes to notifyError, and the view state is
     * not changed.
     */
    fun onCameraPermissionRequested() {
        start(
            useCase = setCameraPermissionRequestedUseCase,
            onError = ::notifyError
        )
    }

    /**
     * The camera permission request's answer, which the screen hands here: the ask is recorded, so a later denial
     * reads as permanent, and a denied camera leaves the screen.
     */
    fun onCameraPermissionResult(isGranted: Boolean) {
        onCameraPermissionRequested()
        if (!isGranted) navigateBack()
    }

    /** The screen's camera settings tap: the camera settings dialog. */
    fun navigateToCameraSettings() {
        notify(DialogCommand.CameraSettingsDialogCommand)
    }

    /**
     * Sets the same flags as onScanAdditionQrCode: the overlay is hidden and scanning is on.
     */
    fun onRetryScanning() {
        updateState { lastState ->
            lastState.copy(
                showErrorOverlay = false,
                isQrScanningAvailable = true
            )
        }
    }

    fun onScanAdditionQrCode() {
        updateState { lastState ->
            lastState.copy(
                showErrorOverlay = false,
                isQrScanningAvailable = true
            )
        }
    }

    /**
     * The permission check is started first, then scanning is switched on unconditionally. Every
     * resume therefore re-enables scanning whatever the last claim left, including the off state
     * after a success.
     */
    override fun onFragmentResume() {
        start(getCameraPermissionStateUseCase, ::onCameraPermissionStateResult, ::notifyError)
        updateState { lastState -> lastState.copy(isQrScanningAvailable = true) }
    }
}
