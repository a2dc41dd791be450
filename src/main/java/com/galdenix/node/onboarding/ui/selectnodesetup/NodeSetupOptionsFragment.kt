/*
 * Shows three node setup options (scan a QR code, enter a serial, check an existing modem) and
 * keeps them in step with the view model. User taps on an option go to the view model, which sends
 * back a view state. onViewStateChanged then sets which options are visible and which one looks
 * selected, using PathSelectionMapper. When Next or the Wi-Fi button is tapped,
 * currentSelectionState reads the selection back from the views. Every view is looked up through
 * requireView, so this code works only while the fragment's view exists.
 */
package com.galdenix.node.onboarding.ui.selectnodesetup

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.listeners2.StaggerAnimator
import com.galdenix.node.onboarding.presentation.selectnodesetup.NodeSetupOptionsViewModel
import com.galdenix.node.onboarding.presentation.selectnodesetup.NodeSetupOptionsViewState
import com.galdenix.node.onboarding.presentation.selectnodesetup.SelectNodeSetupState
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jalnezo.DestinationMapper as NodeSetupOptionsDestinationMapper
import app.valranor.contract.ErrorState

@AndroidEntryPoint
internal class NodeSetupOptionsFragment : Hilt_NodeSetupOptionsFragment<NodeSetupOptionsViewState, ErrorState>() {

    companion object {
        /**
         * Passed as the header's third stagger argument, the same slot that holds 300L and 200L
         * for the later items.
         */
        const val DEFAULT_VALUE = 0
    }

    override val layoutId: Int = R.layout.fragment_node_setup_options

    @Inject
    override lateinit var destinationMapper: NodeSetupOptionsDestinationMapper

    /**
     * Returns Any, so each result is cast to PathSelectionState in mapPathSelectionState.
     */
    @Inject
    lateinit var nodeSetupOptionsSelectionStatePresentationToUiMapper: PathSelectionMapper

    override val isStatusBarManaged = true

    override val viewModel: NodeSetupOptionsViewModel by viewModels()

    /**
     * Built on the first onCreateAnimator call and then reused for every later transition.
     */
    private val staggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(
                    R.id.select_node_setup_options_header_view,
                    500L,
                    DEFAULT_VALUE.toLong()
                ),
                StaggerAnimator.StaggerItem(
                    R.id.select_node_setup_options_container,
                    500L,
                    300L
                ),
                StaggerAnimator.StaggerItem(
                    R.id.select_node_setup_options_wifi_connected_button,
                    300L,
                    200L
                ),
                StaggerAnimator.StaggerItem(
                    R.id.select_node_setup_options_next_button,
                    300L,
                    200L
                ),
                StaggerAnimator.StaggerItem(
                    R.id.select_node_setup_options_back_button,
                    300L,
                    200L
                )
            )
        }
    }

    /**
     * Visibility comes from the option list and the selected look from selectedPath. For example,
     * with selectedPath EnterSerial the serial view maps to SELECTED and the other two map to
     * UNSELECTED.
     */
    override fun onViewStateChanged(viewState: NodeSetupOptionsViewState) {
        with(viewState.nodeSetupOptions) {
            scanQrSelectionView.isVisible = contains(SelectNodeSetupState.ScanQrCode)
            enterSerialSelectionView.isVisible = contains(SelectNodeSetupState.EnterSerial)
            checkExistingModemSelectionView.isVisible = contains(SelectNodeSetupState.CheckExistingModem)
        }
        with(viewState.selectedPath) {
            scanQrSelectionView.pathSelectionState =
                this.mapPathSelectionState(SelectNodeSetupState.ScanQrCode)
            enterSerialSelectionView.pathSelectionState =
                this.mapPathSelectionState(SelectNodeSetupState.EnterSerial)
            checkExistingModemSelectionView.pathSelectionState =
                this.mapPathSelectionState(SelectNodeSetupState.CheckExistingModem)
        }
        // Exactly one of the two forward buttons is shown: true shows the Wi-Fi button and hides
        // Next, and false does the reverse.
        with(viewState.showWifiConnectionAction) {
            requireView().findViewById<View>(R.id.select_node_setup_options_wifi_connected_button).isVisible = this
            requireView().findViewById<View>(R.id.select_node_setup_options_next_button).isVisible = this.not()
        }
    }

    /**
     * The receiver is the selected path and targetPath is the path of one view. A
     * ClassCastException is thrown if the mapper returns anything other than a PathSelectionState.
     */
    private fun SelectNodeSetupState.mapPathSelectionState(targetPath: SelectNodeSetupState): GatewayPathSelectionView.PathSelectionState {
        return nodeSetupOptionsSelectionStatePresentationToUiMapper.map(PathSelectionMapper.MapperInput(this, targetPath)) as GatewayPathSelectionView.PathSelectionState
    }

    /**
     * Every transition, entering or exiting, goes through the stagger animator with nextAnim, so
     * the view must already exist.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return staggerAnimator.createAnimator(nextAnim, requireView())
    }

    /**
     * Taps only report the chosen option to the view model. The selected look appears later, when
     * a new view state reaches onViewStateChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scanQrSelectionView.onSelected = {
            viewModel.onSelectedSetupOptions(SelectNodeSetupState.ScanQrCode)
        }
        enterSerialSelectionView.onSelected = {
            viewModel.onSelectedSetupOptions(SelectNodeSetupState.EnterSerial)
        }
        checkExistingModemSelectionView.onSelected = {
            viewModel.onSelectedSetupOptions(SelectNodeSetupState.CheckExistingModem)
        }
        checkExistingModemSelectionView.onLinkClicked = {
            viewModel.onSupportedModemsAction()
        }
        // Both forward buttons make the same call, and only one of them is visible at a time.
        requireView().findViewById<View>(R.id.select_node_setup_options_wifi_connected_button).setOnClickListener {
            viewModel.onNextAction(currentSelectionState, isDismissAction = false)
        }
        requireView().findViewById<View>(R.id.select_node_setup_options_next_button).setOnClickListener {
            viewModel.onNextAction(currentSelectionState, isDismissAction = false)
        }
        requireView().findViewById<View>(R.id.select_node_setup_options_back_button).setOnClickListener {
            // Back leaves this screen directly without going through the view model.
            findNavController().popBackStack()
        }
    }


    /**
     * Looked up again on each access, and requireView throws if the view is not created or has
     * been destroyed.
     */
    private val enterSerialSelectionView: GatewayPathSelectionView
        get() = requireView().findViewById(R.id.select_node_setup_options_enter_serial_selection_view)


    private val checkExistingModemSelectionView: GatewayPathSelectionView
        get() = requireView().findViewById(R.id.select_node_setup_options_check_existing_modem_selection_view)

    private val scanQrSelectionView: GatewayPathSelectionView
        get() = requireView().findViewById(R.id.select_node_setup_options_scan_qr_selection_view)

    // The setup path whose selection view is currently in the selected state.
    val currentSelectionState: SelectNodeSetupState
        get() = when {
            // Checked in the order scan QR, serial, modem, so if more than one view were selected,
            // the first match would win.
            scanQrSelectionView.pathSelectionState is GatewayPathSelectionView.PathSelectionState.SelectedState -> {
                SelectNodeSetupState.ScanQrCode
            }
            enterSerialSelectionView.pathSelectionState is GatewayPathSelectionView.PathSelectionState.SelectedState -> {
                SelectNodeSetupState.EnterSerial
            }
            checkExistingModemSelectionView.pathSelectionState is GatewayPathSelectionView.PathSelectionState.SelectedState -> {
                SelectNodeSetupState.CheckExistingModem
            }
            else -> {
                // Reached when no option is in SelectedState, for example if a forward button is
                // tapped before any view state has marked one as selected.
                throw IllegalStateException("Invalid Selection State")
            }
        }

}
