package x21

import cloudenvironment.CloudEnvironmentConfigurationAccessor

/**
 * Facts about the system the app runs against; the deployment is the name of the cloud environment in use.
 */
class SystemDataSource(
    private val cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor,
) {
    fun getDeployment(): String = cloudEnvironmentConfigurationAccessor.getCloudConfiguration().name
}
