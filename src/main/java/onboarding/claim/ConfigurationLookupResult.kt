/*
 * Outcome of a configuration lookup: NotFound, or Found carrying the NodeConfiguration.
 */
package onboarding.claim

import app.node.domain.NodeConfiguration

sealed class ConfigurationLookupResult{
    object NotFound : ConfigurationLookupResult()
    data class Found(val configuration: NodeConfiguration) : ConfigurationLookupResult()
}
