package app.wifi.mapping

import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecPasswordType
import util.reflect.DataMapper

/** A password's format as the cloud names it (the SerialNames of BrabeTecPasswordApiModel.PasswordType). */
class WifiPasswordFormatDataToApiMapper : DataMapper<BrabeTecPasswordType, String>() {

    override fun mapToData(input: BrabeTecPasswordType): String {
        return when (input) {
            BrabeTecPasswordType.ENCRYPTION_KEY -> "encryptionKey"
            BrabeTecPasswordType.PHONE_NUMBER -> "phoneNumber"
            else -> throw IllegalArgumentException("Invalid password format: $input")
        }
    }
}
