package cloudenvironment

import app.network.request.Environment

/** Gives the cloud environment that requests go to now. */
interface CloudEnvironmentConfigurationAccessor {
    fun getCloudConfiguration(): Environment
}
