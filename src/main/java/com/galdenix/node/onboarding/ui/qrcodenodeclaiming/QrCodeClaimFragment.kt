/*
 * Runs the camera QR-code screen for claiming a node. It draws view-model state as overlay
 * visibility, passes detected codes to the view model, and turns the view model's commands into
 * dialogs, permission requests or an app-settings jump. Each dialog's result comes back through a
 * request-code handler that calls the view model again or navigates. Codes travel from the
 * detector to the view model, come back as new state or commands, and end as dialog results. The
 * support-contact choice is saved when the claim-failure dialog opens and read when that dialog
 * returns its result.
 */
package com.galdenix.node.onboarding.ui.qrcodenodeclaiming

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.node.onboarding.presentation.qrcodenodeclaiming.QrCodeClaimViewModel
import com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator
import com.galdenix.node.onboarding.ui.qrcode.CameraFeedQrCodeDetector
import com.galdenix.node.onboarding.ui.qrcode.CameraSource
import com.galdenix.node.onboarding.ui.qrcodenodeclaiming.widget.SquareHoleView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jaltefen.navigation.QrCodeClaimFragmentArgs
import qrcode.claim.QrCodeClaimViewState
import app.navigation.state.Destination
import app.navigation.state.SupportCommand
import app.support.SupportContact
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import variants.VariantB
import app.onboarding.mappers.AddNodesContextReverseMapper
import app.color.resolveViewThemeColor
import node.onboarding.navigation.AddNodesDestinationMapper
import presentation.destinations2.AddNodePresentationDestination
import valnorix.openAppSettings
import command.DialogCommand
import onboarding.mapper.ContactSupportMapper
import kotlin.reflect.KFunction
import app.valranor.contract.ErrorState

/**
 * Hilt-injected fragment that renders QrCodeClaimViewState, takes ErrorState values as dialog
 * commands, and acts as the detector's listener for decoded QR codes.
 */
@AndroidEntryPoint
class QrCodeClaimFragment : Hilt_QrCodeClaimFragment<QrCodeClaimViewState, ErrorState>(),
    CameraFeedQrCodeDetector.ResultListener {

    /**
     * Each dialog has a request code that selects its result handler in extraChildResultListeners.
     * The result-value strings are compared with what the dialog returns to tell which button was
     * pressed.
     */
    companion object {
        private const val INVALID_QR_CODE_DIALOG_REQUEST_CODE =
            "INVALID_QR_CODE_DIALOG_REQUEST_CODE"
        private const val INVALID_QR_CODE_DIALOG_TAG = "INVALID_QR_CODE_DIALOG_TAG"

        private const val SCAN_ADDITION_QR_DIALOG_REQUEST_CODE =
            "SCAN_ADDITION_QR_DIALOG_REQUEST_CODE"
        private const val SCAN_ADDITION_QR_DIALOG_PRIMARY_RESULT =
            "SCAN_ADDITION_QR_DIALOG_PRIMARY_RESULT"
        private const val SCAN_ADDITION_QR_DIALOG_SECONDARY_RESULT =
            "SCAN_ADDITION_QR_DIALOG_SECONDARY_RESULT"

        private const val FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE =
            "FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE"
        private const val FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT =
            "FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT"
        private const val FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT =
            "FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT"
        private const val FAILED_TO_CLAIM_NODE_DIALOG_TAG = "FAILED_TO_CLAIM_NODE_DIALOG_TAG"

        private const val CAMERA_PERMISSION_SETTINGS_DIALOG_REQUEST_CODE =
            "CAMERA_PERMISSION_SETTINGS_DIALOG_REQUEST_CODE"
        private const val CAMERA_PERMISSION_SETTINGS_DIALOG_RESULT =
            "CAMERA_PERMISSION_SETTINGS_DIALOG_RESULT"
        private const val CAMERA_PERMISSION_SETTINGS_DIALOG_TAG =
            "CAMERA_PERMISSION_SETTINGS_DIALOG_TAG"
    }

    private val navArgs: QrCodeClaimFragmentArgs by navArgs()

    @Inject
    override lateinit var destinationMapper: AddNodesDestinationMapper

    @Inject
    lateinit var cameraFeedQrCodeDetector: CameraFeedQrCodeDetector

    @Inject
    lateinit var cameraSource: CameraSource

    @Inject
    lateinit var addNodesContextUiToPresentationMapper: AddNodesContextReverseMapper

    @Inject
    lateinit var contactSupportPresentationToUiMapper: ContactSupportMapper

    @Inject
    lateinit var staggeredCardCoordinator: NodeScanResultCardCoordinator

    override val layoutId: Int = R.layout.fragment_qr_code_claim
    override val isStatusBarManaged: Boolean = true

    override val viewModel: QrCodeClaimViewModel by viewModels()

    private var contactSupportOrigin: SupportContact = SupportContact.NoSupport

    /**
     * Maps each dialog request code to the handler that reads that dialog's result bundle. The
     * invalid-code dialog only ever retries, so its handler ignores the bundle.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        SCAN_ADDITION_QR_DIALOG_REQUEST_CODE to ::onScanAdditionalQrCodeResult,
        INVALID_QR_CODE_DIALOG_REQUEST_CODE to ::onRetryScanning,
        CAMERA_PERMISSION_SETTINGS_DIALOG_REQUEST_CODE to ::onCameraSettingsDialogResult,
        FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE to ::onFailedToClaimNodeDialogResult,
    )

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires. Grant or denial goes straight back to the view model.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onCameraPermissionResult(isGranted)
        }

    /**
     * Reapplies all four overlay flags on every state. The camera overlay and the frame's own
     * overlay take opposite values of isQrScanningAvailable, so only one of them shows at a time.
     */
    override fun onViewStateChanged(viewState: QrCodeClaimViewState) {
        super.onViewStateChanged(viewState)
        requireView().findViewById<View>(R.id.qr_code_claim_progress_container).isVisible =
            viewState.isNodeClaimingInProgress
        requireView().findViewById<View>(R.id.qr_code_claim_camera_view_overlay).isVisible =
            !viewState.isQrScanningAvailable
        requireView().findViewById<SquareHoleView>(R.id.qr_code_claim_frame)
            .setOverlayVisible(viewState.isQrScanningAvailable)
        requireView().findViewById<View>(R.id.qr_code_claim_error_view_overlay).isVisible =
            viewState.showErrorOverlay
    }

    /**
     * A null collection becomes empty. The second argument is true only while the camera overlay
     * is hidden, which means the last rendered state allowed scanning, so the view model can drop
     * codes that arrive at other times.
     */
    override fun onQrCodesDetected(codes: Collection<String>?) {
        viewModel.onQrCodesDetected(
            codes.orEmpty(),
            !requireView().findViewById<View>(R.id.qr_code_claim_camera_view_overlay).isVisible,
        )
    }

    /**
     * Wires the back and other-options buttons, hands the scan-result card to the coordinator,
     * then sets the coordinator's action callback and makes the header text white.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.qr_code_claim_back_button)
            .setOnClickListener { viewModel.navigateBack() }
        requireView().findViewById<View>(R.id.qr_code_claim_other_setup_options_button)
            .setOnClickListener(::cameraSettings)
        staggeredCardCoordinator.attachScanResultCard(
            requireView().findViewById<NodeScanResultCard>(R.id.qr_code_node_scan_error_card),
        )
        staggeredCardCoordinator.actionListener = { action ->
            when (action) {
                // From the card's actions, Stop restarts scanning and Pause opens a help web page
                // through the view model. Every other action is ignored.
                Destination.Stop.INSTANCE -> viewModel.onRetryScanning()

                Destination.Pause.INSTANCE ->
                    viewModel.navigate(
                        NavigationDestination.WebDestination(
                            "https://support.vendor.example/hc/en-us/articles/218146717",
                        ),
                    )

                else -> {}
            }
        }
        requireView().findViewById<OnboardingHeaderView>(R.id.qr_code_claim_header_view).titleTextColor =
            view.resolveViewThemeColor(
                R.color.white,
            )
        requireView().findViewById<OnboardingHeaderView>(R.id.qr_code_claim_header_view).descriptionTextColor =
            view.resolveViewThemeColor(
                R.color.white,
            )
    }

    /**
     * Has the View.OnClickListener shape so it can be passed as a function reference, and simply
     * forwards to the view model.
     */
    private fun cameraSettings(view: View) {
        viewModel.navigateToCameraSettings()
    }

    /**
     * The base dialog's primary action is handled the same way as the invalid-code dialog:
     * scanning restarts.
     */
    override fun onDialogPrimaryAction() {
        viewModel.onRetryScanning()
    }

    /**
     * Stops the camera and any attached frame processor inside one block locked on the source's
     * lock. This keeps other code that holds the same lock from seeing the camera stopped while
     * frames are still being processed. A null frame processor is skipped.
     */
    override fun onPause() {
        super.onPause()
        val cameraSource = cameraSource
        synchronized(cameraSource.lock) {
            cameraSource.stop()
            cameraSource.frameProcessor?.stop()
        }
    }

    /**
     * Branches are tested in order, so ClaimNodeFailedDialogCommand must stay above the general
     * SupportCommand branch or it would go to the card coordinator instead. Any ErrorState that
     * matches no branch is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            DialogCommand.AdditionalScanDialogCommand -> {
                // Offers a further scan. The primary and secondary result values let
                // onScanAdditionalQrCodeResult tell "scan another" from "done".
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = SCAN_ADDITION_QR_DIALOG_REQUEST_CODE,
                    titleText = resources.getString(R.string.qr_code_additional_scan_dialog_title),
                    descriptionText = getString(R.string.qr_code_additional_scan_dialog_description),
                    primaryActionText = getString(R.string.qr_code_additional_scan_positive_button_label),
                    secondaryActionText = getString(R.string.qr_code_additional_scan_cancel_button_label),
                    dialogPrimaryActionResultValue = SCAN_ADDITION_QR_DIALOG_PRIMARY_RESULT,
                    dialogSecondaryActionResultValue = SCAN_ADDITION_QR_DIALOG_SECONDARY_RESULT,
                ).show(childFragmentManager, SCAN_ADDITION_QR_DIALOG_REQUEST_CODE)
            }

            DialogCommand.UnknownErrorDialogCommand -> {
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = INVALID_QR_CODE_DIALOG_REQUEST_CODE,
                    titleText = resources.getString(R.string.unknown_exception_dialog_title),
                    descriptionText = getString(R.string.unknown_exception_dialog_description),
                    primaryActionText = getString(R.string.button_action_ok),
                ).show(childFragmentManager, INVALID_QR_CODE_DIALOG_TAG)
            }

            is SupportCommand.ClaimNodeFailedDialogCommand -> {
                // Saved in a field so onFailedToClaimNodeDialogResult can act on it later. A new
                // fragment instance starts with NoSupport.
                contactSupportOrigin = dialogCommand.contactSupport
                val isContactSupportEnabled = dialogCommand.isContactSupportEnabled
                // When contact support is turned off, the primary button is given an empty label
                // instead of the contact-support text.
                val contactSupportText = if (isContactSupportEnabled) {
                    getString(R.string.failed_to_claim_node_dialog_contact_support)
                } else {
                    ""
                }
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE,
                    layoutId = R.layout.dialog_claim_node_failed,
                    titleText = resources.getString(R.string.failed_to_claim_node_dialog_title),
                    primaryActionText = contactSupportText,
                    secondaryActionText = getString(R.string.failed_to_claim_node_dialog_ok),
                    dialogPrimaryActionResultValue = FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT,
                    dialogSecondaryActionResultValue = FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT,
                ).show(childFragmentManager, FAILED_TO_CLAIM_NODE_DIALOG_TAG)
            }

            // Granted and denied commands both launch the same CAMERA permission request. The
            // answer reaches the view model through cameraPermissionLauncher.
            DialogCommand.CameraPermissionGrantedCommand -> cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            DialogCommand.CameraPermissionDeniedCommand -> cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            DialogCommand.OpenAppSettingsCommand -> {
                openAppSettings()
            }

            DialogCommand.CameraSettingsDialogCommand -> {
                MaterialStaticDialog.newInstance(
                    requestCode = CAMERA_PERMISSION_SETTINGS_DIALOG_REQUEST_CODE,
                    titleText = getString(
                        R.string.camera_settings_dialog_title,
                        getString(R.string.app_name),
                    ),
                    descriptionText = getString(R.string.camera_settings_dialog_description),
                    positiveActionText = getString(R.string.camera_settings_dialog_positive_action_text),
                    cancelActionText = getString(R.string.cancel_action),
                    dialogPositiveResult = CAMERA_PERMISSION_SETTINGS_DIALOG_RESULT,
                ).apply {
                    // The dialog cannot be dismissed, so the user must pick an action. That result
                    // then either opens app settings or leaves the screen.
                    isCancelable = false
                }.show(childFragmentManager, CAMERA_PERMISSION_SETTINGS_DIALOG_TAG)
            }

            is SupportCommand -> {
                // Passes every other SupportCommand to the card coordinator, which drives the
                // scan-result card.
                staggeredCardCoordinator.handleDialogCommand(dialogCommand)
            }
        }
    }

    private fun onScanAdditionalQrCodeResult(result: Bundle) {
        // These literal keys must match the keys the dialog writes into its result bundle. A
        // missing key gives null, which never equals the constants.
        val primaryActionResultBundle = result.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")
        if (primaryActionResultBundle == SCAN_ADDITION_QR_DIALOG_PRIMARY_RESULT) {
            viewModel.onScanAdditionQrCode()
        } else {
            val secondaryActionResultBundle =
                result.getString("DIALOG_SECONDARY_ACTION_RESULT_VALUE")
            // Done scanning: in the add-nodes flow, continue to the add-node destination built
            // from the mapped navigation context. Otherwise navigate to VariantB. If neither
            // result value matches, nothing happens.
            if (secondaryActionResultBundle == SCAN_ADDITION_QR_DIALOG_SECONDARY_RESULT) {
                val isAddNodesFlow = navArgs.isAddNodesFlow
                val addNodesContext =
                    addNodesContextUiToPresentationMapper.map(navArgs.addNodesContext)
                viewModel.navigate(
                    if (isAddNodesFlow) {
                        AddNodePresentationDestination(addNodesContext)
                    } else {
                        VariantB.INSTANCE
                    },
                )
            }
        }
    }

    private fun onRetryScanning(result: Bundle) {
        viewModel.onRetryScanning()
    }

    private fun onCameraSettingsDialogResult(result: Bundle) {
        // A missing or different value counts as cancel, so the screen navigates back instead of
        // sending the user to settings.
        val isPermissionRequestAccepted = result.getString("DIALOG_POSITIVE_RESULT_VALUE") ==
            CAMERA_PERMISSION_SETTINGS_DIALOG_RESULT
        if (isPermissionRequestAccepted) {
            // Sent back through the view model so it comes round to onDialogCommand, which calls
            // openAppSettings.
            viewModel.notify(DialogCommand.OpenAppSettingsCommand)
        } else {
            viewModel.navigateBack()
        }
    }

    /**
     * Only the contact-support button does anything here. It maps the origin saved when the dialog
     * opened to a UI action and runs it. The OK button only closes the dialog.
     */
    private fun onFailedToClaimNodeDialogResult(result: Bundle) {
        val primaryActionResultBundle = result.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")
        if (primaryActionResultBundle == FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT) {
            contactSupportPresentationToUiMapper.map(contactSupportOrigin).perform(
                requireContext(),
            )
        }
    }
}
