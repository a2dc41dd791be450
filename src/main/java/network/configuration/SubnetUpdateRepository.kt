/*
 * Implements SubnetUpdater, an import alias of repository.SubnetRepository, by converting a subnet
 * string to an API model and sending it through NetworkConfigurationService.
 */
package network.configuration

import app.converters.StringToDataModelMapper
import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService
import repository.SubnetRepository as SubnetUpdater

class SubnetUpdateRepository(
    private val networkConfigurationService: NetworkConfigurationService,
    private val updateSubnetRequestDataToApiMapper: StringToDataModelMapper
) : SubnetUpdater {

    override suspend fun updateSubnet(subnetUpdate: String) {
        // The string is converted first, and any failure from the service reaches the caller.
        networkConfigurationService.updateSubnet(updateSubnetRequestDataToApiMapper.toApiModel(subnetUpdate))
    }
}
