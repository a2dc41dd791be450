/*
 * Runs an onboarding screen where the user picks one of two gateway paths, one without and one
 * with a power cable, and can go back, continue or sign out. Each click maps a UI type to a domain
 * type and hands it to the view model. The screen is redrawn only in onViewStateChanged, which
 * maps the state's selected type back to a UI type and sets both selection views. Signing out
 * takes three steps: a confirmation dialog, then the view model's onSignOutAction, then a
 * SetupPersonEvent in onDialogCommand that runs the global sign-out. Every view is looked up
 * through requireView, so it can only be reached while the fragment's view exists.
 */
package com.galdenix.node.onboarding.ui.selectnodetype

import brabetec.ui.BrabeTecUiType
import jalterio.BrabeTecDomainToUiMapper
import jalterio.BrabeTecUiToDomainMapper
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.activity.GlobalAuthenticator
import com.galdenix.node.onboarding.presentation.selectnodetype.SelectNodeTypeViewModel
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.beldavex.BeldaVexDestinationMapper
import app.nodeselection.SelectNodeTypeViewState
import app.support.SetupPersonEvent
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog

@AndroidEntryPoint
class SelectNodeTypeFragment : Hilt_SelectNodeTypeFragment<ViewState, ErrorState>() {

    private val layoutResId: Int = R.layout.fragment_select_node_type

    private val shouldShowToolbar: Boolean = true

    override val viewModel by viewModels<SelectNodeTypeViewModel>()

    @Inject
    override lateinit var destinationMapper: BeldaVexDestinationMapper

    @Inject
    lateinit var nodeTypeMapper: BrabeTecUiToDomainMapper

    @Inject
    lateinit var selectedNodeTypePresentationToUiMapper: BrabeTecDomainToUiMapper

    @Inject
    lateinit var authenticationSignOut: GlobalAuthenticator

    /**
     * Each read runs a fresh findViewById on requireView(), which throws IllegalStateException if
     * the view has not been created yet or has been destroyed.
     */
    private val selectNodeTypeNextButton: View
        get() = requireView().findViewById(R.id.select_node_type_next_button)

    private val backButton: View
        get() = requireView().findViewById(R.id.select_node_type_back_button)

    private val signOutButton: View
        get() = requireView().findViewById(R.id.select_node_type_sign_out_button)

    /**
     * Only SetupPersonEvent is handled here, and its sign-out result goes back to the view model
     * through the two callbacks; every other command goes to the base class.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            SetupPersonEvent -> authenticationSignOut.signOut(
                onSuccess = viewModel::onGlobalAuthSuccess,
                onFailure = viewModel::onGlobalAuthFailure
            )
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    /**
     * The cast requires every state delivered to this fragment to be a SelectNodeTypeViewState;
     * any other type throws ClassCastException.
     */
    override fun onViewStateChanged(viewState: ViewState) = with((viewState as SelectNodeTypeViewState)) {
        // Every branch sets both views, so at most one path ever shows as selected and a stale
        // highlight from an earlier state cannot remain.
        when (selectedNodeTypePresentationToUiMapper.map(selectedNodeType)) {
            BrabeTecUiType.NoPowerCableState -> {
                getNoPowerCableSelectionView().pathSelectionState = GatewayPathSelectionView.PathSelectionState.SelectedState.SELECTED
                getWithPowerCableSelectionView().pathSelectionState = GatewayPathSelectionView.PathSelectionState.UnselectedState.UNSELECTED
            }
            BrabeTecUiType.WithPowerCableState -> {
                getWithPowerCableSelectionView().pathSelectionState = GatewayPathSelectionView.PathSelectionState.SelectedState.SELECTED
                getNoPowerCableSelectionView().pathSelectionState = GatewayPathSelectionView.PathSelectionState.UnselectedState.UNSELECTED
            }
            // With no known selection, both paths are drawn as unselected.
            BrabeTecUiType.UnknownNodeTypeState -> {
                getWithPowerCableSelectionView().pathSelectionState = GatewayPathSelectionView.PathSelectionState.UnselectedState.UNSELECTED
                getNoPowerCableSelectionView().pathSelectionState = GatewayPathSelectionView.PathSelectionState.UnselectedState.UNSELECTED
            }
        }

        // The Next button is enabled or disabled purely by the state; the fragment does not check
        // the selection itself.
        selectNodeTypeNextButton.isEnabled = isNextActionButtonEnabled
        backButton.isVisible = isBackVisible
        // Back and sign-out share one flag, so exactly one of them shows: isBackVisible true shows
        // Back and hides sign-out, and false does the reverse.
        signOutButton.isGone = isBackVisible
    }

    /**
     * The base class reads these two fixed values for the layout to inflate and for status bar
     * handling.
     */
    override val layoutId: Int get() = layoutResId

    override val isStatusBarManaged: Boolean get() = shouldShowToolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks send the domain type mapped from the UI type, so the view model never sees
        // BrabeTecUiType; the selection is drawn only after the resulting view state comes back.
        getNoPowerCableSelectionView().setOnClickListener {
            viewModel.selectNodeType(nodeTypeMapper.map(BrabeTecUiType.NoPowerCableState))
        }
        getWithPowerCableSelectionView().setOnClickListener {
            viewModel.selectNodeType(nodeTypeMapper.map(BrabeTecUiType.WithPowerCableState))
        }
        requireView().findViewById<View>(R.id.select_node_type_back_button).setOnClickListener {
            viewModel.navigateBack()
        }
        requireView().findViewById<View>(R.id.select_node_type_next_button).setOnClickListener {
            viewModel.navigate()
        }
        // Sign-out does not reach the view model directly; it first asks the user for
        // confirmation.
        requireView().findViewById<View>(R.id.select_node_type_sign_out_button).setOnClickListener {
            navigateSignOutConfirmation()
        }
    }

    /**
     * Asks before signing out; "Yes" starts the view model's sign-out, whose SetupPersonEvent comes back
     * through onDialogCommand for the global sign-out.
     */
    private fun navigateSignOutConfirmation() {
        MaterialStaticDialog.newInstance(
            requestCode = SIGN_OUT_REQUEST_CODE,
            titleText = getString(R.string.more_settings_sign_out_dialog_title),
            descriptionText = getString(R.string.more_settings_sign_out_dialog_message),
            cancelActionText = getString(R.string.cancel),
            positiveActionText = getString(R.string.yes_action),
            dialogPositiveResult = SIGN_OUT_POSITIVE_RESULT
        ).apply {
            // Any result other than the positive result string, such as cancel, is ignored and
            // leaves the session as it is.
            onButtonClick = { if (it == SIGN_OUT_POSITIVE_RESULT) viewModel.onSignOutAction() }
            // The dialog is shown on childFragmentManager under a fixed tag, so it is a child of
            // this fragment.
            show(childFragmentManager, SIGN_OUT_DIALOG_TAG)
        }
    }

    /**
     * The selection view is looked up by id on every call rather than cached, so it always matches
     * the current view.
     */
    private fun getNoPowerCableSelectionView() =
        requireView().findViewById<GatewayPathSelectionView>(R.id.node_type_no_power_cable_selection_view)

    private fun getWithPowerCableSelectionView() =
        requireView().findViewById<GatewayPathSelectionView>(R.id.node_type_with_power_cable_selection_view)

    /**
     * Three fixed strings: the dialog's request code, the positive result that onButtonClick
     * compares against, and the fragment manager tag.
     */
    private companion object {
        const val SIGN_OUT_REQUEST_CODE = "SELECT_NODE_TYPE_SIGN_OUT_REQUEST_CODE"
        const val SIGN_OUT_POSITIVE_RESULT = "SELECT_NODE_TYPE_SIGN_OUT_POSITIVE_RESULT"
        const val SIGN_OUT_DIALOG_TAG = "SELECT_NODE_TYPE_SIGN_OUT_DIALOG_TAG"
    }
}
