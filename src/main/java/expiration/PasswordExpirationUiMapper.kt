/*
 * Turns a network password from the state layer into the matching network option for the UI,
 * copying id, key, enabled flag and in-use count for every kind. Guest and internet-only passwords
 * pass their expiry millis through the injected formatter.
 */
package expiration

import app.common.mapper2.UiMapper
import app.password.GuestNetworkOption.NetworkOption
import app.state3.NetworkPassword
import app.password.GuestNetworkOption

/**
 * Maps each password kind into its network option; only guest and internet-only options carry
 * expiration text, and only guest lists available devices.
 */
class PasswordExpirationUiMapper(
    val timeStampToExpirationTimeMapper: ExpirationTextFormatter,
    val devicePresentationPresentationToUiMapper: NetworkStatusUiMapper,
) : UiMapper<NetworkPassword, GuestNetworkOption>() {
    override fun mapInput(input: NetworkPassword): GuestNetworkOption {
        // This when has no else branch, so it must cover every NetworkPassword subtype; a new
        // subtype will not compile until a branch is added here.
        return when (input) {
            is NetworkPassword.Home -> {
                NetworkOption.Home(
                    id = input.id,
                    password = input.encryptionKey,
                    enabled = input.isEnabled,
                    devicesInUseCount = input.devicesInUseCount
                )
            }
            is NetworkPassword.Guest -> {
                // Guest devices go one by one through the device mapper in list order, so an empty
                // devicesAvailable list gives a guest option with no available devices.
                NetworkOption.Guest(
                    id = input.id,
                    guestTitle = input.guestTitle,
                    password = input.encryptionKey,
                    enabled = input.isEnabled,
                    devicesInUseCount = input.devicesInUseCount,
                    availableDevices = input.devicesAvailable.map { devicePresentationPresentationToUiMapper.map(it) },
                    expiresAt = timeStampToExpirationTimeMapper.formatExpiration(input.expiresAtMilliseconds)
                )
            }
            is NetworkPassword.InternetOnly -> {
                NetworkOption.InternetOnly(
                    id = input.id,
                    password = input.encryptionKey,
                    enabled = input.isEnabled,
                    devicesInUseCount = input.devicesInUseCount,
                    expiresAt = timeStampToExpirationTimeMapper.formatExpiration(input.expiresAtMilliseconds)
                )
            }
        }
    }
}
