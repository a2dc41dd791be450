package subscription.mapping

import environment.CloudEnvironmentIdProvider

/**
 * Keeps the environment id provider and exposes nothing.
 */
class CloudEnvironmentHolder(
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
)
