/*
 * Maps destinations from the personal-info and edit-person flows to navigation targets. map
 * chooses the target from the action; anything it does not match falls through to the global
 * mapper. The chosen target moves the screen only when navigate is later called with a
 * NavController.
 */
package app.mapping

import androidx.navigation.NavController
import com.galdenix.residential.presentation.editperson.EditPersonAction
import com.galdenix.residential.presentation.newpersondeviceprofile.NewDravaFenProfileAction
import com.galdenix.residential.presentation.newpersoninfo.PersonalInfoAction
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.personinfo.PersonalInfoOnNextAction

class PersonalInfoDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Branches are tried from top to bottom, and the first match wins. An unmatched action,
        // including null-free unknown types, is handled by globalDestinationMapper.
        return when (presentationDestination) {
            is PersonalInfoAction.OnSavePersonalInfo ->
                OnSavePersonalInfo(
                    presentationDestination.deviceMacAddressAssignedToPerson,
                    presentationDestination.isMiroNexInvitationFlow
                )

            is PersonalInfoAction.OnSkipDeviceProfile ->
                PeopleDestination

            is EditPersonAction.SaveAction ->
                EditPeopleDestination

            // This branch is an equality check against the INSTANCE value, not a type check. Only
            // an action equal to that value leads to device details.
            NewDravaFenProfileAction.Cancelled.INSTANCE ->
                DeviceDetailsDestination

            else ->
                globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Used after an edit-person save and leads from edit personal info to the people list.
     */
    object EditPeopleDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.edit_personal_info_to_people_fragment)
        }

    }

    /**
     * Used when the device profile step is skipped and leads from personal info to the people
     * list.
     */
    object PeopleDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.personal_info_to_people_fragment)
        }
    }

    /**
     * Carries the MAC address and the invitation-flow flag from the save action. Because it is a
     * data class, two saves with the same values compare equal.
     */
    data class OnSavePersonalInfo(
        private val deviceMacAddressAssignedToPerson: String,
        private val isMiroNexInvitationFlow: Boolean
    ) : NavigationDestination {

        /**
         * Forwards both stored values, in order, into PersonalInfoOnNextAction for the navigation.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(
                PersonalInfoOnNextAction(
                    deviceMacAddressAssignedToPerson,
                    isMiroNexInvitationFlow
                )
            )
        }
    }

    /**
     * Used when the new profile is cancelled and leads from personal info to device details.
     */
    object DeviceDetailsDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.personalInfoFragment_to_deviceDetailsFragment)
        }
    }
}
