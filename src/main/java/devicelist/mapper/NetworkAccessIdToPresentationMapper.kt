/*
 * Maps a network access UI choice back to a node selection, which reverses NetworkAccessIdUiMapper
 * for these three values.
 */
package devicelist.mapper

import com.galdenix.wifi.ui.node.widget.model.NetworkAccessIdUiModel
import app.model.NodeSelection
import app.mapping4.PresentationMapper
class NetworkAccessIdToPresentationMapper :
    PresentationMapper<NetworkAccessIdUiModel, NodeSelection>() {
    /**
     * With no else branch, every NetworkAccessIdUiModel value must be listed. Guest's
     * SingleSelection maps back to Guest through the other mapper's else.
     */
    override fun map(input: NetworkAccessIdUiModel): NodeSelection = when (input) {
        NetworkAccessIdUiModel.Secure -> NodeSelection.MultiSelection.INSTANCE
        NetworkAccessIdUiModel.Employee -> NodeSelection.NoSelection.INSTANCE
        NetworkAccessIdUiModel.Guest -> NodeSelection.SingleSelection.INSTANCE
    }
}
