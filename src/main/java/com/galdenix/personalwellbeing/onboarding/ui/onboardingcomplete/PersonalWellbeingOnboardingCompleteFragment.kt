/*
 * Shows the onboarding-complete screen. A click on the completion view calls the view model. When
 * the view model emits OnboardingCompleteEvent as a dialog command, the fragment shows a message
 * dialog built from string resources with a single primary action. Any other dialog command goes
 * to the base handler.
 */
package com.galdenix.personalwellbeing.onboarding.ui.onboardingcomplete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.personalwellbeing.onboarding.presentation.PersonalWellbeingOnboardingCompleteViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import com.galdenix.personalwellbeing.onboarding.presentation.navigation.OnboardingCompleteEvent
import contract.DialogCommand
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PersonalWellbeingOnboardingCompleteFragment : Hilt_PersonalWellbeingOnboardingCompleteFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper


    override val layoutId get() = R.layout.fragment_personal_wellbeing_onboarding_complete

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            OnboardingCompleteEvent -> {
                // The same string serves as the dialog's requestCode and as its fragment-manager
                // tag, and isUserCancelable is false, so the dialog is created as not cancelable
                // by the user.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = "not_a_medical_device_action_request_code",
                    layoutId = R.layout.dialog_left_aligned_message_dialog,
                    titleText = getString(R.string.personal_wellbeing_onboarding_complete_dialog_title),
                    descriptionText = getString(R.string.personal_wellbeing_onboarding_complete_dialog_description),
                    primaryActionText = getString(R.string.personal_wellbeing_onboarding_complete_dialog_action),
                    isUserCancelable = false
                ).show(childFragmentManager, "not_a_medical_device_action_request_code")
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override val viewModel by viewModels<PersonalWellbeingOnboardingCompleteViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached after super.onViewCreated, so requireView returns the inflated
        // layout.
        requireView().findViewById<View>(R.id.personal_wellbeing_onboarding_complete)
            .setOnClickListener {
                viewModel.onOnboardingCompleteClicked()
            }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
