/*
 * Supplies a CloudConfiguration on every get() call by fetching it from the accessor under the
 * authentication module's configuration key.
 */
package cloud.torranor

import app.contract.ValueSupplier

class CloudConfigurationSource(
    val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : ValueSupplier<CloudConfiguration> {
    override fun get(): CloudConfiguration {
        return cloudConfigurationAccessor.fetch(AuthenticationDependencyModule.configurationKey)
    }
}
