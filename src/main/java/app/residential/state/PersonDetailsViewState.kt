/*
 * Holds the person details view data: a person snapshot, share-home-pass visibility,
 * pending-removal flags for the person and their sign-in access, and AI security.
 */
package app.residential.state

import app.valranor.contract.ViewState
import app.household.presentation.ToggleState
import app.household.presentation.AppAccess
import app.household.presentation.ProfileType
import app.household.presentation.PersonSnapshotPresentationModel

/**
 * The default person has empty strings, no MAC addresses, a disabled account and unknown profile
 * and access type.
 */
data class PersonDetailsViewState(
    val person: PersonSnapshotPresentationModel = PersonSnapshotPresentationModel(
        id = "",
        name = "",
        profile = ProfileType.Unknown,
        deviceMacAddresses = emptyList(),
        accountStatus = ToggleState.Disabled,
        email = "",
        accessType = AppAccess.DataUsageUnknown,
    ),
    val shouldShowShareHomePass: Boolean = false,
    val isRemovePersonPending: Boolean = false,
    val isRemoveSignInAccessPending: Boolean = false,
    val isAiSecurityEnabled: Boolean = false
) : ViewState
