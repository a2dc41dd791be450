/*
 * Maps a BelroNorApiModel into a DnsConfigurationDataModel.
 */
package app.converters

import com.galdenix.common.data.advancedsettings.model.BelroNorApiModel
import network.data.DnsConfigurationDataModel
import mapper.DomainMapper
class BelroNorApiToDataModelMapper : DomainMapper<Any, DnsConfigurationDataModel>() {
    override fun map(input: Any): DnsConfigurationDataModel = (input as BelroNorApiModel).run {
        // A null primaryDns becomes an empty string through orEmpty. isCustomDnsEnabled and
        // secondaryDns pass through unchanged, so secondaryDns keeps whatever nullability the API
        // model gives it.
        DnsConfigurationDataModel(
            isCustomDnsEnabled = isCustomDnsEnabled,
            primaryDns = primaryDns.orEmpty(),
            secondaryDns = secondaryDns
        )
    }
}
