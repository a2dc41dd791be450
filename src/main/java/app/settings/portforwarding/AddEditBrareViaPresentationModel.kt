/*
 * Holds an entry's MAC and IP addresses, name, port forwarding details and whether a reservation
 * exists.
 */
package app.settings.portforwarding

data class AddEditBrareViaPresentationModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val portForwardingDetails: Collection<PortForwardingDetailsPresentationModel>,
    val reservationExists: Boolean
)
