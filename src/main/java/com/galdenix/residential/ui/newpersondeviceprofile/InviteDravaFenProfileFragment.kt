/*
 * Drives the invite screen for a new person profile. View states from the view model set the app
 * bar's title, invite-action enablement and loading state, plus the profile card's AI security
 * flag. On save, both card selections pass through the injected mappers and go to
 * viewModel.onInviteAction. Picking a profile template confirms the name and copies its access
 * level into the permission card. Only the invalid-email error produces a dialog; other errors are
 * dropped.
 */
package com.galdenix.residential.ui.newpersondeviceprofile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.newpersondeviceprofile.InviteDravaFenProfileViewModel
import com.galdenix.residential.ui.newpersondeviceprofile.widget.PersonProfileCardView
import com.galdenix.residential.ui.newpersondeviceprofile.widget.SetAppAccessPermissionCardView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import app.personprofile.mapping.PersonProfileDestinationMapper
import app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper
import app.personprofile.mapping.PersonProfileStatusUiToPresentationMapper
import deviceprofile.IllegalEmailDomainNotification as InvalidEmailError
import app.dravafen.state.InviteDravaFenProfileViewState

@AndroidEntryPoint
class InviteDravaFenProfileFragment : Hilt_InviteDravaFenProfileFragment<InviteDravaFenProfileViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: PersonProfileDestinationMapper
    @Inject
    lateinit var deviceProfileUiToPresentationMapper: PersonProfileDetailsUiToPresentationMapper
    @Inject
    lateinit var appAccessPermissionUiToPresentationMapper: PersonProfileStatusUiToPresentationMapper
    override val viewModel: InviteDravaFenProfileViewModel by viewModels()
    /**
     * Both card getters call findViewById on every access, so they work only while the view
     * exists; requireView throws IllegalStateException before onViewCreated or after the view is
     * destroyed.
     */
    val personProfileCardView: PersonProfileCardView get() = requireView().findViewById(R.id.invite_person_device_profile_card_view)
    val appAccessPermissionCardView: SetAppAccessPermissionCardView get() = requireView().findViewById(R.id.invite_person_app_access_permission_card_view)

    override fun onViewStateChanged(viewState: InviteDravaFenProfileViewState) {
        // The cast assumes the view model only ever emits InviteDravaFenProfileViewState; any
        // other ViewState type throws ClassCastException here.
        val state = viewState as InviteDravaFenProfileViewState
        // The app bar is looked up again on each state, and every emission reapplies all three app
        // bar values plus the card flag, whether or not they changed.
        val appBar = requireView().findViewById<ActionAppBar>(R.id.invite_person_device_profile_app_bar)
        appBar.setActionEnabled(state.isInviteActionEnabled)
        appBar.title = state.personName
        appBar.setActionInLoadingState(state.isDataLoading)
        personProfileCardView.setAiSecurityEnabled(state.isAiSecurityEnabled)
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is InvalidEmailError -> {
                // The dialog is built non-cancelable; any other ErrorState falls to the empty
                // branch and shows nothing.
                createDialogOnFragment(
                    title = getString(R.string.invite_new_person_invalid_email_dialog_title),
                    message = getString(R.string.invite_new_person_invalid_email_dialog_message),
                    isCancelable = false
                )
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = requireView().findViewById<ActionAppBar>(R.id.invite_person_device_profile_app_bar)
        // Close hands navigation to the view model. Save reads the card selections at tap time, so
        // the values sent are whatever the cards hold when the user taps.
        actionBar.setOnActionListener(
            ActionBarListener(
                onCloseListener = { viewModel.navigateBack() },
                onSaveListener = {
                    viewModel.onInviteAction(
                        deviceProfileUiToPresentationMapper.map(personProfileCardView.selectedPersonProfile),
                        appAccessPermissionUiToPresentationMapper.map(appAccessPermissionCardView.selectedItem)
                    )
                }
            )
        )
        actionBar.setBackgroundColor(actionBar.resolveViewThemeColor(R.color.still_100))
        personProfileCardView.fragmentManager = childFragmentManager
        // A template selection overwrites any access level the user picked earlier in the
        // permission card and also tells the view model the name is confirmed.
        personProfileCardView.profileTemplateClickListener = { personProfile ->
            viewModel.onPersonNameConfirmed()
            appAccessPermissionCardView.selectedItem = personProfile.accessLevel
        }
        appAccessPermissionCardView.setSetAppAccessPermissionEnabled(true)
        // The click callback only notifies the view model; the chosen item stays in the card until
        // save reads it.
        appAccessPermissionCardView.onSetAppAccessPermissionItemClicked = { viewModel.onPermissionSelected() }
    }

    override val layoutId: Int get() = R.layout.fragment_invite_person_device_profile_settings
}
