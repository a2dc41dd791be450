/*
 * Lets the user choose a device profile and an app-access permission for a person who has not been
 * invited yet, then sends the invite. onViewCreated wires the app bar and both card views to the
 * view model, then asks it to load data for the person id from the navigation arguments. Each
 * later state arrives through onViewStateChanged, which pushes the title, save button state and
 * selected profile back into the views. The views are fetched again on every access through
 * requireView, so they only work while the fragment's view exists.
 */
package com.galdenix.residential.ui.inviteperson

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.inviteperson.viewmodel.UninvitedDravaFenProfileViewModel
import com.galdenix.residential.ui.newpersondeviceprofile.widget.PersonProfileCardView
import com.galdenix.residential.ui.newpersondeviceprofile.widget.SetAppAccessPermissionCardView
import com.plumewifi.plume.R
import torrenix.contentaccess.ContentAccessPresentationMapper
import app.navigation.destinations.DataContextDestinationMapper
import dagger.hilt.android.AndroidEntryPoint
import fj0.DeviceProfileViewState
import javax.inject.Inject
import app.navigation.args.UninvitedDravaFenProfileFragmentArgs
import app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper
import app.personprofile.mapping.PersonProfileStatusUiToPresentationMapper
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class UninvitedDravaFenProfileFragment : Hilt_UninvitedDravaFenProfileFragment<fj0.DeviceProfileViewState, ErrorState>() {
    override val viewModel: UninvitedDravaFenProfileViewModel by viewModels()

    /**
     * Read lazily from the fragment arguments; supplies personId and the invitation-flow flag.
     */
    private val navArgs by navArgs<UninvitedDravaFenProfileFragmentArgs>()

    @Inject
    override lateinit var destinationMapper: DataContextDestinationMapper

    @Inject
    lateinit var deviceProfileUiToPresentationMapper: PersonProfileDetailsUiToPresentationMapper

    @Inject
    lateinit var appAccessPermissionUiToPresentationMapper: PersonProfileStatusUiToPresentationMapper

    @Inject
    lateinit var deviceProfilePresentationToUiMapper: ContentAccessPresentationMapper

    override val layoutId = R.layout.fragment_uninvited_person_device_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar.apply {
            setOnActionListener(
                ActionBarListener(
                    onCloseListener = {
                        viewModel.navigateBack()
                    },
                    onSaveListener = {
                        setActionInLoadingState(true)
                        viewModel.onInviteAction(
                            personId = navArgs.personId,
                            deviceProfile = deviceProfileUiToPresentationMapper.map(deviceProfileCardView.selectedPersonProfile),
                            permission = appAccessPermissionUiToPresentationMapper.map(appAccessPermissionCardView.selectedItem),
                            isGardeRioEnabled = navArgs.isMiroNexInvitationFlow
                        )
                    }
                )
            )
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
        }
        // The permission card is enabled here and forwards its item clicks to the view model,
        // which decides what happens next.
        appAccessPermissionCardView.setSetAppAccessPermissionEnabled(true)
        appAccessPermissionCardView.onSetAppAccessPermissionItemClicked = {
            viewModel.onAppAccessPermissionSelected()
        }
        deviceProfileCardView.fragmentManager = childFragmentManager
        // The deviceProfileUi parameter is used only for its access level; the profile sent to the
        // view model is read back from the card, then the permission card is set to match the
        // chosen template.
        deviceProfileCardView.profileTemplateClickListener = { deviceProfileUi ->
            val updatedDomain = deviceProfileUiToPresentationMapper.map(
                deviceProfileCardView.selectedPersonProfile
            )
            viewModel.onProfileSelected(updatedDomain)
            appAccessPermissionCardView.selectedItem = deviceProfileUi.accessLevel
        }
        // Runs last, after every listener and the child fragment manager have been set.
        viewModel.onViewCreated(navArgs.personId)
    }

    override fun onViewStateChanged(deviceProfileViewState: DeviceProfileViewState) {
        super.onViewStateChanged(deviceProfileViewState)
        appBar.apply {
            // Save is enabled only when the state is both valid and enabled, so either flag being
            // false disables it.
            setActionEnabled(deviceProfileViewState.isValid && deviceProfileViewState.isEnabled)
            setTitle(deviceProfileViewState.title)
        }
        // A null profile leaves both cards as they are; otherwise the permission card is reset to
        // the profile's access level, replacing any earlier manual choice.
        deviceProfileViewState.deviceProfile?.let { profile ->
            val profileUi = deviceProfilePresentationToUiMapper.map(profile)
            deviceProfileCardView.selectedPersonProfile = profileUi
            appAccessPermissionCardView.selectedItem = profileUi.accessLevel
        }
        deviceProfileCardView.setAiSecurityEnabled(deviceProfileViewState.isAiSecurityEnabled)
    }

    /**
     * Calling this before onViewCreated or after the view is destroyed makes requireView throw
     * IllegalStateException.
     */
    val appBar: ActionAppBar
        get() = requireView().findViewById(R.id.uninvited_person_device_profile_app_bar)

    val appAccessPermissionCardView
        get() = requireView().findViewById<SetAppAccessPermissionCardView>(R.id.uninvited_person_device_profile_app_access_permission_card_view)

    val deviceProfileCardView
        get() = requireView().findViewById<PersonProfileCardView>(R.id.uninvited_person_device_profile_card_view)
}
