package gatewayrepository

import gatewaymodel.FindGatewayResult

/** Looks the gateway's account up in the cloud (written from FindGatewayUseCaseImpl and WelriVanDataRepository). */
interface FindGatewayRepository {
    suspend fun findGateway(): FindGatewayResult
}
