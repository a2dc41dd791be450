/*
 * Converts a Wi-Fi setup request from the domain layer to the data layer. The SSID and the
 * encryption key are copied unchanged, and only the WPA mode goes through the injected
 * WpaModeDomainToDataMapper.
 */
package wifinetwork.mapper

import domainconversion.DomainToDataMapper as DataMapper
import app.wifi.mapping.WpaModeDomainToDataMapper
import app.wifi.model2.SetupWifiRequestDomainModel
import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel
import wifi.brabetec.data.SetupWifiRequestData

/**
 * Mapping between [SetupWifiRequestDomainModel] and [SetupWifiRequestData].
 */
class SecureWifiNetworkMapper(
    private val wpaModDomainToDataMapper: WpaModeDomainToDataMapper
) : DataMapper<SetupWifiRequestDomainModel, SetupWifiRequestData>() {
    override fun mapToData(input: SetupWifiRequestDomainModel): SetupWifiRequestData {
        // Named arguments keep each value tied to its field, so reordering the
        // SetupWifiRequestData parameters cannot swap the SSID and the encryption key.
        return SetupWifiRequestData(
            ssid = input.ssid,
            encryptionKey = input.encryptionKey,
            wpaMode = wpaModDomainToDataMapper.map(input.wpaMode)
        )
    }
}
