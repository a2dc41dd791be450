/*
 * Copies the MAC and IP address from the domain update request into the data model, field for
 * field, with no checks or changes.
 */
package app.converters

import util.reflect.DataMapper
import kj.UpdateBrareViaRequestDataModel
import network.domain2.UpdateBrareViaRequestDomainModel

class UpdateBrareViaRequestDomainToDataMapper :
    DataMapper<UpdateBrareViaRequestDomainModel, UpdateBrareViaRequestDataModel>() {
    override fun mapToData(input: UpdateBrareViaRequestDomainModel): UpdateBrareViaRequestDataModel =
        UpdateBrareViaRequestDataModel(
            macAddress = input.macAddress,
            ipAddress = input.ipAddress
        )
}
