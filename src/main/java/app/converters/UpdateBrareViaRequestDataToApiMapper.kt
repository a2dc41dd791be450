/*
 * Builds the API update request from the data model; only the IP address is carried over, and the
 * MAC address is not sent.
 */
package app.converters

import kj.UpdateBrareViaRequestDataModel
import kj.UpdateBrareViaRequestApiModel
import util.reflect.DataMapper

class UpdateBrareViaRequestDataToApiMapper :
    DataMapper<UpdateBrareViaRequestDataModel, UpdateBrareViaRequestApiModel>() {
    override fun mapToData(input: UpdateBrareViaRequestDataModel): UpdateBrareViaRequestApiModel =
        UpdateBrareViaRequestApiModel(
            ip = input.ipAddress
        )
}
