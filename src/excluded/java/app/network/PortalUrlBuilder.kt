/*
 * Builds captive portal preparation URLs, with one singleton object per environment. Each object
 * supplies the environment name that is sent as the cloud parameter, and it may replace the shared
 * default base URL. buildUrl then appends the query parameters to whichever base URL applies.
 */
package app.network

import app.network.request.CaptivePortalUrlProvider

sealed class PortalUrlBuilder : CaptivePortalUrlProvider {

    open val baseUrl = "https://portal.example/captiveportal/prepare"

    abstract val environmentName: String

    /**
     * mapOf keeps insertion order, so the parameters always come out in the order below. Each
     * whitespace character in the token becomes %20, and no other value is encoded. For example,
     * token "a b", customer "c1" and location "l1" on ThetaEnvironment end with
     * ?cloud=theta&token=a%20b&customerid=c1&locationid=l1&networkid=guest.
     */
    override fun buildUrl(
        token: String,
        customerId: String,
        locationId: String
    ) = "$baseUrl?" +
            mapOf(
                "cloud" to environmentName,
                "token" to token.replace("\\s".toRegex(), "%20"),
                "customerid" to customerId,
                "locationid" to locationId,
                "networkid" to "guest",
            )
                .map { "${it.key}=${it.value}" }
                .joinToString("&")

    object ThetaDevEnvironment : PortalUrlBuilder() {
        // Only this object and DevPortalEnvironment override baseUrl; both point at the portal-dev
        // host.
        override val baseUrl = "https://portal-dev.example/captiveportal/prepare"
        override val environmentName: String = "thetadev"
    }

    object DevPortalEnvironment : PortalUrlBuilder() {
        override val baseUrl = "https://portal-dev.example/captiveportal/prepare"
        override val environmentName: String = "dogfood"
    }

    object ThetaEnvironment : PortalUrlBuilder() {
        override val environmentName: String = "theta"
    }

    object EtnaEnvironment : PortalUrlBuilder() {
        override val environmentName: String = "etna"
    }

    object BetaEnvironment : PortalUrlBuilder() {
        override val environmentName: String = "beta"
    }

    object KappaEnvironment : PortalUrlBuilder() {
        override val environmentName: String = "kappa"
    }

    object GammaEnvironment : PortalUrlBuilder() {
        override val environmentName: String = "gamma"
    }

    object DeltaEnvironment : PortalUrlBuilder() {
        override val environmentName: String = "delta"
    }

    object ThetaStageEnvironment : PortalUrlBuilder() {
        override val environmentName: String = "theta-stage"
    }
}
