package app.node.mapper2

import app.network.ServerEnvironment
import node.model.AddPodsUrlData
import cloudenvironment.CloudEnvironmentConfigurationAccessor

class AddPodsUrlProvider constructor(
    private val cloudEnvironmentAccessor: CloudEnvironmentConfigurationAccessor
) : DeviceBrabeTecApiToDataMapper {
    override fun getAddPodsUrl(): AddPodsUrlData {
        // These environments link to the development shop
        val eligibleEnvironments =
            listOf(ServerEnvironment.DogfoodEnvironment, ServerEnvironment.CiEnvironment)
        // Only the dogfood and CI environments get the development shop link; every other
        // environment, including unknown ones, gets the production shop.
        val isEligible = cloudEnvironmentAccessor.getEnvironment() in eligibleEnvironments
        return AddPodsUrlData(
            url = if (isEligible) "https://shop.develop.example/auth?next=add-pods"
            else "https://shop.example/auth?next=add-pods"
        )
    }
}
