/*
 * Converts an LTE connection state and a contact-support flag into a cellular backup state by
 * grouping the states into four outcomes. Only the failure outcome carries the flag.
 */
package app.cellular.mapping

import com.galdenix.onboarding.domain.cellularbackup.CellularBackupState
import lte.LteConnectionState
import mapper.DomainMapper

/**
 * Maps [LteConnectionState] to [CellularBackupState].
 */
class LteConnectionStateMapper : DomainMapper<Any, CellularBackupState>() {

    override fun map(data: Any): CellularBackupState {
        // The cast throws ClassCastException for any input that is not this class's MapperInput.
        return with(data as MapperInput) {
            // There is no else branch, so a new connection state will not compile until it is
            // mapped here.
            when (lteConnectionState) {
                LteConnectionState.Completed, LteConnectionState.Offline -> CellularBackupState.Completed.INSTANCE
                LteConnectionState.Failed -> CellularBackupState.FailedToEnableLte(
                    isContactSupportEnabled
                )
                LteConnectionState.Idle, LteConnectionState.Pending -> CellularBackupState.Idle.INSTANCE
                LteConnectionState.Unknown, LteConnectionState.Unavailable -> CellularBackupState.Unknown.INSTANCE
            }
        }
    }

    /**
     * Mapper input.
     *
     * @property lteConnectionState A [LteConnectionState] domain model.
     */
    data class MapperInput(
        val lteConnectionState: LteConnectionState,
        val isContactSupportEnabled: Boolean
    )
}
