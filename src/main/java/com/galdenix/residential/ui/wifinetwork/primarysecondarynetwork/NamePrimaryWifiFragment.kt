/*
 * Shows a form for naming the primary network, where view model state drives the field text and
 * switches between an input group and a loading group. The text is validated with
 * PrimaryWifiNameValidator, the next button is enabled according to the result, and a click hands
 * the current text to the view model to save.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NamePrimaryWifiViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import presentation.destinations.GlobalDestinationNavigationMapper
import app.state2.NamePrimaryWifiViewState as PrimaryWifiNameState
import ui.wifi.name.PrimaryWifiNameValidator

@AndroidEntryPoint
class NamePrimaryWifiFragment : Hilt_NamePrimaryWifiFragment<PrimaryWifiNameState, ErrorState>() {
    override val viewModel: NamePrimaryWifiViewModel by viewModels()
    @Inject
    override lateinit var destinationMapper: GlobalDestinationNavigationMapper
    override val layoutId: Int = R.layout.fragment_name_primary_wifi
    val inputField: InputFieldView
        get() =
            requireView().findViewById<InputFieldView>(R.id.name_primary_wifi_input_field)

    override fun onViewStateChanged(state: PrimaryWifiNameState) {
        // Each new state overwrites the field with state.primaryWifiName, replacing whatever the
        // user has typed.
        inputField.text = state.primaryWifiName
        // The two groups get opposite visibilities: when isLoading is true, only the loading group
        // shows, and when it is false, only the input group shows.
        requireView().findViewById<Group>(R.id.name_primary_wifi_input_group).visibility =
            if (state.isLoading.not()) View.VISIBLE else View.GONE
        requireView().findViewById<Group>(R.id.name_primary_wifi_loading_group).visibility =
            if (state.isLoading.not()) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        inputField.run {
            // The validator is built with the fragment's resources and attached before the text
            // listener that calls validateText.
            setValidator(PrimaryWifiNameValidator(resources))
            // Pressing the field's action button only brings the keyboard back up.
            actionButtonListener = {
                inputField.showKeyboard()
            }
            addTextChangeListener {
                // The next button is looked up again on every text change, and its enabled flag is
                // set from the validation result for the current text.
                requireView().findViewById<MaterialButton>(R.id.name_primary_wifi_next_button)
                    .isEnabled =
                    inputField.validateText(updateState = true)
            }
        }
        // The click saves the text as it stands at click time.
        requireView()
            .findViewById<MaterialButton>(R.id.name_primary_wifi_next_button)
            .setOnClickListener {
                // The view model takes the name on to the password selection.
                viewModel.savePrimaryWifiNetworkName(inputField.text)
            }
    }
}
