/*
 * Builds the purgatory update request API model from its data model, carrying over only the
 * purgatory on or off flag.
 */
package app.networkaccess.mapping

import purgatory.data.UpdatePurgatoryRequestDataModel
import api.UpdatePurgatoryRequestApiModel
import util.reflect.DataMapper

internal class NetworkAccessIdApiModelToDataModelMapper :
    DataMapper<UpdatePurgatoryRequestDataModel, UpdatePurgatoryRequestApiModel>() {

    override fun mapToData(input: UpdatePurgatoryRequestDataModel) =
        UpdatePurgatoryRequestApiModel(input.isPurgatoryOn)
}
