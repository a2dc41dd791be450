/*
 * Turns the data traffic client's status callbacks into a flow of protection state events, and
 * bridges its other callback APIs into suspend functions. get merges two callback flows. The first
 * carries listener reports, mapped by mapConfigToProtectionState, which also backs
 * getProtectionState. The second emits whenever protectionStateCloudSyncFinishedCallback is
 * invoked. updateJob and that callback are shared mutable fields: each new collection or update
 * call replaces what an earlier one set. Device settings uploads retry while there is no internet
 * connection.
 */
package com.galdenix.mironex.data.datasource

import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.wifi.data.mironex.DataTrafficDataSourceLogEvent
import com.galdenix.wifi.data.mironex.MiroNexService
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel
import controllerresult.ControllerEnablementResult
import controllerresult.UuidResult
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import datatraffic.DataTrafficClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.tracing.Logger2 as Logger
import mironex.DeviceSettingsRequestApiMapper
import mironex.MiroNexDataSource
import mironex.ProtectionStateEvent
import app.data.repository.FeatureFlagKey as PersistenceKey
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import protection.state.mapper.ProtectionStateDataToApiMapper
import protectionsettings.MiroNexSettings
import protectionstatus.ProtectionStatusConfig
import protectionstatus.ProtectionStatusConfigToProtectionStateDataMapper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DataTrafficDataSource(
    private val dataTrafficClient: DataTrafficClient,
    private val protectionStatusConfigToProtectionStateDataMapper: ProtectionStatusConfigToProtectionStateDataMapper,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val deviceSettingsRequestApiMapper: DeviceSettingsRequestApiMapper,
    private val miroNexService: MiroNexService,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val protectionStateDataToApiMapper: ProtectionStateDataToApiMapper,
    private val logger: Logger
) : MiroNexDataSource {

    /**
     * Holds the most recent job from updateProtectionState, so the next call can cancel it.
     */
    private var updateJob: Job? = null
    /**
     * Pause between attempts in updateMiroNexSettings.
     */
    private val retryDelayMillis = 2000L
    /**
     * While get's second flow is collected, invoking this sends CloudProtectionStateUpdated. When
     * collection ends it is reset to a no-op.
     */
    private var protectionStateCloudSyncFinishedCallback: () -> Unit = {}

    override suspend fun get(): Flow<ProtectionStateEvent> {
        // Events from both sources interleave in arrival order. A second collector replaces the
        // client listener and the sync callback set by the first.
        return merge(
            // Protection states reported by the data traffic client
            callbackFlow {
                // trySend never suspends the client's callback thread. If the channel buffer is
                // full, the state is dropped rather than queued.
                dataTrafficClient.setProtectionStatusListener { protectionStatusConfig ->
                    trySend(mapConfigToProtectionState(protectionStatusConfig))
                }
                // Keeps the flow open until the collector cancels, then installs an empty listener
                // so the client stops sending into a closed channel.
                awaitClose { dataTrafficClient.setProtectionStatusListener { } }
            }
                .onEach { protectionState -> updateProtectionState(protectionState, false) }
                .map { protectionState -> ProtectionStateEvent.ProtectionState(protectionState) },
            // Signals that the protection state was synced to the cloud
            callbackFlow {
                protectionStateCloudSyncFinishedCallback = {
                    trySend(ProtectionStateEvent.CloudProtectionStateUpdated)
                }
                awaitClose { protectionStateCloudSyncFinishedCallback = {} }
            }
        )
    }

    override suspend fun updateMiroNexSettings(settings: MiroNexSettings) {
        // Retries without limit, every 2000 ms, but only on NoInternetConnectionDomainException.
        // Any other exception propagates to the caller, and cancelling the caller ends the delay.
        while (true) {
            try {
                miroNexService.updateDeviceSettings(
                    settings.deviceId,
                    deviceSettingsRequestApiMapper.map(settings)
                )
                break
            } catch (e: NoInternetConnectionDomainException) {
                logger.e(DataTrafficDataSourceLogEvent.NoInternetConnectionError(e))
                delay(retryDelayMillis)
            }
        }
    }

    /**
     * Runs in a fresh scope on the IO context, so the job is not tied to the caller's lifecycle
     * and only stops when it completes or a later call cancels it. Every exception inside is
     * caught and logged as Error, so the returned job completes normally.
     */
    fun updateProtectionState(
        protectionState: ProtectionStateDataModel,
        performCloudSync: Boolean
    ): Job {
        // Cancelling first stops an older update from finishing after a newer one starts.
        updateJob?.cancel()
        val job = CoroutineScope(coroutineContextProvider.getIoContext()).launch {
            try {
                when (val uuidResult = uuidResult()) {
                    is UuidResult.Success -> {
                        DataTrafficDataSourceLogEvent.CallSkipped(protectionState)
                        // Reported through the error log below
                        throw NullPointerException()
                    }

                    is UuidResult.Failure -> {
                        // The failure is logged here as UuidError, then wrapped and rethrown, so
                        // the catch below logs it again as Error.
                        logger.e(DataTrafficDataSourceLogEvent.UuidError(uuidResult.error))
                        throw UnknownDomainException(uuidResult.error)
                    }
                }
            } catch (e: Exception) {
                logger.e(DataTrafficDataSourceLogEvent.Error(e))
            }
        }
        updateJob = job
        return job
    }

    override suspend fun ensureStarted() {

    }

    /**
     * suspendCoroutine is not cancellable. If the client never calls back, this stays suspended; a
     * second callback would throw IllegalStateException on resume.
     */
    override suspend fun uuidResult(): UuidResult =
        suspendCoroutine { continuation ->
            dataTrafficClient.requestUuid { result ->
                continuation.resume(result)
            }
        }

    /**
     * Initializes the client, then maps the DEFAULT config rather than a live status, and starts
     * an update with that result.
     */
    override suspend fun getProtectionState(): ProtectionStateDataModel {
        dataTrafficClient.initialize()

        return mapConfigToProtectionState(ProtectionStatusConfig.DEFAULT)
            .also { protectionState ->
                updateProtectionState(
                    protectionState = protectionState,
                    performCloudSync = true
                )
            }
    }

    /**
     * The denial check runs before the ordered when, whose first match wins. For example,
     * unregistered with denial stored gives UserDeniedVpnPermission even while initializing.
     * Registered, protected, isOnNet true and isOffNet false, with no earlier flag set, gives
     * InsideHomeProtected. Protected with both net flags true falls through to Suspended,
     * NoNetworkConnection, HotspotEnabled, or else Unprotected.
     */
    fun mapConfigToProtectionState(config: ProtectionStatusConfig): ProtectionStateDataModel {
        val monitorStatus = ProtectionStatusConfigToProtectionStateDataMapper.Input(
            config,
            primitivePersistenceDataAccessor.getBoolean(PersistenceKey.VpnPermissionDenied)
        )
        val status = monitorStatus.status
        // Prints every status flag to standard output on each mapping, including each listener
        // report.
        println(
            "=== Mobolize === ConfigToStateMapper: " + mapOf(
                "isUserDeniedVpnPermission" to monitorStatus.isUserDeniedVpnPermission,
                "isRegistered" to status.isRegistered,
                "isProtected" to status.isProtected,
                "isOnNet" to status.isOnNet,
                "isOffNet" to status.isOffNet,
                "isSuspended" to status.isSuspended,
                "isUserDisabled" to status.isUserDisabled,
                "isHotspotEnabled" to status.isHotspotEnabled,
                "isOtherVpnActive" to status.isOtherVpnActive,
                "hasNoNetworkConnection" to status.hasNoNetworkConnection,
                "isOtherVpnActive" to status.isOtherVpnActive,
                "isVpnProfileRevoked" to status.isVpnProfileRevoked,
                "isInitializing" to status.isInitializing
            )
        )

        if (!status.isRegistered && monitorStatus.isUserDeniedVpnPermission) {
            return ProtectionStateDataModel.UserDeniedVpnPermission
        }
        return when {
            status.isInitializing -> ProtectionStateDataModel.Initializing
            !status.isRegistered -> ProtectionStateDataModel.NotAvailable
            status.isUserDisabled -> ProtectionStateDataModel.Disabled
            status.isOtherVpnActive -> ProtectionStateDataModel.OtherVpnActive
            status.isVpnProfileRevoked -> ProtectionStateDataModel.IsVpnProfileRevoked
            status.isProtected && !status.isOnNet && status.isOffNet && !status.isUserDisabled -> ProtectionStateDataModel.JalroLioProtected
            status.isProtected && status.isOnNet && !status.isOffNet && !status.isUserDisabled -> ProtectionStateDataModel.InsideHomeProtected
            status.isSuspended -> ProtectionStateDataModel.Suspended
            status.hasNoNetworkConnection -> ProtectionStateDataModel.NoNetworkConnection
            status.isHotspotEnabled -> ProtectionStateDataModel.HotspotEnabled
            else -> ProtectionStateDataModel.Unprotected
        }
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        // The value is written under the key that mapConfigToProtectionState reads as the VPN
        // permission denial flag. Passing true makes a later unregistered status map to
        // UserDeniedVpnPermission.
        primitivePersistenceDataAccessor.putBoolean(
            PersistenceKey.VpnPermissionDenied,
            enabled
        )
    }

    /**
     * Suspends until the client reports a ControllerEnablementResult through its callback. The
     * same non-cancellable suspension rules as uuidResult apply.
     */
    override suspend fun updateDataTrafficControllerEnablement(enabled: Boolean): ControllerEnablementResult =
        suspendCoroutine { continuation ->
            dataTrafficClient.updateControllerEnablement { result ->
                continuation.resume(result)
            }
        }

    override suspend fun clearData() {
        // Delegates directly to the client and returns once its call does.
        dataTrafficClient.clear()
    }

    override suspend fun clearDataTrafficController() {
        dataTrafficClient.clearController()
    }

    override suspend fun release() {

    }

    /**
     * Suspends until the client's callback supplies the Boolean outcome of the report submission.
     */
    override suspend fun submitProblemReport(report: String): Boolean =
        suspendCoroutine { continuation ->
            dataTrafficClient.submitProblemReport(report) { result ->
                continuation.resume(result)
            }
        }

}
