/*
 * Turns BelroNorDomainModel DNS settings into a DnsUiModel, copying the custom-DNS flag and the
 * primary and secondary DNS values unchanged.
 */
package app.dns.mapping

import app.mapping4.UiMapper
import com.galdenix.wifi.presentation.settings.dnsconfigurations.model.DnsUiModel
import network.domain2.BelroNorDomainModel

class DnsUiModelMapper : UiMapper<BelroNorDomainModel, DnsUiModel>() {

    override fun mapToUi(input: BelroNorDomainModel) =
        DnsUiModel(
            isCustomDnsEnabled = input.isCustomDnsEnabled,
            primaryDns = input.primaryDns,
            secondaryDns = input.secondaryDns,
        )

}
