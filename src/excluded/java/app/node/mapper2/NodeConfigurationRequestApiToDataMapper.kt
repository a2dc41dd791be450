/*
 * Copies only the name of a RenameNodeRequest into a new RenameNodeRequestDataModel through the
 * DataMapper mapToData hook.
 */
package app.node.mapper2

import node.model.RenameNodeRequest
import node.model.RenameNodeRequestDataModel
import util.reflect.DataMapper

class NodeConfigurationRequestApiToDataMapper :
    DataMapper<RenameNodeRequest, RenameNodeRequestDataModel>() {
    override fun mapToData(input: RenameNodeRequest) = RenameNodeRequestDataModel(
        name = input.name
    )
}
