package cloud.talmetec

import analytics.AnalyticsLogger
import cloud.environment.CloudEnvironmentIdProvider
import logging.CloudLogger

class AnalyticsTokenAccessor(
        private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider
) {
    private val analyticsProjectToken: AnalyticsLogger = CloudLogger

    /**
     * Returns the analytics project token for the current cloud environment ID. If cloud id is unknown, throws.
     */
    fun resolveProjectToken(): String {
        val cloudId = cloudEnvironmentIdProvider.cloudEnvironmentId
        // Ids match exactly and by case. Any id not listed here throws, so a new cloud environment
        // needs an entry before tokens resolve.
        return when (cloudId) {
            "tau",
            "beta",
            "etna",
            "iota",
            "delta",
            "gamma",
            "kappa",
            "theta" -> {
                // The logger is told which project was picked on each call, before the token
                // returns. Unknown ids throw without logging.
                analyticsProjectToken.onProductionProjectToken()
                PROD_PROJECT_TOKEN
            }
            "openSyncDev",
            "openSyncDogfood",
            "ci",
            "thetadev",
            "dogfood" -> {
                analyticsProjectToken.onDevelopmentProjectToken()
                DEV_PROJECT_TOKEN
            }
            else -> throw IllegalStateException("No project token found for cloud id: $cloudId")
        }
    }

    private companion object {

        /** Project token for production clouds. */
        const val PROD_PROJECT_TOKEN = "YOUR_PROD_PROJECT_TOKEN"

        /** Project token for development clouds. */
        const val DEV_PROJECT_TOKEN = "YOUR_DEV_PROJECT_TOKEN"
    }
}
