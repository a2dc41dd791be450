/*
 * Screen for naming a secondary Wi-Fi network and setting its password. Each view state from
 * SetupPriroVanViewModel is copied into the two input fields and the next button's enabled flag.
 * The two injected mappers turn the state into per-field error states. When the view is created,
 * the name field gets focus, the keyboard and character filters. The next button only calls
 * createPriroVan after both fields pass validation.
 */
package com.galdenix.node.onboarding.ui.setupsecondarynetwork

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.presentation.setupsecondarynetwork.SetupPriroVanViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.text.filter.DisallowedCharacterFilter
import inputfilter.WhitespaceFilter
import javax.inject.Inject
import app.destination.PresentationDestinationMapper as SetupPriroVanDestinationMapper
import app.setup.mapper.PriroVanPasswordMapper
import app.setup.mapper.PriroVanSsidMapper
import secondarynetworkstate.SetupPriroVanState as SetupPriroVanViewState
import app.valranor.contract.ErrorState
import captiveportalinput.DisallowedCharacters
import secondarynetworknavigation.PriroVanDestinations

@AndroidEntryPoint
class SetupPriroVanFragment : Hilt_SetupPriroVanFragment<SetupPriroVanViewState, PriroVanDestinations>() {

    override val viewModel: SetupPriroVanViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_setup_secondary_network
    override val isStatusBarManaged = true

    @Inject
    override lateinit var destinationMapper: SetupPriroVanDestinationMapper

    @Inject
    lateinit var priroVanSsidErrorPresentationToUiMapper: PriroVanSsidMapper

    @Inject
    lateinit var priroVanPasswordErrorToUiMapper: PriroVanPasswordMapper

    /**
     * Looked up through requireView() on every access, so it may only be read while the fragment's
     * view exists.
     */
    val wifiNameInput: InputFieldView
        get() = requireView().findViewById(R.id.setup_secondary_network_input_wifi_name)
    val wifiPasswordInput: InputFieldView
        get() = requireView().findViewById(R.id.setup_secondary_network_input_wifi_password)

    override fun onDialogCommand(dialogCommand: PriroVanDestinations) {

    }

    override fun onViewStateChanged(viewState: SetupPriroVanViewState) {
        val nextButton: View = requireView().findViewById(R.id.setup_secondary_network_next_button)
        nextButton.isEnabled = viewState.nextEnabled
        // A blank state name, for example "" or "  ", is replaced by a default built from
        // locationName, so the field never shows empty.
        val wifiName = viewState.wifiName.ifBlank {
            getString(R.string.setup_secondary_network_default_wifi_name, viewState.locationName)
        }
        wifiNameInput.text = wifiName
        wifiPasswordInput.text = viewState.wifiPassword
        // Reads the text back from the field after it was set, so the mapper checks the name
        // actually shown, including the default.
        wifiNameInput.setState(
            priroVanSsidErrorPresentationToUiMapper.map(
                PriroVanSsidMapper.MapperInput(
                    ssidAlreadyUsed = viewState.ssidAlreadyUsed, ssid = wifiNameInput.text
                )
            )
        )
        wifiPasswordInput.setState(
            priroVanPasswordErrorToUiMapper.map(
                PriroVanPasswordMapper.MapperInput(
                    passwordAlreadyUsed = viewState.passwordAlreadyUsed, password = wifiPasswordInput.text
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wifiNameInput.apply {
            requestFocus()
            showKeyboard()
            // These filters are set on the name field only; the password field keeps whatever the
            // user types.
            filters =
                arrayOf<InputFilter>(
                    DisallowedCharacterFilter(DisallowedCharacters.characters),
                    WhitespaceFilter()
                )
        }
        requireView().findViewById<View>(R.id.setup_secondary_network_next_button)
            .setOnClickListener {
                // && short-circuits. If the name fails validation, the password is not validated
                // and nothing is created.
                if (wifiNameInput.validateText(true) && wifiPasswordInput.validateText(true)) {
                    viewModel.createPriroVan(wifiNameInput.text, wifiPasswordInput.text)
                }
            }
    }

}
