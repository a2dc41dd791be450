package com.galdenix.mironex.data.local

import app.result.ResultHolder
import app.session.SessionController
import datasource.AuthenticationDependencyModule
import app.protection.status.ProtectionStatusMapper
import app.data.repository.FeatureFlagKey as PersistenceKey
import app.data.repository.PrimitivePreferences
import registration.DataTrafficRegistration
import result.EnablementResult
import result.OperationResult
import result.RequestResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Data source behind AuthenticationDependencyModule that forwards work to the SessionController
 * and keeps one flag in PrimitivePreferences; the mapper argument is accepted but not stored.
 */
class DataTrafficLocalDataSource(
    private val dataTrafficClient: SessionController,
    protectionStatusConfigToProtectionStateDataMapper: ProtectionStatusMapper,
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) : AuthenticationDependencyModule {

    /**
     * Starts a connection as a side effect and always returns an empty string, not a real status.
     */
    override fun getDataTrafficStatus(): String {
        dataTrafficClient.connect()
        return ""
    }

    /**
     * Stores the argument under the VpnPermissionDenied flag key, so true records a denial.
     */
    override fun setDataTrafficEnabled(isVpnDenied: Boolean) {
        primitivePersistenceDataAccessor.putBoolean(
            PersistenceKey.VpnPermissionDenied,
            isVpnDenied
        )
    }

    /**
     * Resumes with whatever the listener delivers; suspendCoroutine throws if the listener fires
     * more than once, and useCellular is never read.
     */
    override suspend fun updateDataTrafficControllerEnablement(useCellular: Boolean): EnablementResult =
        suspendCoroutine { continuation ->
            dataTrafficClient.setListener(ResultHolder { result ->
                continuation.resume(result)
            })
        }

    override suspend fun uuidResult(): RequestResult = suspendCoroutine { continuation ->
        dataTrafficClient.observeState { result ->
            continuation.resume(result)
        }
    }

    override fun resetDataTraffic(): Any {
        dataTrafficClient.disconnect()
        return ""
    }

    override suspend fun manuallyRegisterDataTrafficController(
        serviceGwId: DataTrafficRegistration,
        manualServerHost: String?
    ): OperationResult =
        suspendCoroutine { continuation ->
            dataTrafficClient.requestToken(serviceGwId, manualServerHost) { result ->
                continuation.resume(result)
            }
        }
}
