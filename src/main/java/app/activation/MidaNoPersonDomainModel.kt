/*
 * A person with optional names, an image, a priority and the devices listed under them.
 */
package app.activation

data class MidaNoPersonDomainModel(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val imageId: String,
    val imageUrl: String,
    val priority: PriorityDomainModel,
    val devices: List<MidaNoDeviceDomainModel>,
)
