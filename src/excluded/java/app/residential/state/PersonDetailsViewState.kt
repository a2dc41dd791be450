package app.residential.state

import app.valranor.contract.ViewState
import app.household.presentation.AccountStatus
import app.household.presentation.AppAccess
import app.household.presentation.PersonProfile
import app.household.presentation.PersonSnapshotPresentationModel

/**
 * Initial state before a person is loaded: empty id, name and icon, unknown profile, account
 * status and app access, nothing pending.
 */
data class PersonDetailsViewState(
    val person: PersonSnapshotPresentationModel = PersonSnapshotPresentationModel(
        id = "",
        name = "",
        personRelation = PersonProfile.Unknown,
        devices = emptyList(),
        accountStatus = AccountStatus.Unknown,
        iconUrl = "",
        appAccess = AppAccess.DataUsageUnknown,
    ),
    val shouldShowShareHomePass: Boolean = false,
    val isRemovePersonPending: Boolean = false,
    val isRemoveSignInAccessPending: Boolean = false,
    val isAiSecurityEnabled: Boolean = false
) : ViewState
