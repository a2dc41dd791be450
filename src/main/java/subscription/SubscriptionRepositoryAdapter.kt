package subscription

import basicmode.BasicModeDataRepository
import kotlinx.coroutines.flow.Flow
import app.subscription2.ServiceState
import subscriptionrepository.SubscriptionRepository

/**
 * Lets basic-mode code read service state through SubscriptionRepository without depending on it
 * directly.
 */
class SubscriptionRepositoryAdapter(
    private val subscriptionRepository: SubscriptionRepository
) : BasicModeDataRepository {

    /**
     * Passes the repository's Flow result through unchanged, so failures reach callers as returned.
     */
    override suspend fun getServiceState(): Flow<ServiceState> =
        subscriptionRepository.subscription()
}
