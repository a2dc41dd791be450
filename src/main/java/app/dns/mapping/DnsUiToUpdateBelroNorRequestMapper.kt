package app.dns.mapping

import app.mapping4.DnsToDomainMapper
import com.galdenix.wifi.presentation.settings.dnsconfigurations.model.DnsUiModel
import network.domain2.DnsSetting

/** Maps the DNS screen's values to the DNS setting to save. */
class DnsUiToUpdateBelroNorRequestMapper : DnsToDomainMapper<DnsUiModel, DnsSetting>()
