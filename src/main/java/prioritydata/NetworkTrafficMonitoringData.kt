package prioritydata

import kotlinx.serialization.Serializable

/** The location's traffic-monitoring state as the data layer keeps (and stores) it. */
@Serializable
data class NetworkTrafficMonitoringData(val monitoringEnabled: Boolean)
