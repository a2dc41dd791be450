/*
 * Lets the user edit the primary Wi-Fi network name. onViewCreated restores any saved networks
 * model, wires the action bar and name input, then asks the view model to load network details.
 * Each view state is mapped into networksDetail and decides whether the save action is enabled.
 * Edits and submits both read networksDetail, so it must be set first, either from saved state or
 * from a view state. A submit copies the model with the typed name, maps it back and saves it.
 */
package com.galdenix.residential.ui.settings.adapt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util3.ActionAppBarBinder
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.core.widgets.input.TextInputState
import com.galdenix.residential.presentation.settings.adapt.AdaptDialogCommand
import com.galdenix.residential.presentation.settings.adapt.EditWifiNameAndPasswordViewModel
import com.galdenix.residential.ui.settings.adapt.model.PrimarySecondaryNetworksUiModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import expiration.PrimarySecondaryNetworksToDataMapper
import expiration.PrimarySecondaryNetworksToUiMapper
import javax.inject.Inject
import app.settings.adapt.EditPrimaryWifiNameListener
import navigation.NavigationHelper
import app.password.state.EditWifiNameAndPasswordViewState
import app.valranor.contract.ViewState

/**
 * Bundle key under which networksDetail survives recreation.
 */
private const val PRIMARY_SECONDARY_NETWORKS_STATE = "primary secondary network details"

@AndroidEntryPoint
class EditPrimaryWifiNameFragment : Hilt_EditPrimaryWifiNameFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var primarySecondaryNetworksUiMapper: PrimarySecondaryNetworksToUiMapper

    @Inject
    lateinit var primarySecondaryNetworksPresentationMapper: PrimarySecondaryNetworksToDataMapper

    /**
     * Reading this before a restore or the first view state throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networksDetail: PrimarySecondaryNetworksUiModel

    override val layoutId = R.layout.fragment_edit_wifi_name
    override val viewModel by viewModels<EditWifiNameAndPasswordViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring here, before loadNetworkDetails, gives the text listener a value to read until
        // the first view state arrives.
        savedInstanceState?.getParcelable<PrimarySecondaryNetworksUiModel>(PRIMARY_SECONDARY_NETWORKS_STATE)
            ?.let {
                networksDetail = it
            }
        ActionAppBarBinder.bind(NavigationHelper.requireAppCompatActivity(this), actionBar)
        NavigationHelper.showNavBar(this).runFullTransition()
        actionBar.setOnActionListener(EditPrimaryWifiNameListener(this))
        // Null text is skipped; otherwise the view model gets both the stored primary SSID and the
        // typed text.
        nameInput.addTextChangeListener { nameText ->
            nameText?.let {
                viewModel.onWifiNameChanged(
                    networksDetail.primaryNetworkSsid,
                    nameText
                )
            }
        }
        nameInput.setOnNextOrDoneEditorActionListener {
            submitIfValid()
        }
        viewModel.loadNetworkDetails()
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Any other ViewState type makes this cast throw ClassCastException.
        viewState as EditWifiNameAndPasswordViewState
        // Replaced on every state, so the typed name lives only in the input field until
        // submitIfValid copies it in.
        networksDetail =
            primarySecondaryNetworksUiMapper.map(viewState.primarySecondaryNetworksDetail)
        actionBar.setActionEnabled(viewState.canPerformUpdateWifiNameAction)
        // The field is overwritten only when the state forces it; otherwise the user's typing is
        // kept.
        if (viewState.forceCredentialUpdate) {
            nameInput.text = networksDetail.primaryNetworkSsid
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Only Dismiss shows the duplicated-name dialog; every other command is ignored.
        when (dialogCommand) {
            is AdaptDialogCommand.Dismiss -> {
                createDialogOnFragment(titleRes = R.string.adapt_edit_wifi_name_duplicated_message, positiveButtonRes = R.string.ok)
            }

            else -> {}
        }
    }

    // Saves the edited name, or puts the input into its error state when the name is not valid.
    fun submitIfValid() {
        if (nameInput.validateText(false)) {
            // copy keeps every other field and changes only the primary SSID before mapping to the
            // data model.
            viewModel.saveNetworkDetails(
                primarySecondaryNetworksPresentationMapper.map(
                    networksDetail.copy(primaryNetworkSsid = nameInput.text)
                )
            )
        } else {
            nameInput.setState(
                TextInputState.Error(
                    getString(R.string.adapt_edit_wifi_name_error),
                    nameInput.text
                )
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Guarded because no restore or view state may have set the model before the fragment is
        // saved.
        if (::networksDetail.isInitialized) {
            outState.putParcelable(PRIMARY_SECONDARY_NETWORKS_STATE, networksDetail)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Looked up on each access; requireView throws outside the fragment's view lifetime.
     */
    private val actionBar: ActionAppBar
        get() = requireView().findViewById(R.id.edit_wifi_name_action_bar)

    private val nameInput: InputFieldView
        get() = requireView().findViewById(R.id.edit_wifi_name_input)
}
