/*
 * Maps a Wi-Fi dashboard and a new password to list rows, each key row titled with its encryption
 * key and subtitled with its device count.
 */
package wifipassword

import wifi.brabetec.domain.BrabeTecPasswordDomainModel
import app.mapping4.PresentationMapper
import passwordlist.ListItemModel

class DashboardInputMapper : PresentationMapper<MapperInput, List<ListItemModel>>() {

    // Lists the keys of every access zone, followed by the new password as the last item.
    override fun map(input: MapperInput): List<ListItemModel> {
        val networksDomain = input.wiFiDashboard
        val homeZoneKeys: Collection<BrabeTecPasswordDomainModel> = networksDomain.homeZone.keys
        val guestZonesKeys: MutableList<BrabeTecPasswordDomainModel> = mutableListOf()
        // Guest zones are flattened in iteration order, so their keys follow the home keys zone by
        // zone.
        networksDomain.guestAccessZones.forEach {
            guestZonesKeys += it.keys
        }
        // Example: 1 home key, guest zones holding 1 and 2 keys, and no internet-only keys give 4
        // key rows, so the password becomes the fifth row.
        val keys = homeZoneKeys + guestZonesKeys + networksDomain.internetOnlyZone.keys
        return keys.map {
            ListItemModel(
                title = it.encryptionKey,
                subtitle = it.devices.size,
                isLast = false
            )
        } + ListItemModel(title = input.newPassword, subtitle = 0, isLast = true)
    }
}
