/*
 * Turns one remote-connection allow rule, plus the device it applies to, into a domain IP-to-MAC
 * connection; MapperInput pairs the two because the mapper takes a single input. Allow links its
 * ipAddress to the device's macAddress. AllowAll links all IP addresses to that MAC and reads no
 * ipAddress.
 */
package app.torrenix.mapper

import mapper.DomainMapper
import app.schedule2.IpToMacConnection
import app.security.model.IpAddressPresentationModel
import com.galdenix.common.model.DataContextPresentationModel

class RemoteConnectionMapper : DomainMapper<RemoteConnectionMapper.MapperInput, IpToMacConnection>() {

    override fun map(input: MapperInput): IpToMacConnection {
        // remoteConnection is a val declared in this module, which lets Kotlin smart-cast it for
        // the ipAddress read below.
        return when (input.remoteConnection) {
            is IpAddressPresentationModel.ExpiringIpAddressPresentationModel.AllowPresentationModel -> {
                IpToMacConnection.IpAddressToMacAddressConnection(
                    ipAddress = input.remoteConnection.ipAddress,
                    macAddress = input.dataContext.macAddress
                )
            }
            is IpAddressPresentationModel.ExpiringIpAddressPresentationModel.AllowAllPresentationModel -> {
                IpToMacConnection.AllIpAddressesToMacConnections(
                    macAddress = input.dataContext.macAddress
                )
            }
        }
    }

    data class MapperInput(
        val remoteConnection: IpAddressPresentationModel.ExpiringIpAddressPresentationModel,
        val dataContext: DataContextPresentationModel.Device
    )
}
