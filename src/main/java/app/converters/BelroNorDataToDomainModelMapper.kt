/*
 * Maps a DnsConfigurationDataModel to a BelroNorDomainModel field for field: the custom-DNS flag
 * and both DNS entries pass through with no defaults.
 */
package app.converters

import mapper.DomainMapper
import network.data.DnsConfigurationDataModel
import network.domain2.BelroNorDomainModel

class BelroNorDataToDomainModelMapper : DomainMapper<Any, BelroNorDomainModel>() {
    /**
     * Other input types throw ClassCastException.
     */
    override fun map(input: Any): BelroNorDomainModel = (input as DnsConfigurationDataModel).run {
        BelroNorDomainModel(
            isCustomDnsEnabled = isCustomDnsEnabled,
            primaryDns = primaryDns,
            secondaryDns = secondaryDns,
        )
    }
}
