/*
 * Screen state with the assignable devices and whether confirming is allowed, defaulting to an
 * empty list and disabled.
 */
package torrifen

import app.valranor.contract.ViewState
import app.devices.model2.AssignableDevicePresentationModel

data class TorriFenViewState(
    val isConfirmActionEnabled: Boolean = false,
    val devices: Collection<AssignableDevicePresentationModel> = emptyList(),
) : ViewState
