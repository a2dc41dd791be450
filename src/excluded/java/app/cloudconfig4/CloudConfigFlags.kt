package app.cloudconfig4

import app.tracking.CloudConfigurationAccessor
import nodesetup.NodeSetupCapabilityRepository

/**
 * Each flag is read from the accessor on every call, since nothing here caches the result.
 */
class CloudConfigFlags(val accessor: CloudConfigurationAccessor): NodeSetupCapabilityRepository {

    override fun isAuthenticationEnabled(): Boolean = accessor.isEnabled(AuthenticationDependencyModule)

    override fun isConnectionMediumEnabled(): Boolean = accessor.isEnabled(ConnectionMediumApiToDataMapper)

}
