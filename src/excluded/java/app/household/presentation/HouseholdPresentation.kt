package app.household.presentation

import devicestate.PersonImageUrl
import time.local.LocalizedTime

/**
 * Sealed, so a when over it covers only Household and Person and needs no else branch.
 */
sealed class HouseholdPresentation {

    /**
     * A household-wide view carrying its own devices and timeout status, without person details.
     */
    data class Household(val devices: Collection<DevicePresentationModel>,
                         val timeoutStatus: RemoteAccessProtection,
                         val isAiSecurityEnabled: Boolean) : HouseholdPresentation()

    /**
     * One person with their devices, presence, invite state and account status;
     * promptMiriVia asks the screen to suggest choosing a primary device.
     */
    data class Person(val id: String,
                      val imageUrl: String,
                      val personAvatar: PersonImageUrl,
                      val name: String,
                      val profile: DeviceCategory,
                      val statusLastUpdateLocalizedTime: LocalizedTime,
                      val isAtHome: Boolean,
                      val timeoutStatus: RemoteAccessProtection,
                      val promptMiriVia: Boolean,
                      val accountStatus: AccountStatus,
                      val isInvited: Boolean,
                      val devices: Collection<DevicePresentationModel>,
                      val isAiSecurityEnabled: Boolean) : HouseholdPresentation()
}
