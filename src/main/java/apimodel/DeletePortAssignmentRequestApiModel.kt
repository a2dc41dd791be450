package apimodel

/** A port assignment to delete: the device and the external port (both go into the path). */
data class DeletePortAssignmentRequestApiModel(
    val macAddress: String,
    val externalPort: Int,
)
