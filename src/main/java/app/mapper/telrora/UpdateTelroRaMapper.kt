/*
 * Builds a domain update request from a device MAC address and a port forwarding presentation
 * model, using the injected protocol mapper for the protocol field.
 */
package app.mapper.telrora

import mapper.DomainMapper
import network.domain2.PortForwardingDetailsDomainModel
import network.domain2.UpdateTelroRaRequestDomainModel

/**
 * Same field mapping as CreateTelroRaMapper but yields an update request; changes to one
 * should usually be mirrored.
 */
class UpdateTelroRaMapper(
    private val networkProtocolPresentationToDomainMapper: NetworkProtocolPresentationToDomainMapper
) : DomainMapper<UpdateTelroRaPresentationMapperInput, UpdateTelroRaRequestDomainModel>() {
    override fun map(input: UpdateTelroRaPresentationMapperInput): UpdateTelroRaRequestDomainModel {
        // run reads name, internalPort, externalPort and protocol from the telroRa model; the
        // ports are passed through with no range check here.
        val details = input.telroRa.run {
            PortForwardingDetailsDomainModel(
                name = name,
                internalPort = internalPort,
                externalPort = externalPort,
                protocol = networkProtocolPresentationToDomainMapper.toDomain(protocol)
            )
        }
        // The MAC address goes to deviceMacAddress at the top level, while the port details travel
        // as one nested object.
        return UpdateTelroRaRequestDomainModel(
            deviceMacAddress = input.macAddress,
            portForwardingDetails = details
        )
    }
}
