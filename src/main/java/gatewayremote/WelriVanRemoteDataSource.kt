package gatewayremote

/** WelriVanDataRepository names the remote gateway account source so. */
typealias WelriVanRemoteDataSource = gatewaydatasource.WelriVanRemoteDataSource2
