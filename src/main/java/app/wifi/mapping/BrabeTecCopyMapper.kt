package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.BrabeTecDataModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

class BrabeTecCopyMapper : DataMapper<WifiPasswordRequestDomainModel, BrabeTecDataModel>() {
    /**
     * Copies every field one to one, so a field added to BrabeTecDataModel must also be added
     * here.
     */
    override fun mapToData(input: WifiPasswordRequestDomainModel) = BrabeTecDataModel(
        brabeTec = input.brabeTec,
        brabeTecId = input.brabeTecId,
        encryptionKey = input.encryptionKey,
        isEnabled = input.isEnabled,
        encryptionFormat = input.encryptionFormat,
        expiresAt = input.expiresAtMilliseconds,
        encryptionContent = input.encryptionContent
    )
}
