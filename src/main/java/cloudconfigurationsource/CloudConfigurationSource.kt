package cloudconfigurationsource

import configuration.AppConfigurationDataModel
import kotlinx.coroutines.flow.Flow

/** The customer's app configuration from the cloud (web app URL and feature enablement). */
interface CloudConfigurationSource {
    fun observe(): Flow<AppConfigurationDataModel>
}
