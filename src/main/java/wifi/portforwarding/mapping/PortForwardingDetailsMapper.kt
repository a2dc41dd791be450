package wifi.portforwarding.mapping

import app.net.validation.IpAddressResolver
import app.settings.portforwarding.AddEditBrareViaPresentationModel
import app.mapping4.PresentationMapper
import network.domain2.AddEditBrareViaDomainModel

class PortForwardingDetailsMapper(
    private val portForwardingDetailsDomainToPresentationModelMapper: TelroRaMapper,
    private val ipAddressSubnetValidator: IpAddressResolver,
) : PresentationMapper<Any, AddEditBrareViaPresentationModel>() {
    override fun map(input: Any): AddEditBrareViaPresentationModel {
        // Any input other than AddEditBrareViaDomainModel throws ClassCastException; after
        // the cast, input is smart-cast for the field reads below.
        input as AddEditBrareViaDomainModel
        // A null subnet is passed to the resolver as an empty string, and a null resolved address
        // becomes an empty ipAddress, never null.
        return AddEditBrareViaPresentationModel(
            macAddress = input.macAddress,
            ipAddress = ipAddressSubnetValidator.resolveAddress(
                ipSubnet = input.ipSubnet.orEmpty(),
                host = input.ipAddress,
            ).orEmpty(),
            name = input.name,
            portForwardingDetails = input.portForwardingDetails.map {
                // Order is kept and an empty list maps to an empty list.
                portForwardingDetailsDomainToPresentationModelMapper.toPresentation(it)
            },
            reservationExists = input.reservationExists,
        )
    }
}
