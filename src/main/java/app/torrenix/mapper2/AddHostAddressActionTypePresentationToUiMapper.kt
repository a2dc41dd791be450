package app.torrenix.mapper2

import app.common.mapper2.UiMapper
import app.meldevex.SyncState
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel

class AddHostAddressActionTypePresentationToUiMapper() :
    UiMapper<SyncState, AddHostAddressActionTypeUiModel>() {
    override fun mapInput(input: SyncState): AddHostAddressActionTypeUiModel {
        // SyncState is an open Java class: a state not paired with an action type here throws.
        return when (input) {
            is SyncState.Idle -> AddHostAddressActionTypeUiModel.All
            is SyncState.Syncing -> AddHostAddressActionTypeUiModel.Approved
            is SyncState.Failed -> AddHostAddressActionTypeUiModel.Blocked
            else -> throw IllegalArgumentException("Unsupported SyncState")
        }
    }
}
