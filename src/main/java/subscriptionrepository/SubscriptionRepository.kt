package subscriptionrepository

import app.subscription2.AuthorizeSubscriptionRequestDomainModel as AuthorizeSubscriptionRequest
import app.subscription2.MembershipAction
import app.subscription2.ServiceState
import kotlinx.coroutines.flow.Flow

/**
 * Subscription of the current location: its state, the membership action it calls for and the
 * acknowledgement of a purchase.
 */
interface SubscriptionRepository {
    suspend fun membershipCapability(): MembershipAction

    suspend fun isMembershipRequired(): Boolean

    suspend fun acknowledgePurchase(request: AuthorizeSubscriptionRequest)

    suspend fun subscription(): Flow<ServiceState>

    suspend fun isEnabled(): Boolean

    /**
     * TalvoVelUseCaseImpl's form, the case that ends the gateway detection as not found: joined to the location having
     * to buy a membership first (the name would say the opposite, but then every location needing no membership would
     * end the detection there).
     */
    suspend fun isSubscribed(): Boolean = isMembershipRequired()
}
