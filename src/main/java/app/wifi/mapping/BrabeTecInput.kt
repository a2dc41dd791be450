package app.wifi.mapping

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType

/** An access zone's type and id, as BrabeTecTypeToApiRequestMapper turns it into the zone id of a request. */
data class BrabeTecInput(
    val zoneType: BrabeTecType,
    val zoneId: String?
)
