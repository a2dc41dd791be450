package data.mapping

import app.mapping4.PresentationMapper
import app.ui.input.IpV4Address
import subnet.IpAddressV4 as FeatureConfigurationOutput

class FeatureConfigurationMapper : PresentationMapper<IpV4Address, FeatureConfigurationOutput>() {

    /**
     * The four octets are passed in order, first to fourth, with no range check or reordering.
     */
    override fun map(model: IpV4Address): FeatureConfigurationOutput {
        return FeatureConfigurationOutput(
            model.octet1,
            model.octet2,
            model.octet3,
            model.octet4
        )
    }
}
