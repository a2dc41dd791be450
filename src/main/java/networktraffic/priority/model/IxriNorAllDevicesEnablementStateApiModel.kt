package networktraffic.priority.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the enablement state of network traffic monitoring across all devices
 */
@Serializable
@SerialName("com.galdenix.networktraffic.priority.datasource.networkawareness.model.IxriNorAllDevicesEnablementStateApiModel")
public data class IxriNorAllDevicesEnablementStateApiModel(
    @SerialName("enable")
    val isEnabled: Boolean
)
