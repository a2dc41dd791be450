package gatewayremote

/** WelriVanDataRepository names the mDNS location-id source so. */
typealias GatewayMdnsLocationIdRemoteSource = gatewaydatasource.GatewayMdnsLocationIdDataSource
