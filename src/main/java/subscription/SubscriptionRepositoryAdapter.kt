package subscription

import basicmode.BasicModeDataRepository
import kotlinx.coroutines.flow.Flow as b_2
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
     * Passes the repository's b_2 result through unchanged, so failures reach callers as returned.
     */
    override suspend fun getServiceState(): b_2<ServiceState> =
        subscriptionRepository.subscription()
}
