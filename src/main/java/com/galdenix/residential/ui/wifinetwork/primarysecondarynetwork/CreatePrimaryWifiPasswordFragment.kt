/*
 * Shows a password input prefilled from the navigation arguments, enables the create button
 * according to input validation and, on click, sends the typed password together with the new and
 * old network names from the same arguments to the view model as a primary Wi-Fi password
 * selection action.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.CreatePrimaryPasswordViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.wifi.CreatePrimaryWifiPasswordFragmentArgs
import app.navigation.destinations5.ChangePasswordDestinationMapper
import app.destinations.WiFiSelectionAction

@AndroidEntryPoint
class CreatePrimaryWifiPasswordFragment : Hilt_CreatePrimaryWifiPasswordFragment<ViewState, ErrorState>() {
    override val viewModel: CreatePrimaryPasswordViewModel by viewModels()
    @Inject
    override lateinit var destinationMapper: ChangePasswordDestinationMapper
    override val layoutId: Int
        get() = R.layout.fragment_create_primary_wifi_password
    val navArgs: CreatePrimaryWifiPasswordFragmentArgs by navArgs()
    /**
     * Both views are looked up on every access through requireView, so they work only while the
     * fragment's view exists and otherwise throw IllegalStateException.
     */
    val inputField: InputFieldView
        get() =
            requireView().findViewById<InputFieldView>(R.id.create_primary_wifi_password_input)
    val createButton: MaterialButton
        get() =
            requireView().findViewById<MaterialButton>(R.id.create_primary_wifi_password_create_button)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val password = navArgs.password
        inputField.text = password
        // A non-empty password switches the button to the update wording, while an empty one keeps
        // the layout's default label.
        if (password.isNotEmpty()) {
            createButton.text = resources.getString(R.string.create_primary_wifi_button_update)
        }
        // The listener is added after the prefill, so the prefilled password does not pass through
        // it and the button keeps its layout state until the first edit.
        inputField.addTextChangeListener {
            createButton.isEnabled = inputField.validateText(updateState = true)
        }
        createButton.setOnClickListener {
            // The field text is read at click time, so any edits made after the prefill are what
            // gets sent.
            viewModel.navigate(WiFiSelectionAction.PrimaryWiFiPasswordSelection(inputField.text, navArgs.newWiFiName, navArgs.oldWiFiName))
        }
    }
}
