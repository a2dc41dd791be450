/*
 * Shows the cellular activation screen by binding the state it receives and passing taps and
 * dialog input back to the view model. Each view state is cast to CellularActivationViewState and
 * mapped into a UI model whose flags set the texts, image, labels and the visibility and enabled
 * state of the controls. Dialog commands either run a contact-us action or open an input dialog
 * for the access point name, whose saved value goes back to the view model. Click listeners are
 * attached once in onViewCreated and only notify the view model, so the screen changes only
 * through later view states.
 */
package com.galdenix.node.onboarding.ui.cellularactivation

import app.accesspoint.AccessPointNameCommand
import activationmapper.CellularActivationPresentationToUiMapper
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.cellular.CellularActivationViewState
import ui.cellular.CellularActivationFragmentArgs
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.node.onboarding.presentation.cellularactivation.CellularActivationViewModel
import com.plumewifi.plume.R
import onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper
import onboarding.mapper.OnboardingContextUiToPresentationMapper
import app.node.mapper.ContactUsMethodMapper
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.InputDialog
import javax.inject.Inject
import app.presentation2.DelegatingDestinationMapper
import app.ui.view2.loadImageWithVersionSignature
import app.ui.view2.visibleIf as setVisibleIf

@AndroidEntryPoint
class CellularActivationFragment : Hilt_CellularActivationFragment<ViewState, ErrorState>() {

    /**
     * Turns the presentation activation state into the UI model that every binding in
     * onViewStateChanged reads.
     */
    @Inject
    lateinit var cellularActivationPresentationToUiMapper: CellularActivationPresentationToUiMapper

    @Inject
    lateinit var contactUsCommandMethodPresentationToUiMapper: ContactUsCommandMethodPresentationToUiMapper

    @Inject
    lateinit var secondaryMapper: ContactUsMethodMapper

    /**
     * Overrides the base class property so that injection supplies the mapper.
     */
    @Inject
    override lateinit var destinationMapper: DelegatingDestinationMapper

    @Inject
    lateinit var onboardingContextUiToPresentationMapper: OnboardingContextUiToPresentationMapper

    override val layoutId: Int = R.layout.fragment_cellular_activation

    val hasBottomBar: Boolean = true

    /**
     * The view model is scoped to this fragment, and the override below returns it as the base
     * class's view model.
     */
    private val viewModelDelegate by viewModels<CellularActivationViewModel>()

    override val viewModel get() = viewModelDelegate

    private val navArgsLazy by navArgs<CellularActivationFragmentArgs>()

    /** The screen's navigation arguments (where onboarding continues after activation). */
    val args: CellularActivationFragmentArgs get() = navArgsLazy

    /**
     * Only the two matched command types are handled; any other ErrorState does nothing here.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is AccessPointNameCommand.ContactUsCommand -> {
                // The contact method is mapped to an action that is run with the current context.
                val action = contactUsCommandMethodPresentationToUiMapper.map(
                    dialogCommand.contactUsMethod,
                )
                action.perform(requireContext())
            }

            is AccessPointNameCommand.VerifyAccessPointNameCommand -> {
                val currentAccessPointName = dialogCommand.currentAccessPointName
                // The dialog is pre-filled with the current access point name. The entered text
                // reaches the view model only on the positive button, and the negative button does
                // nothing here.
                InputDialog(requireContext()).show(
                    title = R.string.cellular_activation_input_access_point_name_dialog_title,
                    positiveButton = R.string.cellular_activation_input_access_point_name_dialog_positive_action,
                    negativeButton = R.string.cellular_activation_input_access_point_name_dialog_negative_action,
                    onPositiveButtonClick = {
                        viewModel.onSaveAccessPointNameAction(it)
                    },
                    currentValue = currentAccessPointName,
                )
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Any other ViewState type makes this cast throw, so this screen must only receive
        // cellular activation states.
        viewState as CellularActivationViewState
        val cellularSignalState = cellularActivationPresentationToUiMapper.map(
            viewState.cellularActivationState,
        )

        // Each lookup uses requireView, which throws if it runs before the view exists or after it
        // is destroyed.
        requireView().findViewById<OnboardingHeaderView>(R.id.cellular_activation_header_view).apply {
            setTitle(cellularSignalState.headerTitle)
            setDescription(cellularSignalState.headerDescription)
        }

        requireView().findViewById<ImageView>(R.id.cellular_activation_image_view).apply {
            loadImageWithVersionSignature(
                cellularSignalState.iconRes,
            )
        }

        requireView().findViewById<TextView>(R.id.cellular_activation_signal_condition_label).apply {
            cellularSignalState.bindSignalLabel(this)
        }

        requireView().findViewById<Button>(R.id.cellular_activation_cellular_setting_button).apply {
            // The cellular settings button is shown only while the signal is pending and is
            // removed from the layout otherwise.
            visibility = if (cellularSignalState.isSignalPending) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        requireView().findViewById<Button>(R.id.cellular_activation_call_support_button).apply {
            visibility = if (cellularSignalState.getDisplayCallSupport()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The Done button stays visible but can be tapped only when the signal is active.
        requireView().findViewById<Button>(R.id.cellular_activation_done_button).apply {
            isEnabled = cellularSignalState.isSignalActive
        }

        // The progress group's visibility follows isSignalHidden and not the pending flag.
        requireView().findViewById<View>(R.id.cellular_activation_progress_group).setVisibleIf(
            cellularSignalState.isSignalHidden,
        )
    }

    /**
     * The base class must create the view first, because the buttons are looked up through
     * requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.cellular_activation_done_button).setOnClickListener {
            viewModel.onDoneButtonClicked()
        }
        requireView().findViewById<Button>(R.id.cellular_activation_cellular_setting_button).setOnClickListener {
            viewModel.onCellularSettingButtonClicked()
        }
        requireView().findViewById<Button>(R.id.cellular_activation_call_support_button).setOnClickListener {
            // The support button only asks the view model to fetch a number; nothing is dialed
            // here.
            viewModel.fetchSupportNumber()
        }
    }
}
