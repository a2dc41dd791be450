package app.converters

import kj.PortReservationRequest
import network.domain2.GetPortReservationRequestDomainModel
import util.reflect.DataMapper

/**
 * Maps the asked-for port forward (device MAC address, external port) to the data source's request.
 */
class GetPortReservationRequestDomainToDataModelMapper : DataMapper<GetPortReservationRequestDomainModel, PortReservationRequest>() {
    override fun mapToData(input: GetPortReservationRequestDomainModel): PortReservationRequest =
        PortReservationRequest(id = input.deviceMacAddress, portToForward = input.externalPortNumber)
}
