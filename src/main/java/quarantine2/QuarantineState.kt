/*
 * Quarantine status: three states carry no data, Quarantined holds an enabled flag and a blacklist
 * that default to true and empty, and UserDefined names a group.
 */
package quarantine2

import quarantine3.QuarantineResponsePresentationModel

sealed class QuarantineState {

    object Loading : QuarantineState()
    object Unavailable : QuarantineState()
    object Disabled : QuarantineState()

    data class Quarantined(
        val enabled: Boolean = true,
        val blacklist: Collection<QuarantineResponsePresentationModel> = emptyList()
    ) : QuarantineState()

    data class UserDefined(val groupId: String) : QuarantineState()
}
