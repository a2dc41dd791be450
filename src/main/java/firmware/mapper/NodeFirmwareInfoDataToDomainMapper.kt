/*
 * Wraps a node's data-layer state in a StateHolder, converting it to an AccessType with the state
 * data-to-domain mapper.
 */
package firmware.mapper

import app.onboarding.domain.StateHolder
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoDataModel
import mapper.DomainMapper
internal class NodeFirmwareInfoDataToDomainMapper(
    private val nodeFirmwareInfoStateDataToDomainMapper: NodeFirmwareInfoStateDataToDomainMapper
) : DomainMapper<NodeFirmwareInfoDataModel, StateHolder>() {

    override fun map(input: NodeFirmwareInfoDataModel): StateHolder {
        return StateHolder(
            state = nodeFirmwareInfoStateDataToDomainMapper.toDomain(input.state)
        )
    }
}
