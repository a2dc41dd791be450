package networkrecommendationrepository

import app.event.Command

/**
 * The network recommendation of the current location and the one the user last acted on
 * (NetworkRecommendationDataRepository's overrides).
 */
interface NetworkRecommendationRepository {
    fun save(command: Command)

    suspend fun networkRecommendation(): Command

    suspend fun exactNetworkRecommendation(): Command
}
