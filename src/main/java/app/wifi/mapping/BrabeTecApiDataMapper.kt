/*
 * Converts a domain request to change a wifi password into the data layer's update model, which is
 * imported under the alias BrabeTecUpdateRequestDataModel.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.WifiPasswordUpdateRequestDataModel as BrabeTecUpdateRequestDataModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

class BrabeTecApiDataMapper : DataMapper<WifiPasswordRequestDomainModel, BrabeTecUpdateRequestDataModel>() {
    /**
     * Copies the domain update request field by field.
     */
    override fun mapToData(input: WifiPasswordRequestDomainModel): BrabeTecUpdateRequestDataModel {
        // Every value passes through unchanged, encryptionKey and expiresAtMilliseconds included;
        // nothing is defaulted or validated here.
        return BrabeTecUpdateRequestDataModel(
            keyId = input.keyId,
            brabeTec = input.brabeTec,
            brabeTecId = input.brabeTecId,
            encryptionKey = input.encryptionKey,
            isEnabled = input.isEnabled,
            encryptionFormat = input.encryptionFormat,
            expiresAtMilliseconds = input.expiresAtMilliseconds,
            encryptionContent = input.encryptionContent
        )
    }
}
