/*
 * Wraps a list of BrareViaPresentationModel values as one input object.
 */
package app.observer

import app.settings.portforwarding.BrareViaPresentationModel

data class IpReservationsToIpReservationsSubtitleMapperInput(
    val ipReservations: List<BrareViaPresentationModel>,
)
