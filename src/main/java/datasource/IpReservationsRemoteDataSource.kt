/*
 * Fetches the IP reservations from the advanced-settings service and converts each one to the data
 * model, together with its port forwards. A missing MAC, IP, name or port-forward list becomes an
 * empty string or an empty list.
 */
package datasource

import com.galdenix.common.data.advancedsettings.datasource.BrareViaService
import com.galdenix.common.data.advancedsettings.model.NetworkProtocolApiModel
import network.data.IpReservationDataModel
import network.data.PortForwardingDetailsDataModel
import network.domain2.PortForwardingProtocol

/**
 * Reads the location's IP reservations, with their port forwards, from the cloud.
 */
class IpReservationsRemoteDataSource(
    private val brareViaService: BrareViaService
) {
    suspend fun getIpReservations(): List<IpReservationDataModel> =
        brareViaService.ipReservations().map { reservation ->
            IpReservationDataModel(
                macAddress = reservation.mac.orEmpty(),
                ipAddress = reservation.ip.orEmpty(),
                name = reservation.name.orEmpty(),
                portForwardingDetails = reservation.portForwards.orEmpty().map { portForward ->
                    PortForwardingDetailsDataModel(
                        name = portForward.name,
                        externalPort = portForward.externalPort,
                        internalPort = portForward.internalPort,
                        protocol = when (portForward.protocol) {
                            // The when has no else branch, so adding a new API protocol stops this
                            // from compiling until the new protocol is mapped.
                            NetworkProtocolApiModel.TCP_AND_UDP -> PortForwardingProtocol.TcpAndUdp
                            NetworkProtocolApiModel.TCP -> PortForwardingProtocol.Tcp
                            NetworkProtocolApiModel.UDP -> PortForwardingProtocol.Udp
                        }
                    )
                }
            )
        }
}
