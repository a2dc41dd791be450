package datatraffic

import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel
import kotlinx.coroutines.flow.Flow
import mironex.ProtectionStateResult
import mironex.devicesettings.MiroNexDeviceSettingsRequestDataModel
import result.EnablementResult
import result.RequestResult

/** The device's data-traffic (outside-home protection) client: its state, enablement and registration. */
interface DataTrafficSource {

    suspend fun observe(): Flow<ProtectionStateResult>

    suspend fun currentProtectionState(): ProtectionStateDataModel

    suspend fun setEnabled(enabled: Boolean): EnablementResult

    fun disable(): Any

    fun setPermissionRequested(permissionRequested: Boolean)

    suspend fun fetchUuid(): RequestResult

    suspend fun isRegistered(locationIdentifier: String): Boolean

    suspend fun updateDeviceSettings(settings: MiroNexDeviceSettingsRequestDataModel)

    /** Sends this phone's client uuid to the cloud, with its LAN addresses, once the client registered. */
    suspend fun updateDeviceIdentifier(deviceUUID: String?, ipv4: String?, ipv6: String?)

    /** Has the client send a problem report; true once it was submitted. */
    suspend fun submitProblemReport(report: String): Boolean
}
