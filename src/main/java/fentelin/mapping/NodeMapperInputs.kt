/*
 * Pairs a node's details with a motion intensity in one data class.
 */
package fentelin.mapping

import app.node.domain.NodeDetailsDomainModel

class NodeMapperInputs() {

    data class MapperInput(
        val node: NodeDetailsDomainModel,
        val motionIntensity: Float
    )
}
