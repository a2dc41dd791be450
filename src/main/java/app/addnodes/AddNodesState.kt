/*
 * Models node discovery as either still looking, with a count left to see, or finished, noting
 * whether the maximum was reached.
 */
package app.addnodes

sealed class AddNodesState {
    data class LookingForNodes(
        val seenNodes: Collection<NodePresentationModel>,
        val remainingNumberOfNodesToBeSeen: Int,
    ) : AddNodesState()

    data class AllNodesFound(
        val seenNodes: Collection<NodePresentationModel>,
        val isMaximumNumberOfNodesReached: Boolean,
    ) : AddNodesState()
}
