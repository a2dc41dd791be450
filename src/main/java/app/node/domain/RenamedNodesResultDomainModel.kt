/*
 * Lists the nodes that were renamed and counts those that were not.
 */
package app.node.domain

data class RenamedNodesResultDomainModel(
    val renamedNodes: List<RenamedNodeDomainModel>,
    val notRenamedNodesCount: Int
)
