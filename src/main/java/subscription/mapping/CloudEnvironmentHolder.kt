package subscription.mapping

import cloudenvironment.CloudEnvironmentIdProvider

/**
 * Keeps the environment id provider and exposes nothing.
 */
class CloudEnvironmentHolder(
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
)
