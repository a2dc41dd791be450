/*
 * Runs the contact-details step of the user feedback flow. Each view state from the view model
 * puts the user's e-mail into the input field. Edits to that field re-run validation and switch
 * the contact button on or off. A flag keeps the text-change listener from being attached more
 * than once per view. The two buttons pass their clicks to listeners built from this fragment and
 * an integer.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ui.cellular.CardClickListener
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.feedback.ContactDetailsFeedbackViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mappers.ContactDetailsFeedbackDestinationMapper
import app.ui.navigation.FragmentActionClickListener
import app.feedback.state.ContactDetailsFeedbackViewState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class ContactDetailsUserFeedbackFragment : Hilt_ContactDetailsUserFeedbackFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: ContactDetailsFeedbackDestinationMapper

    override val layoutId: Int = R.layout.fragment_contact_details_user_feedback
    override val isStatusBarManaged: Boolean = true
    override val viewModel: ContactDetailsFeedbackViewModel by viewModels()

    /**
     * This is true once the current view's input has its validation listener. It is reset in
     * onViewCreated so that a newly created view gets its own listener.
     */
    private var isEmailListenerAdded = false

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws ClassCastException if any other ViewState subtype arrives.
        viewState as ContactDetailsFeedbackViewState
        val userEmail = viewState.userEmail
        emailInputView.run {
            // The contact button is enabled only while the entered e-mail passes validation
            if (!isEmailListenerAdded) {
                addTextChangeListener {
                    requireView().findViewById<View>(R.id.user_feedback_contact_details_contact_me_button).isEnabled =
                        emailInputView.validateText(false)
                }
                isEmailListenerAdded = true
            }
            text = userEmail
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // This is cleared before the base setup runs, so a listener attached to an earlier,
        // destroyed view does not block the new one.
        isEmailListenerAdded = false
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<View>(R.id.user_feedback_contact_details_contact_me_button)
            .setOnClickListener(CardClickListener(this, 3))

        requireView().findViewById<View>(R.id.user_feedback_contact_details_no_thanks_button)
            .setOnClickListener(FragmentActionClickListener(this, 4))
    }

    /**
     * The view is looked up on each access. requireView throws IllegalStateException when no view
     * exists.
     */
    val emailInputView: InputFieldView
        get() = requireView().findViewById<InputFieldView>(R.id.user_feedback_contact_email_input)
}
