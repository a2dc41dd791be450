/*
 * Maps Wi-Fi credentials to an availability state for presentation.
 */
package mapper

import app.mapping4.PresentationMapper
import credentials.WifiCredentials
import wifi.WifiAvailability

class ItemMapper : PresentationMapper<WifiCredentials, WifiAvailability>() {
    override fun map(input: WifiCredentials) = with(input) {
        // Empty or whitespace-only names give Unavailable, and the password is then dropped.
        if (name.isNotBlank()) {
            WifiAvailability.AvailableWifi(input.name, input.password)
        } else {
            WifiAvailability.Unavailable
        }
    }
}
