/*
 * Builds the domain Ethernet LAN model from the data model by converting only the nested port
 * mode.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.EthernetLanDataModel
import mapper.DomainMapper
import app.node.domain.EthernetLanDomainModel
import app.node.domain.NodeEthernetPortDomainModel

class NodeEthernetPortModeDataToDomainMapper(
    val nodeEthernetPortModeDataToDomainMapper: NodeEthernetPortModeDataToStateMapper,
) : DomainMapper<EthernetLanDataModel, EthernetLanDomainModel>() {
    /**
     * The injected field holds a NodeEthernetPortModeDataToStateMapper, whatever its name says; it
     * turns input.ethernetPort.mode into the domain NodeEthernetPortMode.
     */
    override fun map(input: EthernetLanDataModel): EthernetLanDomainModel =
        EthernetLanDomainModel(
            ethernetPort = NodeEthernetPortDomainModel(
                mode = nodeEthernetPortModeDataToDomainMapper.map(input.ethernetPort.mode)
            )
        )
}
