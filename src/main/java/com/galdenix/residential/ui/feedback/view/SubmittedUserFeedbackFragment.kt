/*
 * Shows a confirmation screen after feedback is submitted. When the view is created, it wires a
 * close button that navigates up and chooses the header description from a navigation argument.
 * The view model is created through viewModels() and the destination mapper is field-injected, so
 * neither needs a constructor argument.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.residential.presentation.feedback.submittedfeedback.SubmittedFeedbackViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import app.feedback.navigation.SubmittedUserFeedbackFragmentArgs
import app.valranor.contract.ViewState

@AndroidEntryPoint
class SubmittedUserFeedbackFragment : Hilt_SubmittedUserFeedbackFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_submitted_user_feedback
    override val isStatusBarManaged: Boolean = true
    /**
     * viewModels() ties the view model to this fragment, creates it lazily on first access and
     * keeps it across configuration changes.
     */
    override val viewModel: SubmittedFeedbackViewModel by viewModels()

    /**
     * Hilt fills this field when the fragment attaches, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * The arguments bundle is parsed lazily on first read, which throws if the fragment was
     * started without arguments.
     */
    private val navArgs: SubmittedUserFeedbackFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() is safe here because the view passed to onViewCreated is already set;
        // navigateUp pops this screen off the back stack.
        requireView().findViewById<View>(R.id.user_submitted_feedback_close_button).setOnClickListener {
            findNavController().navigateUp()
        }

        // Exactly one of the two description strings is applied each time the view is created,
        // depending on whether contact info was given.
        if (navArgs.isContactInfoProvided) {
            requireView().findViewById<OnboardingHeaderView>(R.id.user_submitted_feedback_header).setDescription(
                R.string.user_submitted_feedback_description_long
            )
        } else {
            requireView().findViewById<OnboardingHeaderView>(R.id.user_submitted_feedback_header).setDescription(
                R.string.user_submitted_feedback_description_short
            )
        }
    }
}
