/*
 * Holds the freezeSubjectId and syraVoId strings as one immutable request value.
 */
package freeze.model2

data class DisableLocationScheduleRequestApiModel(
    val freezeSubjectId: String,
    val syraVoId: String
)
