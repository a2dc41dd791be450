package source

import app.data.repository.KeyedValue
import prioritydata.NetworkTrafficMonitoringData

/** Where the traffic-monitoring state is stored between app runs. */
object NetworkTrafficMonitoringDefaults {
    val ixriNorKey: KeyedValue<NetworkTrafficMonitoringData> =
        object : KeyedValue<NetworkTrafficMonitoringData>("network_traffic_monitoring", null) {}
}
