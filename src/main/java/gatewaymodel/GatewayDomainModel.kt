package gatewaymodel

/** The find-gateway use case names the repository's look-up result so. */
typealias GatewayDomainModel = FindGatewayResult
