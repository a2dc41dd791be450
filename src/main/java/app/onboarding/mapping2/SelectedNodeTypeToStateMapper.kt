/*
 * Maps a selected node type to its presentation Mode: power cable to ModeB, no power cable to
 * ModeC, none to ModeA. StateToSelectedNodeTypeMapper reverses it.
 */
package app.onboarding.mapping2

import app.mapping4.PresentationMapper
import app.phase.Mode
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel

class SelectedNodeTypeToStateMapper : PresentationMapper<SelectedNodeTypeDomainModel, Mode>() {
    override fun map(input: SelectedNodeTypeDomainModel): Mode {
        return when (input) {
            SelectedNodeTypeDomainModel.NodeWithPowerCable -> Mode.ModeB.INSTANCE
            SelectedNodeTypeDomainModel.NodeWithoutPowerCable -> Mode.ModeC.INSTANCE
            SelectedNodeTypeDomainModel.None -> Mode.ModeA.INSTANCE
        }
    }
}
