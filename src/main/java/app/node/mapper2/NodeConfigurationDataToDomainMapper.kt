/*
 * Turns a NodeConfigurationDataModel into a NodeConfigurationDomainModel by passing its PPPoE,
 * static IPv4 and uplink parts each to its own injected mapper. It follows the same pattern as the
 * API-to-data configuration mapper, one layer up.
 */
package app.node.mapper2

import app.node.domain.NodeConfigurationDomainModel
import mapper.DomainMapper
import node.model.NodeConfigurationDataModel

class NodeConfigurationDataToDomainMapper(
    private val nodeConfigurationPppoeDataToDomainMapper: TripleOutputMapper,
    private val nodeConfigurationStaticIpv4DataToDomainMapper: SixFieldOutputMapper,
    private val nodeConfigurationUplinkDataToDomainMapper: FiveFieldOutputMapper
) : DomainMapper<NodeConfigurationDataModel, NodeConfigurationDomainModel>() {

    override fun map(input: NodeConfigurationDataModel): NodeConfigurationDomainModel {
        // A null part is not mapped and stays null in the result. The three mappings are
        // independent of each other, so their order has no effect.
        val pppoe = input.pppoeDataModel?.let {
            nodeConfigurationPppoeDataToDomainMapper.map(it)
        }

        val staticIpv4 = input.staticIpv4DataModel?.let {
            nodeConfigurationStaticIpv4DataToDomainMapper.map(it)
        }

        val uplink = input.uplinkDataModel?.let {
            nodeConfigurationUplinkDataToDomainMapper.map(it)
        }

        return NodeConfigurationDomainModel(
            pppoe = pppoe,
            staticIpv4 = staticIpv4,
            uplink = uplink
        )
    }
}
