package subscription.mapping

import app.auth3.BasicAuthHeaderProvider
import app.subscription2.AuthorizeSubscriptionRequestDomainModel as AuthorizeSubscriptionRequest
import billing.AuthorizationParams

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

    /**
     * Builds the web store authorize request for the purchase: the redirect is the environment's
     * web store address followed by a slash and the location id (as the renewal link does), the
     * transaction id goes in userInfo, and the Basic authorization replaces the default one.
     */
    operator fun invoke(input: MapperInput): AuthorizationParams =
        AuthorizationParams(
            redirectUri = "${subscriptionRedirectUrlProvider.subscriptionRedirectUrl}/${input.locationId}",
            clientId = WEB_STORE_CLIENT_ID,
            responseType = "code",
            userInfo = input.request.transactionId,
            authorizationHeader = webStoreUrlAuthTokenMapper.buildAuthorizationHeader()
        )

    private companion object {

        /** The web store client, as the buy-node authorize request names it. */
        const val WEB_STORE_CLIENT_ID = "YOUR_CLIENT_ID"
    }
}
