/*
 * Shows the Amazon Alexa integration details screen and turns the view model's effects into UI
 * actions. The base class, given the view state and effect types, uses the layout, view model and
 * injected destination mapper declared here. Effects arrive in onDialogCommand: one kind shows an
 * error dialog and the other hands a URL to the system. Button clicks are wired once the view
 * exists.
 */
package com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails

import app.alexa2.AmazonAlexaIntegrationDetailsDestinationMapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.navigation.FragmentButtonClickListener
import app.ui.navigation.FragmentClickListener2
import app.ui.navigation.FragmentNavigationClickListener
import com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsEffect
import com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsViewModel
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.alexa.AlexaIntegrationDetailsViewState
import com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsAction

@AndroidEntryPoint
internal class AmazonAlexaIntegrationDetailsFragment : Hilt_AmazonAlexaIntegrationDetailsFragment<AlexaIntegrationDetailsViewState, AmazonAlexaIntegrationDetailsEffect>() {

    override val layoutId = R.layout.fragment_amazon_alexa_integration_details

    /**
     * Scoped to this fragment by viewModels(), so the same instance is kept across configuration
     * changes of this fragment.
     */
    override val viewModel: AmazonAlexaIntegrationDetailsViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: AmazonAlexaIntegrationDetailsDestinationMapper

    override fun onDialogCommand(dialogCommand: AmazonAlexaIntegrationDetailsEffect) {
        when (dialogCommand) {
            AmazonAlexaIntegrationDetailsEffect.ClosePage -> {
                // Despite the effect's name, this branch does not close the page: it shows an
                // error dialog on the child fragment manager. The same string serves as request
                // code and fragment tag, the cancel text is empty and the only labelled action is
                // OK.
                MaterialStaticDialog.Factory.newInstance(
                    requestCode = "amazonAlexaIntegrationFailedCode",
                    titleText = resources.getString(R.string.home_assistant_integration_error_title),
                    descriptionText = getString(R.string.home_assistant_integration_error_description),
                    cancelActionText = "",
                    positiveActionText = getString(R.string.home_assistant_integration_error_action_ok),
                    dialogPositiveResult = "amazonAlexaIntegrationFailedDialogPositiveResult"
                ).show(
                    childFragmentManager,
                    "amazonAlexaIntegrationFailedCode"
                )
            }

            is AmazonAlexaIntegrationDetailsEffect.OpenAmazonAlexaApplication -> {
                val url = dialogCommand.alexaApplicationUrl
                // An ACTION_VIEW intent with the parsed URL as its data lets the system choose
                // whichever installed app handles that link.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                requireContext().startActivity(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because the views exist only after inflation; each listener
        // receives this fragment and the number 1.
        requireView().findViewById<View>(R.id.amazon_alexa_integration_details_cancel)
            .setOnClickListener(FragmentClickListener2(this, 1))
        requireView().findViewById<View>(R.id.amazon_alexa_integration_details_privacy_policy)
            .setOnClickListener(FragmentButtonClickListener(this, 1))
        requireView().findViewById<View>(R.id.amazon_alexa_integration_details_connect)
            .setOnClickListener(FragmentNavigationClickListener(this, 1))
    }
}
