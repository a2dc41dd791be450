/*
 * Immutable privacy settings state; defaults start with privacy disabled, a flex-provisioned
 * location, and privacy mode loading.
 */
package privacy.settings

import app.valranor.contract.ViewState

data class PrivacySettingViewState(
    val isPrivacyEnabled: Boolean = false,
    val isFlexProvisionedLocation: Boolean = true,
    val deleteGuardEventsProgress: Boolean = false,
    val isLoadingPrivacyMode: Boolean = true,
) : ViewState
