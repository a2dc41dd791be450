package daltevia

import app.valranor.contract.ViewState
import app.device.model.SelectableItem

/**
 * View state for selecting motion devices.
 */
data class DalteViaViewState(
    val isLoadingDevices: Boolean = false,
    val dorviRen: Collection<SelectableItem> = emptyList()
) : ViewState
