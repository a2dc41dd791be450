package apptime

import kotlinx.serialization.Serializable

/** Asks the cloud to monitor (or stop monitoring) app traffic time on all devices. */
@Serializable
data class NetworkTrafficMonitoringRequest(val enable: Boolean)
