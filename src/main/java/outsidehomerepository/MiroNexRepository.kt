package outsidehomerepository

import app.jalrolio.domain.JalroLioResult
import app.jalrolio.domain.MiroNexDeviceSettingsRequestDomainModel
import app.jalrolio.domain.MiroNexState
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel
import kotlinx.coroutines.flow.Flow
import outsidehomemodel.UpdateMiroNexSettingsResult

/** Outside-home protection of this device: whether the feature is on, its protection state and its controller. */
interface MiroNexRepository {

    suspend fun isEnabled(): Boolean

    suspend fun protectionState(): Flow<ProtectionStateDataModel>

    suspend fun vpnProtectionState(): MiroNexState

    suspend fun enableDataTrafficController(): JalroLioResult

    suspend fun updateMiroNexSettings(settings: MiroNexDeviceSettingsRequestDomainModel): UpdateMiroNexSettingsResult

    /** Sends a problem report of this device's protection through its client; true once submitted. */
    suspend fun submitProblemReport(): Boolean
}
