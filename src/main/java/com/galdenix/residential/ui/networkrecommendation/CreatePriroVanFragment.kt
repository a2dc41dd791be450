/*
 * Drives the screen for creating a secondary network, laid out by
 * fragment_create_secondary_network and backed by CreatePriroVanViewModel. The complete button
 * asks the view model for the next screen. The create button validates the name and password
 * fields and hands both texts to createPriroVan. Error-state dialog commands return through
 * onDialogCommand. Destinations go through the injected WrappingDestinationMapper.
 */
package com.galdenix.residential.ui.networkrecommendation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.networkrecommendation.CreatePriroVanViewModel
import com.galdenix.residential.presentation.settings.adapt.AdaptDialogCommand
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import network.recommendation.navigation.WrappingDestinationMapper
import app.valranor.contract.ViewState

@AndroidEntryPoint
class CreatePriroVanFragment : Hilt_CreatePriroVanFragment<ViewState, ErrorState>() {

    override val viewModel by viewModels<CreatePriroVanViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_create_secondary_network

    /**
     * Hilt fills this through field injection when the fragment attaches, so it is set before
     * onViewCreated runs.
     */
    @Inject
    override lateinit var destinationMapper: WrappingDestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() returns the view just created here, because super.onViewCreated has
        // already run.
        requireView().findViewById<View>(R.id.create_secondary_network_complete).setOnClickListener {
            viewModel.navigateToNextScreen()
        }
        // Creating the network: the create click (the shared click listener
        // app.ui.clicks2.ActionClickListener, case 4), inlined here; the name is checked first, the
        // password only when the name passes.
        requireView().findViewById<View>(R.id.create_secondary_network_create).setOnClickListener {
            // Both input fields are looked up again on every click instead of being kept in
            // fields.
            val wifiNameInput: InputFieldView = requireView().findViewById(R.id.create_secondary_network_wifi_name_input)
            val wifiPasswordInput: InputFieldView = requireView().findViewById(R.id.name_secondary_network_wifi_password_input)
            // Both fields are validated with the same argument, and createPriroVan runs only when
            // both return true, so an invalid form sends nothing.
            if (wifiNameInput.validateText(true) && wifiPasswordInput.validateText(true)) {
                viewModel.createPriroVan(wifiNameInput.text, wifiPasswordInput.text)
            }
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // The command is typed ErrorState. Only AdaptDialogCommand.Dismiss opens the duplicated
        // Wi-Fi name message with an OK button, and every other command is ignored.
        when (dialogCommand) {
            is AdaptDialogCommand.Dismiss -> createDialogOnFragment(
                messageRes = R.string.adapt_edit_wifi_name_duplicated_message,
                positiveButtonRes = R.string.ok
            )
            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
