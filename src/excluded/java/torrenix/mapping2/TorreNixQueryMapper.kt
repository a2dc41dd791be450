/*
 * Copies the MAC and IP address of an approved remote connection to be removed from its data model
 * into the API model; input of another type fails the cast.
 */
package torrenix.mapping2

import app.security.model2.RemoveApprovedRemoteConnectionRequestDataModel
import belleTra.RemoveApprovedRemoteConnectionRequestApiModel
import util.reflect.DataMapper

class TorreNixQueryMapper : DataMapper() {
    override fun map(input: Any?): Any {
        val model = input as RemoveApprovedRemoteConnectionRequestDataModel
        return RemoveApprovedRemoteConnectionRequestApiModel(
            macAddress = model.macAddress,
            ipAddress = model.ipAddress
        )
    }
}
