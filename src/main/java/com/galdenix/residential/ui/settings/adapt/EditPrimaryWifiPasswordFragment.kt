/*
 * Lets the user edit the primary Wi‑Fi network's password. The fragment asks the view model to
 * load network details, and each view state it gets back replaces the cached networksDetail and
 * sets whether the action bar's action is enabled. Typed text is forwarded to the view model
 * together with the cached password. Submitting validates the field, copies the cached detail with
 * the new password, maps it to the data model and saves it. The cached detail is also written to
 * the instance state so it survives recreation.
 */
package com.galdenix.residential.ui.settings.adapt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util3.ActionAppBarBinder
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.settings.adapt.EditWifiNameAndPasswordViewModel
import com.galdenix.residential.ui.settings.adapt.model.PrimarySecondaryNetworksUiModel
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import expiration.PrimarySecondaryNetworksToDataMapper
import expiration.PrimarySecondaryNetworksToUiMapper
import javax.inject.Inject
import app.settings.adapt.EditPrimaryWifiPasswordListener
import navigation.NavigationHelper
import app.password.state.EditWifiNameAndPasswordViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class EditPrimaryWifiPasswordFragment : Hilt_EditPrimaryWifiPasswordFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_edit_wifi_password

    @Inject
    override lateinit var destinationMapper: DestinationMapper
    @Inject
    lateinit var primarySecondaryNetworksUiMapper: PrimarySecondaryNetworksToUiMapper
    @Inject
    lateinit var primarySecondaryNetworksPresentationMapper: PrimarySecondaryNetworksToDataMapper
    override val viewModel: EditWifiNameAndPasswordViewModel by viewModels()

    /**
     * Both getters look the view up on every access through requireView, so they only work while
     * the fragment's view exists.
     */
    val actionBar: ActionAppBar
        get() = requireView().findViewById(R.id.edit_wifi_password_action_bar)
    val inputField: InputFieldView
        get() = requireView().findViewById(R.id.edit_wifi_password_input)

    /**
     * Cache of the latest networks detail, shared by the text listener, onViewStateChanged,
     * submitWifiPassword and onSaveInstanceState.
     */
    private lateinit var networksDetail: PrimarySecondaryNetworksUiModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring here gives the cache a value before loadNetworkDetails delivers a fresh state.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<PrimarySecondaryNetworksUiModel>(KEY_DETAILS)
                ?.let { networksDetail = it }
        }
        ActionAppBarBinder.bind(NavigationHelper.requireAppCompatActivity(this), actionBar)
        NavigationHelper.showNavBar(this).runFullTransition()
        actionBar.setOnActionListener(EditPrimaryWifiPasswordListener(this))
        inputField.addTextChangeListener { text ->
            text?.let {
                // Null text is skipped; otherwise the cached password goes to the view model along
                // with the new text.
                viewModel.onWifiPasswordChanged(networksDetail.primaryNetworkPassword, text)
            }
        }
        inputField.setOnNextOrDoneEditorActionListener { submitWifiPassword() }
        // The loaded details come back through onViewStateChanged, not as a return value.
        viewModel.loadNetworkDetails()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Checked because reading an uninitialized lateinit property throws, which would happen if
        // no state or restored value has arrived yet.
        if (::networksDetail.isInitialized) {
            outState.putParcelable(KEY_DETAILS, networksDetail)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateChanged(viewState: ViewState) {
        with(viewState as EditWifiNameAndPasswordViewState) {
            // Each state replaces the whole cached detail, not just its password.
            networksDetail = primarySecondaryNetworksUiMapper.map(primarySecondaryNetworksDetail)
            actionBar.setActionEnabled(canPerformUpdateWifiPasswordAction)
            // Without the forced flag the field is left alone, so what the user has typed is kept.
            if (forceCredentialUpdate) {
                inputField.text = networksDetail.primaryNetworkPassword
            }
        }
    }

    fun submitWifiPassword() {
        if (inputField.validateText(true)) {
            // copy keeps every other field and swaps only the primary password before the mapping.
            viewModel.saveNetworkDetails(
                primarySecondaryNetworksPresentationMapper.map(
                    networksDetail.copy(primaryNetworkPassword = inputField.text)
                )
            )
        }
    }

    companion object {
        private const val KEY_DETAILS = "primary secondary network details"
    }
}
