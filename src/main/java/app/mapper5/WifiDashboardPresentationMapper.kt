package app.mapper5

import app.mapping4.PresentationMapper
import app.state3.DevicePresentationModel
import app.state3.NetworkPassword
import app.state3.WifiDashboardPresentationModel
import wifi.brabetec.domain.BrabeTecDetails
import wifi.brabetec.domain.WifiDashboard

/**
 * Maps the Wi-Fi dashboard into its three password lists: the home zone's keys, the keys of every
 * guest zone (titled by the zone's description, offering the zone's devices) and the internet-only
 * zone's keys. A key's in-use count is the number of devices using it.
 */
class WifiDashboardPresentationMapper : PresentationMapper<WifiDashboard, WifiDashboardPresentationModel>() {

    override fun map(input: WifiDashboard) = WifiDashboardPresentationModel(
        homePasswords = input.homeZone.keys.map {
            NetworkPassword.Home(it.id, it.encryptionKey, it.isEnabled, it.devices.size, it.expiresAtMilliseconds)
        },
        guestPasswords = input.guestAccessZones.flatMap { zone -> zone.toGuestPasswords() },
        internetOnlyPasswords = input.internetOnlyZone.keys.map {
            NetworkPassword.InternetOnly(it.id, it.encryptionKey, it.isEnabled, it.devices.size, it.expiresAtMilliseconds)
        }
    )

    private fun BrabeTecDetails.toGuestPasswords(): List<NetworkPassword> {
        val devicesAvailable = accessibleDevices.map {
            DevicePresentationModel(it.name, it.iconResourceName, it.isCurrentDevice)
        }
        return keys.map {
            NetworkPassword.Guest(
                it.id, description, it.encryptionKey, it.isEnabled, it.devices.size, devicesAvailable,
                it.expiresAtMilliseconds
            )
        }
    }
}
