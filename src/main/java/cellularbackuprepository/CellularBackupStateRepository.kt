package cellularbackuprepository

import com.galdenix.onboarding.domain.cellularbackup.CellularBackupState
import kotlinx.coroutines.flow.Flow

/**
 * The location's cellular backup state during onboarding, and turning the backup on.
 */
interface CellularBackupStateRepository {
    suspend fun state(): Flow<CellularBackupState>

    suspend fun isServiceOwnerCustomer(): Boolean

    suspend fun enableLteService(): Flow<CellularBackupState>
}
