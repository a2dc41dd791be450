package app.torrenix.mapper2

import app.common.mapper2.UiMapper
import app.meldevex.SyncState
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel

class AddHostAddressActionTypePresentationToUiMapper() :
    UiMapper<SyncState, AddHostAddressActionTypeUiModel>() {
    override fun mapInternal(input: SyncState): AddHostAddressActionTypeUiModel {
        // There is no else branch, so a new SyncState stops compilation until it is paired with an
        // action type here.
        return when (input) {
            SyncState.Idle -> AddHostAddressActionTypeUiModel.All
            SyncState.Syncing -> AddHostAddressActionTypeUiModel.Approved
            SyncState.Failed -> AddHostAddressActionTypeUiModel.Blocked
        }
    }
}
