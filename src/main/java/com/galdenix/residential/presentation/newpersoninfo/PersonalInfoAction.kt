/*
 * The personal info screen has two navigation destinations: skip the device profile, or continue
 * after saving with the MAC address and invitation-flow flag.
 */
package com.galdenix.residential.presentation.newpersoninfo

import app.common.navigation.PresentationDestination

sealed class PersonalInfoAction : PresentationDestination {
    object OnSkipDeviceProfile : PersonalInfoAction()

    data class OnSavePersonalInfo(
        val deviceMacAddressAssignedToPerson: String,
        val isMiroNexInvitationFlow: Boolean
    ) : PersonalInfoAction()
}
