package com.galdenix.mironex.data.local

import app.result.ResultHolder
import app.session.SessionController
import datatraffic.DataTrafficSource
import app.protection.status.ProtectionStatusMapper
import app.data.repository.FeatureFlagKey as PersistenceKey
import app.data.repository.PrimitivePreferences
import app.session.SessionConfig
import result.EnablementResult
import result.OperationResult
import result.RequestResult
import com.galdenix.wifi.data.mironex.MiroNexService
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel
import app.protection.status.ProtectionStatusConfigDataModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import mironex.MiroNexMapper
import mironex.ProtectionStateResult
import mironex.devicesettings.MiroNexDeviceSettingsRequestDataModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Data source behind DataTrafficSource that forwards work to the SessionController
 * and keeps one flag in PrimitivePreferences; the mapper turns the client's status into a
 * protection state, and another device's settings go to the cloud.
 */
class DataTrafficLocalDataSource(
    private val dataTrafficClient: SessionController,
    private val protectionStatusConfigToProtectionStateDataMapper: ProtectionStatusMapper,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val miroNexService: MiroNexService,
    private val miroNexMapper: MiroNexMapper
) : DataTrafficSource {

    /**
     * Starts a connection as a side effect and always returns an empty string, not a real status.
     */
    fun getDataTrafficStatus(): String {
        dataTrafficClient.connect()
        return ""
    }

    /**
     * Stores the argument under the VpnPermissionDenied flag key, so true records a denial.
     */
    override fun setPermissionRequested(isVpnDenied: Boolean) {
        primitivePersistenceDataAccessor.putBoolean(
            PersistenceKey.VpnPermissionDenied,
            isVpnDenied
        )
    }

    /**
     * Resumes with whatever the listener delivers; suspendCoroutine throws if the listener fires
     * more than once, and useCellular is never read.
     */
    override suspend fun setEnabled(useCellular: Boolean): EnablementResult =
        suspendCoroutine { continuation ->
            dataTrafficClient.setListener(ResultHolder { result: EnablementResult ->
                continuation.resume(result)
            })
        }

    override suspend fun fetchUuid(): RequestResult = suspendCoroutine { continuation ->
        val resumed = AtomicBoolean(false)
        dataTrafficClient.observeState { result ->
            if (resumed.compareAndSet(false, true)) {
                continuation.resume(result)
            }
        }
    }

    override fun disable(): Any {
        dataTrafficClient.disconnect()
        return ""
    }

    suspend fun manuallyRegisterDataTrafficController(
        serviceGwId: SessionConfig,
        manualServerHost: String?
    ): OperationResult =
        suspendCoroutine { continuation ->
            dataTrafficClient.requestToken(serviceGwId, manualServerHost) { result ->
                continuation.resume(result)
            }
        }

    /**
     * Each state the client pushes: a uuid (registered) brings the current protection state, a
     * failure means the client has no state yet.
     */
    override suspend fun observe(): Flow<ProtectionStateResult> = callbackFlow {
        dataTrafficClient.observeState { result ->
            trySend(
                when (result) {
                    is RequestResult.Success -> ProtectionStateResult.ProtectionState(protectionState())
                    is RequestResult.Failed -> ProtectionStateResult.NoState
                }
            )
        }
        awaitClose()
    }

    override suspend fun currentProtectionState(): ProtectionStateDataModel = protectionState()

    /**
     * The client reports no status flags of its own, so its state is that of the default status
     * together with the stored VPN-permission denial.
     */
    private fun protectionState(): ProtectionStateDataModel =
        protectionStatusConfigToProtectionStateDataMapper.map(
            ProtectionStatusMapper.MapperInput(
                protectionStatusConfig = ProtectionStatusConfigDataModel.DEFAULT,
                isUserDeniedVpnPermission = primitivePersistenceDataAccessor.getBoolean(PersistenceKey.VpnPermissionDenied)
            )
        )

    /**
     * Asks the client whether it holds a registration for this location identifier.
     */
    override suspend fun isRegistered(locationIdentifier: String): Boolean = suspendCoroutine { continuation ->
        dataTrafficClient.verifyCode(locationIdentifier) { registered ->
            continuation.resume(registered)
        }
    }

    /**
     * Another device's settings are changed on the cloud, not on this device's client.
     */
    override suspend fun updateDeviceSettings(settings: MiroNexDeviceSettingsRequestDataModel) {
        miroNexService.updateDeviceSettings(settings.deviceMacAddress, miroNexMapper.map(settings))
    }

    /**
     * This phone's client uuid goes to the cloud (as `MiroNexRemoteDataSource.updateDeviceIdentifier` sends it), which
     * then holds it in this device's outside-home protection record.
     */
    override suspend fun updateDeviceIdentifier(deviceUUID: String?, ipv4: String?, ipv6: String?) {
        miroNexService.updateDeviceIdentifier(uuid = deviceUUID, ipv4 = ipv4, ipv6 = ipv6)
    }

    /**
     * Suspends until the client reports whether the problem report was submitted.
     */
    override suspend fun submitProblemReport(report: String): Boolean =
        suspendCoroutine { continuation ->
            dataTrafficClient.submitProblemReport(report) { result ->
                continuation.resume(result)
            }
        }
}
