/*
 * Collects an email address for inviting a person and forwards it to
 * InvitePersonConfirmEmailViewModel. The app bar's save action stays enabled only while the input
 * passes validation. Pressing save sends the person id and the invitation-flow flag from the
 * navigation arguments, together with the typed email. Each emitted view state writes its email
 * back into the input field.
 */
package com.galdenix.residential.ui.inviteperson

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.inviteperson.viewmodel.InvitePersonConfirmEmailViewModel
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.navigation.args.InvitePersonConfirmEmailFragmentArgs
import app.personprofile.mapping.PersonProfileDestinationMapper
import fj0.InvitePersonConfirmEmailViewState
import javax.inject.Inject
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

class InvitePersonConfirmEmailFragment : Hilt_InvitePersonConfirmEmailFragment<fj0.InvitePersonConfirmEmailViewState, ErrorState>() {

    private val navArgs: InvitePersonConfirmEmailFragmentArgs by navArgs()
    override val viewModel by viewModels<InvitePersonConfirmEmailViewModel>()

    @Inject
    override lateinit var destinationMapper: PersonProfileDestinationMapper

    /**
     * The view is looked up again on every access through requireView(), so this property works
     * only between view creation and view destruction.
     */
    private val emailInput: InputFieldView get() = requireView().findViewById(R.id.invite_person_confirm_email_email_input)

    override val layoutId: Int get() = R.layout.fragment_invite_person_confirm_email

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.invite_person_confirm_email_app_bar).apply {
            // Close only asks the view model to navigate back. Save passes
            // navArgs.isMiroNexInvitationFlow as isEnabled, along with the current text of the
            // input.
            setOnActionListener(
                ActionBarListener(
                    onCloseListener = {
                        viewModel.navigateBack()
                    },
                    onSaveListener = {
                        viewModel.onNextAction(
                            personId = navArgs.personId,
                            emailId = emailInput.text,
                            isEnabled = navArgs.isMiroNexInvitationFlow
                        )
                    }
                )
            )
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
        }

        // On every text change the action's enabled state is recomputed from validateText(true).
        // Until the text changes, its state is whatever the app bar set up.
        emailInput.addTextChangeListener {
            requireView().findViewById<ActionAppBar>(R.id.invite_person_confirm_email_app_bar)
                .setActionEnabled(emailInput.validateText(true))
        }

        // Runs after the listeners are attached, so view states produced for this person id reach
        // an input that is already wired up.
        viewModel.onViewCreated(navArgs.personId)
    }

    override fun onViewStateChanged(viewState: fj0.InvitePersonConfirmEmailViewState) {
        val newState: InvitePersonConfirmEmailViewState = viewState as InvitePersonConfirmEmailViewState
        // The input's text is replaced with the state's email, overwriting anything the user has
        // typed.
        emailInput.text = newState.email
    }
}
