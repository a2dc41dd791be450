/*
 * Lets the user name the secondary Wi-Fi network and submit it with the WPA3 SSID and key received
 * through navigation arguments. The name field is checked on every edit and again on submit.
 * Submitting puts the screen into a loading state. The view model is called only when the name
 * passes validation; otherwise the loading state is undone at once. Dialog commands and the
 * dialog's primary action also clear the loading state.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.settings.adapt.AdaptDialogCommand
import com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NameSecondaryWifiViewModel
import com.plumewifi.plume.R
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import app.state2.NoOpLoadingState
import app.wifi.NameSecondaryWifiFragmentArgs
import app.navigation.destinations5.ShowSettingsDestinationMapper
import ui.wifi.name.SecondaryWifiNameValidator
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class NameSecondaryWifiFragment : Hilt_NameSecondaryWifiFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: ShowSettingsDestinationMapper
    override val viewModel: NameSecondaryWifiViewModel by viewModels()
    /**
     * Supplies the WPA3 SSID and encryption key that are passed unchanged to the view model on
     * submit.
     */
    private val navArgs by navArgs<NameSecondaryWifiFragmentArgs>()

    /**
     * AdaptDialogCommand.Dismiss opens a message dialog, NoOpLoadingState ends loading, and any
     * other command is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is AdaptDialogCommand.Dismiss -> {
                createDialogOnFragment(
                    messageRes = R.string.adapt_edit_wifi_name_duplicated_message,
                    positiveButtonRes = R.string.ok,
                    onPositiveButtonClick = { viewModel.notify(NoOpLoadingState.INSTANCE) }
                )
            }
            is NoOpLoadingState -> setLoadingState(isLoading = false)
            else -> Unit
        }
    }

    /**
     * True disables the button and the input field and shows the progress bar; false reverses all
     * three, so a user cannot submit twice while a request is pending.
     */
    fun setLoadingState(isLoading: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.name_secondary_wifi_setup_button).isEnabled = !isLoading
        inputFieldView.isEnabled = !isLoading
        requireView().findViewById<ProgressBar>(R.id.name_secondary_wifi_loading).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override val layoutId: Int = R.layout.fragment_name_secondary_wifi

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(inputFieldView) {
            setValidator(SecondaryWifiNameValidator(resources))
            // Revalidate the name on every text change
            addTextChangeListener {
                validateAndShowState()
            }
        }
        requireView().findViewById<MaterialButton>(R.id.name_secondary_wifi_setup_button).setOnClickListener {
            // Loading is switched on before validation, so the invalid branch below must switch it
            // off again or the screen stays disabled.
            setLoadingState(isLoading = true)

            with(inputFieldView) {
                // On a valid name, the typed text becomes the WPA2 SSID alongside the WPA3 values.
                if (validateAndShowState()) {
                    viewModel.updatePrimaryPriroVan(
                        wpa3Ssid = navArgs.wpa3Ssid,
                        wpa3EncryptionKey = navArgs.wpa3EncryptionKey,
                        wpa2Ssid = text
                    )
                } else {
                    setLoadingState(isLoading = false)
                }
            }
        }
    }

    override fun onDialogPrimaryAction() {
        setLoadingState(isLoading = false)
    }

    /**
     * This is looked up on every access through requireView, so it throws when no view exists, for
     * example before onViewCreated.
     */
    val inputFieldView: InputFieldView
        get() = requireView().findViewById(R.id.name_secondary_wifi_input_field)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
