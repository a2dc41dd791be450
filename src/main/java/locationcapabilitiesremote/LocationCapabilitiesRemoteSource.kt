package locationcapabilitiesremote

import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel

/** Fetches the current location's capabilities from the cloud. */
interface LocationCapabilitiesRemoteSource {
    suspend fun fetchCapability(): LocationCapabilitiesDataModel
}
