/*
 * Holds the cloud environment configuration accessor passed at construction and exposes it to Java
 * and Kotlin callers as a plain public field.
 */
package app.cloudconfig

import cloudenvironment.CloudEnvironmentConfigurationAccessor

class CloudEnvironmentConfigProvider(cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor, interceptorProvider: CloudConfigDependencies) {
    @JvmField
    val cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor

    init {
        this.cloudEnvironmentConfigurationAccessor = cloudEnvironmentConfigurationAccessor
    }
}
