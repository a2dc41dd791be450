/*
 * Maps a node selection to the network access id shown in the UI.
 */
package devicelist.mapper

import com.galdenix.wifi.ui.node.widget.model.NetworkAccessIdUiModel
import app.common.mapper2.UiMapper
import app.model.NodeSelection

class NetworkAccessIdUiMapper : UiMapper<NodeSelection, NetworkAccessIdUiModel>() {
    override fun mapInput(input: NodeSelection): NetworkAccessIdUiModel {
        // SingleSelection and any selection not listed fall to else, so Guest is the default.
        return when (input) {
            NodeSelection.MultiSelection.INSTANCE -> NetworkAccessIdUiModel.Secure
            NodeSelection.NoSelection.INSTANCE -> NetworkAccessIdUiModel.Employee
            else -> NetworkAccessIdUiModel.Guest
        }
    }
}
