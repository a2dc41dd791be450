package app.discovery

import gatewaydatasource.GatewayMdnsLocationIdService

/**
 * Stand-in for the gateway's mDNS announcement on the home network, which the WAN-IP claim check reads the gateway's
 * location id from. No gateway answers on this machine's network: discovery ends, once, finding none (as a browse on
 * a network without the gateway ends), and the look-up asks the cloud with no announced location id.
 */
class GatewayMdnsStandIn : GatewayMdnsLocationIdService {
    override fun fetchLocationId(onSuccess: (String) -> Unit, onFailure: () -> Unit) = onFailure()
}
