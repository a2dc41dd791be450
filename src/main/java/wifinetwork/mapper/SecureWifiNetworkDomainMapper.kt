/*
 * Copies a secure Wi-Fi network data model into a WifiNetworkDomainModel. Every field is carried
 * over unchanged, with no conversion or validation.
 */
package wifinetwork.mapper

import app.wifi.model2.WifiNetworkDomainModel
import mapper.DomainMapper
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel

/**
 * Maps data models to domain models.
 */
class SecureWifiNetworkDomainMapper :
    DomainMapper<SecureWifiNetworkModel, WifiNetworkDomainModel>() {
    override fun map(input: SecureWifiNetworkModel): WifiNetworkDomainModel {
        // The password is passed through as is, so the domain model holds the same value as the
        // data model.
        return WifiNetworkDomainModel(
            id = input.id,
            locationId = input.locationId,
            privateMode = input.privateMode,
            password = input.password,
            ssid = input.ssid
        )
    }

}
