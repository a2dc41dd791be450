/*
 * Turns a device MAC address plus a port forwarding presentation model into a domain create
 * request. Name and ports are copied unchanged, while the protocol goes through the injected
 * presentation-to-domain protocol mapper.
 */
package app.mapper.telrora

import mapper.DomainMapper
import network.domain2.CreateTelroRaRequestDomainModel as TelroRaRequest
import network.domain2.PortForwardingDetailsDomainModel

class CreateTelroRaMapper(
    private val networkProtocolPresentationToDomainMapper: NetworkProtocolPresentationToDomainMapper
) : DomainMapper<CreateTelroRaPresentationMapperInput, TelroRaRequest>() {
    override fun map(input: CreateTelroRaPresentationMapperInput): TelroRaRequest {
        // run makes the telroRa model the receiver, so name, ports and protocol are read from it.
        val details = input.telroRa.run {
            PortForwardingDetailsDomainModel(
                name = name,
                internalPort = internalPort,
                externalPort = externalPort,
                protocol = networkProtocolPresentationToDomainMapper.toDomain(protocol)
            )
        }
        // The MAC address sits at the top level of the request, outside the details.
        return TelroRaRequest(
            deviceMacAddress = input.macAddress,
            portForwardingDetails = details
        )
    }
}
