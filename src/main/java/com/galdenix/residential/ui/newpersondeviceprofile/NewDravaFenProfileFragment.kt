/*
 * Shows a new-person profile screen with an app bar, a person profile card and an app-access
 * permission card, and passes user actions back to NewDravaFenProfileViewModel. Each view-state
 * update reconfigures these widgets in onViewStateChanged, and error states arrive through
 * onDialogCommand. Listeners set in onViewCreated read the cards' current selections at save time
 * and combine them with the navigation arguments. Picking a profile template also preselects that
 * template's access level on the permission card, so the two cards agree until the user changes
 * the permission.
 */
package com.galdenix.residential.ui.newpersondeviceprofile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.newpersondeviceprofile.NewDravaFenProfileViewModel
import com.galdenix.residential.ui.newpersondeviceprofile.widget.PersonProfileCardView
import com.galdenix.residential.ui.newpersondeviceprofile.widget.SetAppAccessPermissionCardView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.ui.dialog.createDialogOnFragment
import galvaro.TorreNixSettingsOptionMapper
import app.ui.view2.visibleIf as setVisibleIf
import deviceprofile.IllegalEmailDomainNotification as InvalidEmailDialogCommand
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import app.personprofile.mapping.DravaFenProfileDestinationMapper
import app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper
import app.personprofile.mapping.PersonProfileStatusUiToPresentationMapper
import app.navigation.person.NewDravaFenProfileFragmentArgs
import app.dravafen.state.NewDravaFenProfileViewState
import personprofile.access.ProfileType

@AndroidEntryPoint
class NewDravaFenProfileFragment : Hilt_NewDravaFenProfileFragment<NewDravaFenProfileViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DravaFenProfileDestinationMapper

    @Inject
    lateinit var deviceProfileUiToPresentationMapper: PersonProfileDetailsUiToPresentationMapper

    @Inject
    lateinit var appAccessPermissionUiToPresentationMapper: PersonProfileStatusUiToPresentationMapper

    /**
     * Converts the state's torreNixSettings into a ProfileType. It is used only when the location
     * is a flex location.
     */
    @Inject
    lateinit var torreNixSettingsToPersonProfileMapper: TorreNixSettingsOptionMapper

    override val layoutId: Int = R.layout.fragment_device_profile_settings

    override val viewModel by viewModels<NewDravaFenProfileViewModel>()

    /**
     * Supplies the MAC address and the flow flag that are passed to submitNewPerson on save.
     */
    private val args: NewDravaFenProfileFragmentArgs by navArgs()

    /**
     * Rebuilds every widget from the state on each call, so the latest state wins. The widget
     * lookups need a live view, so this must run only while the view exists.
     */
    override fun onViewStateChanged(viewState: NewDravaFenProfileViewState) {
        (viewState as NewDravaFenProfileViewState).apply {
            appAccessPermissionCard().apply {
                // The permission card is hidden unless app-access setup is enabled. When it is
                // shown, its own enabled flag follows isAppAccessPermissionEnabled.
                setVisibleIf(isAppAccessSetupEnabled)
                setSetAppAccessPermissionEnabled(isAppAccessPermissionEnabled)
            }
            appBar().apply {
                setActionInLoadingState(isDataLoading)
                setActionEnabled(isDoneActionEnabled)
                setTitle(personName)
                // The save label follows the permission flag. It reads as an invite action when
                // app access is enabled and as a plain done action otherwise.
                setSaveButtonTitle(
                    if (isAppAccessPermissionEnabled) getString(R.string.invite_new_person_action) else {
                        getString(R.string.done)
                    }
                )
            }
            // This branch runs after the common setup, so its settings replace the ones above.
            if (isFlexLocation) {
                val profile = torreNixSettingsToPersonProfileMapper.map(torreNixSettings)
                appBar().apply {
                    // This overrides the isDoneActionEnabled value set earlier. For example, on a
                    // flex location with isDoneActionEnabled true, a mapped DefaultProfile still
                    // leaves the action disabled.
                    setActionEnabled(profile !is ProfileType.DefaultProfile)
                }
                personProfileCard().apply {
                    selectedPersonProfile = profile
                    profileCardEnabled = isProfileCardEnabled
                    // Both card flags are driven by the same isProfileCardEnabled value.
                    torreNixSettingsCardEnabled = isProfileCardEnabled
                }
                appAccessPermissionCard().apply {
                    // Keeps the permission selection in line with the access level of the mapped
                    // profile.
                    selectedItem = profile.accessLevel
                }
            }
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Only the invalid-email command opens a dialog, and that dialog cannot be dismissed by
        // cancelling. Any other ErrorState is ignored.
        when (dialogCommand) {
            is InvalidEmailDialogCommand -> createDialogOnFragment(
                title = getString(R.string.invite_new_person_invalid_email_dialog_title),
                message = getString(R.string.invite_new_person_invalid_email_dialog_message),
                isCancelable = false
            )
        }
    }

    /**
     * Each helper looks its widget up again on every call. requireView throws outside the view's
     * lifetime, and the cast fails if the id is missing or has another type.
     */
    private fun appBar() = requireView().findViewById(R.id.device_profile_app_bar) as ActionAppBar

    private fun appAccessPermissionCard() =
        requireView().findViewById(R.id.set_app_access_permission_card_view) as SetAppAccessPermissionCardView

    private fun personProfileCard() =
        requireView().findViewById(R.id.device_profile_card_view) as PersonProfileCardView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar().apply {
            setOnActionListener(
                ActionBarListener(
                    onCloseListener = {
                        viewModel.navigateBack()
                    },
                    onSaveListener = {
                        viewModel.submitNewPerson(
                            deviceProfile = deviceProfileUiToPresentationMapper.map(
                                personProfileCard().selectedPersonProfile
                            ),
                            permission = appAccessPermissionUiToPresentationMapper.map(
                                appAccessPermissionCard().selectedItem
                            ),
                            deviceMacAddressAssignedToPerson = args.deviceMacAddressAssignedToPerson,
                            shouldSubmit = args.isMiroNexInvitationFlow,
                        )
                    }
                )
            )
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
        }
        personProfileCard().apply {
            fragmentManager = childFragmentManager
            // The clicked template is passed in as it. Its access level becomes the permission
            // card's selection right after the view model is notified.
            profileTemplateClickListener = {
                this@NewDravaFenProfileFragment.viewModel.onPermissionChecked()
                appAccessPermissionCard().apply {
                    selectedItem = it.accessLevel
                }
            }
        }
        // Any item click on the permission card only notifies the view model, which is expected to
        // push a new state.
        appAccessPermissionCard()
            .onSetAppAccessPermissionItemClicked = {
                viewModel.onConfirmationChecked()
            }
    }
}
