/*
 * Defines the two shapes a household screen can draw: a whole-household summary or a single
 * person's summary. Both branches carry devices, a pause status and the AI-security flag, so code
 * that branches on the sealed class can read these fields in either case.
 */
package app.household.presentation

import devicestate.PersonImageUrl
import time.local.LocalizedTime

sealed class HouseholdPresentation {

    /**
     * Devices are typed as Collection, so readers get no indexed access and no promised order.
     */
    data class HouseholdSummary(val devices: Collection<DevicePresentationModel>,
                         val timeoutStatus: PausePresentationModel,
                         val isAiSecurityEnabled: Boolean) : HouseholdPresentation()

    /**
     * One person with their devices, presence, invite state and account status;
     * promptMiriVia asks the screen to suggest choosing a primary device.
     */
    data class PersonSummary(val id: String,
                      val imageUrl: String,
                      val personAvatar: PersonImageUrl,
                      val name: String,
                      val profile: ProfileType,
                      val statusLastUpdateLocalizedTime: LocalizedTime,
                      val isAtHome: Boolean,
                      val timeoutStatus: PausePresentationModel,
                      val promptMiriVia: Boolean,
                      val accountStatus: ToggleState,
                      val isInvited: Boolean,
                      val devices: Collection<DevicePresentationModel>,
                      val isAiSecurityEnabled: Boolean) : HouseholdPresentation()
}
