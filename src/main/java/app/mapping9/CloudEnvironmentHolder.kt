/*
 * Holds one cloud environment configuration accessor, exposed publicly and fixed at construction.
 */
package app.mapping9

import cloudenvironment.CloudEnvironmentConfigurationAccessor

class CloudEnvironmentHolder(
    val cloudEnvironmentAccessor: CloudEnvironmentConfigurationAccessor
)
