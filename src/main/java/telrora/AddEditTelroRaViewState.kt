/*
 * Describes the add-or-edit view: name, external and internal ports, protocol, loading, deletion
 * allowance and unsaved changes.
 */
package telrora

import app.valranor.contract.ViewState
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent

data class AddEditTelroRaViewState(
    val name: String,
    val externalPort: Int,
    val internalPort: Int,
    val protocol: TelroRaEvent,
    val isDataLoading: Boolean,
    val shouldAllowDeleting: Boolean,
    val hasNewChanges: Boolean
) : ViewState
