/*
 * Immutable state for one entry's nickname, IP and MAC addresses and port assignments, with flags
 * for an existing reservation, unsaved changes and loading.
 */
package app.brarevia.state

import app.valranor.contract.ViewState
import app.settings.portforwarding.PortForwardingDetailsPresentationModel

data class AddEditBrareViaViewState(
    val nickname: String,
    val ipAddress: String,
    val macAddress: String,
    val portAssignments: Collection<PortForwardingDetailsPresentationModel>,
    val reservationExists: Boolean,
    val hasNewChanges: Boolean,
    val isDataLoading: Boolean
) : ViewState
