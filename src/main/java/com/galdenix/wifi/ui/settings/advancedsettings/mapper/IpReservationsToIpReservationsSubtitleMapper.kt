/*
 * Builds the subtitle for a list of IP reservations. Up to two reservations are shown as their
 * names joined by commas. Longer lists show the first two names plus a plural resource that counts
 * the rest.
 */
package com.galdenix.wifi.ui.settings.advancedsettings.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.observer.IpReservationsToIpReservationsSubtitleMapperInput as IpReservationsSubtitleMapperInput
import com.plumewifi.plume.R

class IpReservationsToIpReservationsSubtitleMapper(
    private val resources: Resources
) : UiMapper<IpReservationsSubtitleMapperInput, String>() {

    override fun mapInput(input: IpReservationsSubtitleMapperInput): String {
        return if (input.ipReservations.count() <= 2) {
            input.ipReservations.joinToString(", ") { it.name }
        } else {
            // Shows the first two names and the count of the remaining reservations
            val ipReservationsSum = input.ipReservations.count() - 2
            // With five reservations the remainder is 3, so 3 selects the plural form and also
            // fills the count argument.
            val additionalSetupsMarker =
                resources.getQuantityString(
                    R.plurals.advanced_settings_reservation_and_port_forwarding_subtitle,
                    ipReservationsSum,
                    input.ipReservations.take(2).joinToString(", ") { it.name },
                    ipReservationsSum
                )
            additionalSetupsMarker
        }
    }
}
