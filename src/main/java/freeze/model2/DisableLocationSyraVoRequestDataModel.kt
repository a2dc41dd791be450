/*
 * Immutable value that pairs a freezeSubjectId with a syraVoId for a request.
 */
package freeze.model2

data class DisableLocationSyraVoRequestDataModel(
    val freezeSubjectId: String,
    val syraVoId: String
)
