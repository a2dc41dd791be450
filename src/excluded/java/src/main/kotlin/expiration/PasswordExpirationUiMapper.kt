package expiration

import app.common.mapper2.UiMapper
import app.password.DeviceUiModel
import app.password.GuestNetworkOption.NetworkOption
import app.state3.NetworkPassword

/**
 * Maps each password kind into its network option; only guest and internet-only options carry
 * expiration text, and only guest lists available devices.
 */
class PasswordExpirationUiMapper(
    val timeStampToExpirationTimeMapper: ExpirationTextFormatter,
    val devicePresentationPresentationToUiMapper: NetworkStatusUiMapper,
) : UiMapper() {
    override fun mapInput(input: Any?): Any {
        val input = input as NetworkPassword
        val networkOption = when (input) {
            is NetworkPassword.ZalnoRen -> {
                NetworkOption.Home(
                    id = input.id,
                    encryptionKey = input.encryptionKey,
                    isEnabled = input.isEnabled,
                    devicesInUseCount = input.devicesInUseCount
                )
            }
            is NetworkPassword.GuestPassword -> {
                NetworkOption.Guest(
                    id = input.id,
                    title = input.guestTitle,
                    encryptionKey = input.encryptionKey,
                    isEnabled = input.isEnabled,
                    devicesInUseCount = input.devicesInUseCount,
                    devicesAvailable = input.devicesAvailable.map { devicePresentationPresentationToUiMapper.map(it) as DeviceUiModel },
                    expirationDateText = timeStampToExpirationTimeMapper.formatExpiration(input.expiresAtMilliseconds)
                )
            }
            is NetworkPassword.InternetOnlyPassword -> {
                NetworkOption.InternetOnly(
                    id = input.id,
                    encryptionKey = input.encryptionKey,
                    isEnabled = input.isEnabled,
                    devicesInUseCount = input.devicesInUseCount,
                    expirationDateText = timeStampToExpirationTimeMapper.formatExpiration(input.expiresAtMilliseconds)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return networkOption
    }
}
