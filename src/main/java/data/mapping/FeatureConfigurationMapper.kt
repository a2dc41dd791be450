/*
 * Converts an IpV4Address UI model into an IpAddressV4 by passing its four octets in the same
 * order.
 */
package data.mapping

import app.mapping4.PresentationMapper
import app.ui.input.IpV4Address
import subnet.IpAddressV4

class FeatureConfigurationMapper : PresentationMapper<IpV4Address, IpAddressV4>() {

    override fun map(model: IpV4Address): IpAddressV4 {
        return IpAddressV4(
            model.octet1,
            model.octet2,
            model.octet3,
            model.octet4
        )
    }
}
