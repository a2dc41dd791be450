/*
 * Reverses SelectedNodeTypeToStateMapper, turning a Mode back into a selected node type. ModeB and
 * ModeC match by type, and ModeA or any other Mode falls to None.
 */
package app.onboarding.mapping2

import mapper.DomainMapper
import app.phase.Mode
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel

class StateToSelectedNodeTypeMapper : DomainMapper<Mode, SelectedNodeTypeDomainModel>() {
    override fun map(input: Mode): SelectedNodeTypeDomainModel {
        return when (input) {
            is Mode.ModeB -> SelectedNodeTypeDomainModel.NodeWithPowerCable
            is Mode.ModeC -> SelectedNodeTypeDomainModel.NodeWithoutPowerCable
            else -> SelectedNodeTypeDomainModel.None
        }
    }
}
