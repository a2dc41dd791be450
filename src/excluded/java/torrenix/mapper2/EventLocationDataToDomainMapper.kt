/*
 * Builds a RemoveApprovedRemoteConnectionRequestDataModel from an API event location by copying
 * only its MAC address and IP address.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import securityapi.SecurityEventApiModel.EventLocation
import app.security.model2.RemoveApprovedRemoteConnectionRequestDataModel

class EventLocationDataToDomainMapper :
    DataMapper<EventLocation, RemoveApprovedRemoteConnectionRequestDataModel>() {
    override fun mapToData(input: EventLocation): RemoveApprovedRemoteConnectionRequestDataModel {
        with(input) {
            // The arguments are passed by position, MAC address first and IP address second, so
            // they must follow the constructor's parameter order.
            return RemoveApprovedRemoteConnectionRequestDataModel(macAddress, ipAddress)
        }
    }
}
