/*
 * Orders node models by name, ignoring case by lowercasing both names.
 */
package node.settings.mapper

import app.nodesettings.NodeUiModel

class NodeNameComparator : Comparator<NodeUiModel> {

    override fun compare(a: NodeUiModel, b: NodeUiModel): Int = compareValues(a.name.lowercase(), b.name.lowercase())
}
