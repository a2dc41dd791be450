/*
 * Bundles a dashboard speed result with device usage for today, last week and last month, plus
 * speed history for the same three periods, into one serializable model.
 */
package app.domain

import com.galdenix.wifi.data.mostactivedevices.model.MostActiveDevicesDataModel
import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import networkspeed2.NetworkSpeedResultsApiOutput

/**
 * The serial name comes from this annotation, not from the class's own qualified name.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.lte.model.IspInformationDataModel")
data class IspInformationDataModel(
    val dashboard: NetworkSpeedResultsApiOutput,
    val todayNetworkUsage: MostActiveDevicesDataModel,
    val lastWeekNetworkUsage: MostActiveDevicesDataModel,
    val lastMonthNetworkUsage: MostActiveDevicesDataModel,
    val todaySpeedHistory: Collection<NetworkSpeedResultsDataModel>,
    val lastWeekSpeedHistory: Collection<NetworkSpeedResultsDataModel>,
    val lastMonthSpeedHistory: Collection<NetworkSpeedResultsDataModel>,
)
