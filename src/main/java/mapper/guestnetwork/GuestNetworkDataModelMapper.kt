/*
 * Copies a primary and secondary networks request from the domain model into the data model field
 * by field: the WPA3 SSID, key and enable flag, and the WPA2 SSID and enable flag.
 */
package mapper.guestnetwork

import domainconversion.DomainToDataMapper
import app.wifi.model.PrimarySecondaryNetworksRequestDataModel
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel

class GuestNetworkDataModelMapper:DomainToDataMapper<Any, PrimarySecondaryNetworksRequestDataModel>(){
    override fun mapToData(input: Any): PrimarySecondaryNetworksRequestDataModel {
        // Other input types fail with ClassCastException.
        input as PrimarySecondaryNetworksRequestDomainModel

        return PrimarySecondaryNetworksRequestDataModel(
            wpa3Ssid = input.wpa3Ssid,
            wpa3EncryptionKey = input.wpa3EncryptionKey,
            wpa3SsidEnable = input.wpa3SsidEnable,
            wpa2Ssid = input.wpa2Ssid,
            wpa2SsidEnable = input.wpa2SsidEnable,
        )
    }

}
