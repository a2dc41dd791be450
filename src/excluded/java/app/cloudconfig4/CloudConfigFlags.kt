/*
 * Answers node-setup capability queries by reading one boolean flag per capability from the cloud
 * configuration accessor.
 */
package app.cloudconfig4

import cloudconfig.CloudConfigurationAccessor
import nodesetup.NodeSetupCapabilityRepository

class CloudConfigFlags(val accessor: CloudConfigurationAccessor): NodeSetupCapabilityRepository {

    override fun isAuthenticationEnabled(): Boolean = accessor.getBoolean(AuthenticationDependencyModule)

    override fun isConnectionMediumEnabled(): Boolean = accessor.getBoolean(ConnectionMediumApiToDataMapper)

}
