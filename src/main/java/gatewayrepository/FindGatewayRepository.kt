package gatewayrepository

import gatewaymodel.FindGatewayResult

/** Looks the gateway's account up in the cloud (FindGatewayUseCaseImpl, WelriVanDataRepository). */
interface FindGatewayRepository {
    suspend fun findGateway(): FindGatewayResult
}
