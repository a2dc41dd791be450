package model

import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import kotlinx.serialization.Serializable

/** The location's unassigned devices group: its internet access (freeze) state. */
@Serializable
data class UnassignedDevicesGroup(val internetAccessState: InternetAccessStateDataModel)
