package subscription.mapping

import cloudenvironment.CloudEnvironmentIdProvider

/**
 * Keeps the environment id provider and gives the web store address that the subscription
 * authorize call redirects to for that environment.
 */
class CloudEnvironmentHolder(
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
) {

    /**
     * The development clouds (dogfood and CI) get the development shop, as the add-pods link does;
     * every other cloud, including unknown ones, gets the production shop.
     */
    val subscriptionRedirectUrl: String
        get() = when (cloudEnvironmentIdProvider.cloudEnvironmentId) {
            "dogfood", "ci" -> "https://shop.develop.example"
            else -> "https://shop.example"
        }
}
