package gatewaymodel

/** The network selection's use case names the gateways the look-up found so (GatewayNetworkRepository.getAllGateways). */
typealias GatewayNetworkDomainModel = Gateway
