/*
 * Converts a wifi network API model into the secure wifi network model.
 */
package app.wifi.mapping2

import mapper.DomainMapper
import secure.WifiNetworkApiModel as WifiNetworkInfo
import app.wifi.mapping.WpaModeApiToDataMapper
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel
import javax.inject.Inject

class SecureNetworkMapper @Inject constructor(
    private val wpaModeApiToDataMapper: WpaModeApiToDataMapper,
) : DomainMapper<WifiNetworkInfo, SecureWifiNetworkModel>() {

    /**
     * The id, password, ssid, master key index, location and private mode are copied unchanged.
     * Only the WPA mode is converted, through the API-to-data WPA mapper.
     */
    override fun map(input: WifiNetworkInfo): SecureWifiNetworkModel {
        return SecureWifiNetworkModel(
            id = input.id,
            password = input.password,
            ssid = input.ssid,
            masterKeyIndex = input.masterKeyIndex,
            locationId = input.locationId,
            privateMode = input.privateMode,
            wpaMode = wpaModeApiToDataMapper.map(input.wpaMode)
        )
    }
}
