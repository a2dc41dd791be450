/*
 * Maps a zone type to the type string an API request uses.
 */
package app.wifi.mapping

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import util.reflect.DataMapper

class BrabeTecTypeToApiRequestMapper : DataMapper<BrabeTecInput, String>() {

    override fun mapToData(input: BrabeTecInput): String {
        // HOME and INTERNET_ONLY give fixed strings. GUEST gives the zone id, or "guests" when
        // that is null. Any other type throws IllegalArgumentException.
        return when (input.zoneType) {
            BrabeTecType.HOME -> "home"
            BrabeTecType.INTERNET_ONLY -> "internetAccessOnly"
            BrabeTecType.GUEST -> input.zoneId ?: "guests"
            else -> throw IllegalArgumentException("Invalid access zone type: $input")
        }
    }
}
