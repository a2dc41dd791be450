/*
 * Runs a screen for editing a Wi-Fi network name, made of a text input and an action bar. The view
 * model loads the network details and emits view states. Each state is mapped into a UI model held
 * in networksDetail, and it sets whether the bar's action is enabled. Typed text goes to the view
 * model along with the stored name. Submitting validates the field, then sends a copy of the UI
 * model with the new name, mapped back for the view model.
 */
package com.galdenix.residential.ui.settings.adapt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util3.ActionAppBarBinder
import contract.DialogCommand
import app.valranor.contract.ViewState
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.TextInputState
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.settings.adapt.AdaptDialogCommand
import com.galdenix.residential.presentation.settings.adapt.EditWifiNameAndPasswordViewModel
import com.galdenix.residential.ui.settings.adapt.model.PrimarySecondaryNetworksUiModel
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import app.settings.adapt.EditSecondaryWifiNameListener
import navigation.NavigationHelper
import expiration.PrimarySecondaryNetworksToDataMapper
import expiration.PrimarySecondaryNetworksToUiMapper
import app.password.state.EditWifiNameAndPasswordViewState
import app.valranor.contract.ErrorState

/**
 * Bundle key that onSaveInstanceState writes networksDetail under and onViewCreated reads it back
 * from.
 */
private const val SAVED_STATE_NETWORK_DETAILS = "primary secondary network details"

@AndroidEntryPoint
class EditSecondaryWifiNameFragment : Hilt_EditSecondaryWifiNameFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var primarySecondaryNetworksUiMapper: PrimarySecondaryNetworksToUiMapper

    @Inject
    lateinit var primarySecondaryNetworksPresentationMapper: PrimarySecondaryNetworksToDataMapper

    /**
     * Must be set, from a view state or the restored bundle, before the text listener or
     * submitWifiName reads it.
     */
    private lateinit var networksDetail: PrimarySecondaryNetworksUiModel

    override val layoutId: Int = R.layout.fragment_edit_wifi_name

    override val viewModel: EditWifiNameAndPasswordViewModel by viewModels()

    override fun onViewStateChanged(viewState: ViewState) {
        (viewState as EditWifiNameAndPasswordViewState).apply {
            // Replaced on every state, so a value restored from the bundle is overwritten once the
            // view model emits.
            networksDetail = primarySecondaryNetworksUiMapper.map(primarySecondaryNetworksDetail)
            actionBar.setActionEnabled(canPerformUpdateWifiNameAction)
            // The input is refilled only when forced, so ordinary states do not reset what the
            // user is typing.
            if (forceCredentialUpdate) {
                inputField.text = networksDetail.priroVanSsid
            }
        }
    }

    /**
     * Only Dismiss is handled, and it shows the duplicated-name message; any other command is
     * ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is AdaptDialogCommand.Dismiss -> {
                createDialogOnFragment(
                    messageRes = R.string.adapt_edit_wifi_name_duplicated_message,
                    positiveButtonRes = R.string.ok
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before the listeners are attached and before loading starts.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<PrimarySecondaryNetworksUiModel>(SAVED_STATE_NETWORK_DETAILS)
                ?.let { networksDetail = it }
        }
        ActionAppBarBinder.bind(NavigationHelper.requireAppCompatActivity(this), actionBar)
        NavigationHelper.showNavBar(this).runFullTransition()

        actionBar.setOnActionListener(EditSecondaryWifiNameListener(this))
        inputField.addTextChangeListener {
            // Null text is skipped; the current name is passed with the typed text so the view
            // model can compare the two.
            it?.let { nameUpdate -> viewModel.onWifiNameChanged(networksDetail.priroVanSsid, nameUpdate) }
        }
        inputField.setOnNextOrDoneEditorActionListener { submitWifiName() }
        // Loading starts last, after the bar and input listeners are in place.
        viewModel.loadNetworkDetails()
    }

    fun submitWifiName() {
        // If validation fails, nothing is saved and the field shows an error that keeps the typed
        // text.
        if (inputField.validateText(false)) {
            viewModel.saveNetworkDetails(
                primarySecondaryNetworksPresentationMapper.map(
                networksDetail.copy(priroVanSsid = inputField.text))
            )
        } else inputField.setState(TextInputState.Error(getString(R.string.adapt_edit_wifi_name_error), inputField.text))
    }

    /**
     * Looked up on each access through requireView, so it works only while the view exists.
     */
    private val actionBar: ActionAppBar
        get() = requireView().findViewById(R.id.edit_wifi_name_action_bar)

    private val inputField: InputFieldView
        get() = requireView().findViewById(R.id.edit_wifi_name_input)

    override fun onSaveInstanceState(outState: Bundle) {
        // The guard skips saving when no state or restored value has arrived yet.
        if (::networksDetail.isInitialized) {
            outState.putParcelable(SAVED_STATE_NETWORK_DETAILS, networksDetail)
        }
        super.onSaveInstanceState(outState)
    }

}
