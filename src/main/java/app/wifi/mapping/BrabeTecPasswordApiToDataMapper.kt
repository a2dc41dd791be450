/*
 * Converts a password as received from the API into the data model. Nullable fields get defaults,
 * enums are translated, and the expiry time becomes epoch milliseconds through the injected
 * EpochMillisConverter. BrabeTecApiToDataMapper runs it for each key of a zone.
 */
package app.wifi.mapping

import androidx.fragment.app.orZero
import com.galdenix.wifi.data.wifinetwork.model.BrabeTecApiModel
import com.galdenix.wifi.data.wifinetwork.model.BrabeTecPasswordApiModel
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecPasswordType
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import mapper.DomainMapper
import app.timezone.EpochMillisConverter
import wifi.brabetec.data.BrabeTecPasswordDataModel

class BrabeTecPasswordApiToDataMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper<BrabeTecPasswordApiModel, BrabeTecPasswordDataModel>() {

    override fun map(input: BrabeTecPasswordApiModel): BrabeTecPasswordDataModel {
        // A missing encryption key becomes "" and missing devices an empty list. Devices are cut
        // down to their MAC addresses, which BrabeTecPasswordDataToDomainMapper later resolves
        // against known devices. The converter runs only when expiresAt is present; otherwise null
        // goes to orZero.
        return BrabeTecPasswordDataModel(
            id = input.id,
            encryptionKey = input.encryptionKey.orEmpty(),
            isEnabled = input.isEnabled,
            format = when (input.format) {
                // Any format besides these two becomes UNKNOWN.
                BrabeTecPasswordApiModel.PasswordType.ENCRYPTION_KEY -> BrabeTecPasswordType.ENCRYPTION_KEY
                BrabeTecPasswordApiModel.PasswordType.PHONE_NUMBER -> BrabeTecPasswordType.PHONE_NUMBER
                else -> BrabeTecPasswordType.UNKNOWN
            },
            devicesMacAddresses = input.devices?.map { it.macAddress }.orEmpty(),
            expiresAtMilliseconds = (input.expiresAt?.let { localDateTimeToLongMapper.toEpochMillis(it) }).orZero(),
            brabeTec = when (input.brabeTec) {
                BrabeTecApiModel.Type.HOME -> BrabeTecType.HOME
                BrabeTecApiModel.Type.GUEST -> BrabeTecType.GUEST
                // Same zone type mapping as BrabeTecApiToDataMapper; both must change together.
                BrabeTecApiModel.Type.INTERNET_ONLY -> BrabeTecType.INTERNET_ONLY
                else -> BrabeTecType.UNKNOWN
            },
            brabeTecId = input.brabeTecId.orZero()
        )
    }
}
