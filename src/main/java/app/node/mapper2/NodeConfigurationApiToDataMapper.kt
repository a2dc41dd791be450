/*
 * Converts a node's WAN configuration from the API model into a NodeConfigurationDataModel,
 * sending the PPPoE, uplink and static IPv4 sections through three injected mappers.
 */
package app.node.mapper2

import mapper.DomainMapper
import node.model.NodeConfigurationApiModel
import node.model.NodeConfigurationDataModel

class NodeConfigurationApiToDataMapper(
    private val nodeConfigurationPppoeApiToDataMapper: TripleInputMapper,
    private val nodeConfigurationUplinkApiToDataMapper: FiveFieldInputMapper,
    private val nodeConfigurationStaticIPv4ApiToDataMapper: SixFieldInputMapper
) : DomainMapper<NodeConfigurationApiModel, NodeConfigurationDataModel>() {

    override fun map(input: NodeConfigurationApiModel): NodeConfigurationDataModel {
        // A section is mapped only when it is present. A missing wanConfiguration, data block or
        // section leaves that field null, so all three fields can be null together.
        val pppoe = input.wanConfiguration?.data?.pppoe?.let {
            nodeConfigurationPppoeApiToDataMapper.map(it)
        }

        val uplink = input.wanConfiguration?.data?.uplink?.let {
            nodeConfigurationUplinkApiToDataMapper.map(it)
        }

        val staticIPv4 = input.wanConfiguration?.data?.staticIPv4?.let {
            nodeConfigurationStaticIPv4ApiToDataMapper.map(it)
        }

        return NodeConfigurationDataModel(
            pppoeDataModel = pppoe,
            uplinkDataModel = uplink,
            staticIpv4DataModel = staticIPv4
        )
    }
}
