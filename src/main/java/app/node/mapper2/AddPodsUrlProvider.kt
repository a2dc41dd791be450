/*
 * Builds the add-pods redirect request, choosing between two shop addresses based on the current
 * cloud configuration.
 */
package app.node.mapper2

import app.network.ServerEnvironment
import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestDataModel as AddPodsUrlData
import nodemapper.BuyNodeUrlRequestMapper
import cloudenvironment.CloudEnvironmentConfigurationAccessor

class AddPodsUrlProvider constructor(
    private val cloudEnvironmentAccessor: CloudEnvironmentConfigurationAccessor
) : BuyNodeUrlRequestMapper {
    override fun getAddPodsUrl(): AddPodsUrlData {
        // These environments link to the development shop
        val eligibleEnvironments =
            listOf(ServerEnvironment.DogfoodEnvironment.INSTANCE, ServerEnvironment.CiEnvironment.INSTANCE)
        // The configuration is read on every call and compared by equality against the two
        // singleton instances, and any other configuration gets the non-development address.
        val isEligible = cloudEnvironmentAccessor.getCloudConfiguration() in eligibleEnvironments
        return AddPodsUrlData(
            redirectUri = if (isEligible) "https://shop.develop.example/auth?next=add-pods"
            else "https://shop.example/auth?next=add-pods"
        )
    }
}
