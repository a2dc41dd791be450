/*
 * Maps a domain IP address to the data model case of the same version, V4 to V4 and V6 to V6,
 * keeping its value unchanged.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import app.schedule2.IpAddress
import app.security.model2.IpAddressDataModel

internal class IpAddressDomainToDataMapper :
    DataMapper<IpAddress, IpAddressDataModel>() {

    override fun mapToData(input: IpAddress): IpAddressDataModel {
        return when (input) {
            is IpAddress.V4 -> {
                IpAddressDataModel.V4(input.value)
            }
            is IpAddress.V6 -> {
                IpAddressDataModel.V6(input.value)
            }
        }
    }
}
