package subscription.mapping

import app.auth3.BasicAuthHeaderProvider
import app.subscription2.AuthorizeSubscriptionRequestDomainModel as AuthorizeSubscriptionRequest

/**
 * Holds a header provider and an environment holder for building a web store URL from a
 * MapperInput.
 */
internal class WebStoreUrlMapper(
    private val webStoreUrlAuthTokenMapper: BasicAuthHeaderProvider,
    private val subscriptionRedirectUrlProvider: CloudEnvironmentHolder
) {

    /**
     * Pairs the authorize request with the location it applies to.
     */
    data class MapperInput(
        val request: AuthorizeSubscriptionRequest,
        val locationId: String
    )

}
