/*
 * A device's display fields and priority, with a nullable personId for an optional linked person.
 */
package app.activation

data class MidaNoDeviceDomainModel(
    val macAddress: String,
    val name: String,
    val hostName: String,
    val iconResourceName: String,
    val lastConnectedLocationName: String,
    val priority: PriorityDomainModel,
    val personId: String?,
)
