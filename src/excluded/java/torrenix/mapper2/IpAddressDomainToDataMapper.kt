package torrenix.mapper2

import util.reflect.DataMapper
import app.schedule2.IpAddress
import app.security.model2.IpAddressDataModel

internal class IpAddressDomainToDataMapper :
    DataMapper<IpAddress, IpAddressDataModel>() {

    /**
     * The value passes through unchanged; only the address family chosen is carried across.
     */
    override fun mapToData(input: IpAddress): IpAddressDataModel {
        return when (input) {
            is IpAddress.IpV4Address -> {
                IpAddressDataModel.IpV4Address(input.value)
            }
            is IpAddress.IpV6Address -> {
                IpAddressDataModel.IpV6Address(input.value)
            }
        }
    }
}
