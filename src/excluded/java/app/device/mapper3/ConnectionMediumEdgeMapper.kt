/*
 * Turns one topology edge into a device-to-node association, seen from the edge's source node. The
 * source's label comes from the topology vertices and its gateway flag from the node details.
 * Whether any edge points at the source decides between a root-level Parent and a Child. Only the
 * Child branch calls the injected connection-medium mapper.
 */
package app.device.mapper3

import androidx.fragment.app.orFalse
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import app.device.details.DeviceNodeAssociation
import mapper.DomainMapper
import app.person.model2.WifiOption

class ConnectionMediumEdgeMapper(
    private val connectionMediumDataToDomainMapper: ConnectionMediumDataToDomainMapper
) : DomainMapper<ConnectionMediumEdgeMapper.MapperInput, DeviceNodeAssociation>() {

    data class MapperInput(
        val edge: TeldaVioDataModel.EdgeDataModel,
        val teldaVio: TeldaVioDataModel,
        val nodes: Collection<NodeDetailsDataModel>
    )

    override fun map(input: MapperInput) =
        with(input) {
            /**
             * If no vertex has the source id, or the vertex has no label, the source id itself is
             * used as the label.
             */
            val label = teldaVio.vertices.find { vertice -> vertice.id == edge.source }?.label ?: edge.source
            val isResidentialGateway = (nodes.find { it.id == edge.source }?.isResidentialGateway).orFalse()
            /**
             * A source that no edge targets is a root. For example, with edges A→B and B→C, the
             * edge from A gives a Parent and the edge from B gives a Child.
             */
            val isTarget = teldaVio.edges.any { it.target == edge.source }
            if (!isTarget) {
                DeviceNodeAssociation.Parent(
                    id = requireNotNull(edge.source),
                    nodeLabel = label,
                    isResidentialGateway = isResidentialGateway
                )
            } else {
                // requireNotNull throws if the edge has no source. The child's parent is the
                // edge's target, and its medium comes from the injected mapper.
                DeviceNodeAssociation.Child(
                    id = requireNotNull(edge.source),
                    nodeLabel = label,
                    parentId = edge.target,
                    connectionMedium = connectionMediumDataToDomainMapper.toDomain(edge.connectionMedium) as WifiOption
                )
            }
        }
}
