package app.cellular.mapping

import com.galdenix.onboarding.domain.cellularbackup.CellularBackupState
import lte.LteConnectionState
import mapper.DomainMapper

/**
 * Maps [LteConnectionState] to [CellularBackupState].
 */
class LteConnectionStateMapper : DomainMapper() {

    /**
     * The when has no else, so every LteConnectionState must be covered; only Failed keeps the
     * contact-support flag.
     */
    override fun mapInternal(data: Any): CellularBackupState {
        val domainModel = with(data as MapperInput) {
            when (lteConnectionState) {
                LteConnectionState.Completed -> CellularBackupState.Completed
                LteConnectionState.Failed -> CellularBackupState.FailedToEnableLte(
                    isSupportEnabled = isContactSupportEnabled
                )
                LteConnectionState.Idle -> CellularBackupState.Idle
                LteConnectionState.Unknown -> CellularBackupState.Unknown
            }
        }

        return domainModel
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
