package locationcapabilities

import app.data.repository.KeyedValue
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel

/** Keys under which the location capabilities are persisted. */
object LocationCapabilitiesPersistenceKeys {
    val locationCapabilities: KeyedValue<LocationCapabilitiesDataModel> =
        object : KeyedValue<LocationCapabilitiesDataModel>("location_capabilities", null) {}
}
