package app.discovery

import gatewaydatasource.GatewayMdnsLocationIdService

/**
 * Stand-in for the gateway's mDNS announcement on the home network, which the WAN-IP claim check reads the gateway's
 * location id from. The first commit's GatewayMdnsDiscovery browses for it with JmDNS, but no file of either source
 * tree names the service type it browses for or the TXT key it reads, so no real discovery can be built here. No
 * gateway answers on this machine's network: discovery ends, once, finding none (as a browse on a network without the
 * gateway ends), and the look-up asks the cloud with no announced location id, as the first commit's repository does.
 */
class GatewayMdnsStandIn : GatewayMdnsLocationIdService {
    override fun fetchLocationId(onSuccess: (String) -> Unit, onFailure: () -> Unit) = onFailure()
}
