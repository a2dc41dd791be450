/*
 * Runs node onboarding: it scans for nearby Bluetooth devices into an in-memory node cache, claims
 * a detected node through the remote source, then connects to the node over Bluetooth and writes a
 * serialized node configuration to it. The in-memory data source is the shared state.
 * startScanning adds detected nodes, claimUnclaimedNode and fetchNodes move nodes between
 * statuses, and getCachedNodes and findUnnamedNode read the Idle ones. write relies on that order:
 * connectBluetoothNode drops the Idle nodes, polls until an Idle node with a pairing token
 * appears, fetches its PIN, connects, and writes the configuration once the state is Success.
 * Waiting for a node to come online polls the remote source under a timeout.
 */
package com.galdenix.onboarding.data.repository

import bluetooth.callbacks.BluetoothPacketCallback
import app.bluetooth.model.BluetoothCallback
import app.bluetooth.model.BluetoothDeviceModel
import app.bluetooth.model.BluetoothManager2
import app.bluetooth.model.LogReceiver
import app.node.NodeBlePairingPinRequestDataModel as BlePairingPinRequest
import claimnode.ClaimNodeResponse
import com.galdenix.common.data.vallato.model.VallaToRequestData as ClaimNodeRequest
import cloudconfig.CloudConfigurationAccessor
import cloudconfiguration.isCallSupportEnabled
import com.galdenix.common.data.contract.device.BluetoothConnectionState
import com.galdenix.common.data.contract.exception.BluetoothDataException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.onboarding.data.model.MissingBluetoothTokenException
import com.galdenix.onboarding.domain.exception.NodeNotComingOnlineDomainException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.suspendCancellableCoroutine
import app.tracing.Logger2
import app.node.mapper2.NodeSummaryToDomainMapper
import app.node.domain.NodeConfiguration
import app.node.domain.NodeDomainModel
import com.galdenix.onboarding.data.datasource.NodeInMemoryDataSource as InMemoryDataSource
import nodedatasource.NodeDataSource as NodeDataSource2
import app.onboarding.model.DetectedNodeDataModel
import app.onboarding.model.NodeBluetoothDataModel
import app.onboarding.model.NodeProcessingStatus.CompletedStatus
import app.onboarding.model.NodeProcessingStatus.IdleStatus
import app.onboarding.model.NodeProcessingStatus.ProcessingFailed as ProcessingFailedStatus
import app.onboarding.model.NodeProcessingStatus.ProcessingStatus
import onboarding.claim.ClaimedNodeDomainModel
import onboarding.claim.DetectedNodeDomainModel
import onboarding.claim.NodeBluetoothDomainModel
import onboarding.claim.NodeClaimingResult
import onboarding.claim.PairingPinState
import onboarding.claim.WriteToNodeDomainModel
import node.mapping.AccessSettingsMapper
import node.mapping.BluetoothExceptionDataToDomainMapper
import node.mapping.ClaimNodeResponseMapper
import node.mapping.ClaimNodeResultToDataMapper
import node.mapping.DetectedNodeMapper
import node.mapping.NodeConfigurationDataMapper
import node.mapping.SignalStrengthNodeMapper
import onboardingrepository.NodeOnboardingRepository
import app.onboarding.ble.BluetoothOnboardingCallback
import onboardingsupport.ChatSupportFeatureKey
import onboardingsupport.ChatSupportUrlKey
import onboardingsupport.EmailSupportFeatureKey
import partner.PartnerDataRepositoryContract
import subscriptionsource.SubscriptionSource
import app.config.LegacyLinkKey
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException

/**
 * Both Bluetooth clients arrive as Lazy, so neither is created until a scan, connect or write
 * first reads its value.
 */
internal class JalneZoDataRepository(
    private val nodeRemoteSource: NodeDataSource2,
    private val nodeInMemoryDataSource: InMemoryDataSource,
    private val bluetoothDeviceClientProvider: Lazy<BluetoothManager2>,
    private val bluetoothCharacteristicClientProvider: Lazy<BluetoothPacketCallback>,
    private val partnerRepository: PartnerDataRepositoryContract,
    private val bluetoothDeviceToNodeBluetoothDomainMapper: AccessSettingsMapper,
    val bluetoothExceptionDataToDomainMapper: BluetoothExceptionDataToDomainMapper,
    private val claimNodeResponseDataToDomainMapper: ClaimNodeResponseMapper,
    private val detectedNodeDataToDomainMapper: DetectedNodeMapper,
    private val claimNodeResponseDomainToDataMapper: ClaimNodeResultToDataMapper,
    private val nodeConfigurationDomainToJsonStringMapper: NodeConfigurationDataMapper,
    private val nodeDetailsToNodeMapper: NodeSummaryToDomainMapper,
    private val detectedNodeDataToClaimedNodeDomainMapper: SignalStrengthNodeMapper,
    private val subscriptionSource: SubscriptionSource,
    private val logger: Logger2,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : NodeOnboardingRepository {

    /**
     * Reads the Lazy on every access, and the first access creates the client.
     */
    private val bluetoothDeviceClient: BluetoothManager2
        get() = bluetoothDeviceClientProvider.value

    /**
     * Makes a single check with no polling or timeout; waitForOnlineNode does the repeated checks.
     */
    override suspend fun isRemoteNodeOnline(): Boolean {
        return nodeRemoteSource.hasOnlineNode()
    }

    /**
     * Has no upper bound. It returns only once findUnnamedNode is non-null, polling every 200 ms,
     * and stops early only when the caller's coroutine is cancelled, since delay is cancellable.
     */
    override suspend fun waitForClaimedConnectableNode() {
        // Always waits at least once before checking for a connectable node
        do {
            delay(CHECK_FOR_NODE_DELAY)
        } while (findUnnamedNode() == null)
    }

    /**
     * MAX_WAITING_TIME is 120000 ms, so after two minutes without an online node this throws
     * NodeNotComingOnlineDomainException.
     */
    override suspend fun waitForOnlineNode() {
        waitForOnlineNodeWithTimeout(timeoutMillis = MAX_WAITING_TIME)
    }

    /**
     * Reads the same Idle nodes as getCachedNodes but maps them through a different mapper into
     * the claimed-node model.
     */
    override fun getClaimedNodes(): List<ClaimedNodeDomainModel> {
        return nodeInMemoryDataSource.getNodesByState(IdleStatus).map {
            detectedNodeDataToClaimedNodeDomainMapper.map(it)
        }
    }

    /**
     * A cold flow: each collection starts its own scan, emits one domain model per reported
     * device, and ends with the mapped domain exception when the scan reports an error.
     */
    override fun startScanning(): Flow<NodeBluetoothDomainModel> {
        return callbackFlow {
            val callback =
                object : LogReceiver {

                    override fun attach(bluetoothDevice: BluetoothDeviceModel) {
                        // A device found after the flow is closed is not saved or sent; the scan
                        // is stopped (addListener stops it) and the flow is closed instead.
                        if (isClosedForSend) {
                            bluetoothDeviceClient.addListener(this)
                            close()
                        } else {
                            // The cache stores this data model built from the raw device, while
                            // the collector receives a separately mapped domain model.
                            val nodeBluetooth = NodeBluetoothDataModel(
                                deviceIdentifier = bluetoothDevice.identifier,
                                beaconData = bluetoothDevice.broadcastedData,
                                signalStrength = bluetoothDevice.receivedSignalStrength
                            )
                            // The device is cached before it is emitted, so it stays in the cache
                            // even if trySend fails. If the cache write throws
                            // CancellationException or IllegalArgumentException, that device is
                            // dropped and scanning goes on.
                            try {
                                nodeInMemoryDataSource.addDetectedNode(
                                    nodeBluetooth
                                )
                                trySend(
                                    bluetoothDeviceToNodeBluetoothDomainMapper.map(
                                        bluetoothDevice
                                    )
                                )
                            } catch (e: CancellationException) {
                            } catch (e: IllegalArgumentException) {
                            } catch (t: Throwable) {
                                // Any other failure from caching or mapping ends the flow with
                                // that throwable, and awaitClose then runs its cleanup.
                                close(t)
                            }
                        }
                    }

                    // Only the first scan error closes the flow. Later errors arrive after
                    // isClosedForSend is true and are ignored.
                    override fun onScanError(bluetoothDataException: BluetoothDataException) {
                        if (!isClosedForSend) {
                            try {
                                close(
                                    bluetoothExceptionDataToDomainMapper.map(
                                        bluetoothDataException
                                    )
                                )
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                }
            // The scan is filtered to the single service UUID in PARTNER_ONBOARDING_SCANNING_UUID.
            // If subscribe throws synchronously, the flow is closed with the mapped error, and
            // awaitClose below still runs.
            try {
                bluetoothDeviceClient.subscribe(
                    listOf(PARTNER_ONBOARDING_SCANNING_UUID),
                    callback
                )
            } catch (e: BluetoothDataException) {
                close(
                    bluetoothExceptionDataToDomainMapper.map(
                        e
                    )
                )
            }
            // Runs when the collector stops or the flow is closed; addListener stops the scan.
            awaitClose {
                // Cancels the producer scope before the scan is stopped.
                cancel()
                bluetoothDeviceClient.addListener(callback)
            }
        }
    }

    /**
     * Clears the whole in-memory cache, including nodes in the Processing, Completed and failed
     * states, and makes no call to the Bluetooth client.
     */
    override fun stopScanning() {
        nodeInMemoryDataSource.clear()
    }

    /**
     * Sends the claim request first, then reads the support settings from cloud configuration at
     * the moment of the claim.
     */
    override suspend fun claimNode(nodeId: String): NodeClaimingResult {
        val claimNodeDataModel =
            nodeRemoteSource.claimNode(
                ClaimNodeRequest(
                    serialNumber = nodeId
                )
            )
        // Contact support counts as enabled if any one of call, email or chat support is on. For
        // example, call off, email off and chat on gives true.
        val isContactUsEnabled =
            cloudConfigurationAccessor.isCallSupportEnabled() || cloudConfigurationAccessor.getBoolean(EmailSupportFeatureKey)
                    || cloudConfigurationAccessor.getBoolean(ChatSupportFeatureKey)

        // The mapper receives both the combined flag and each channel's own flag and address, so
        // it can tell which support channels to offer.
        val result = claimNodeResponseDataToDomainMapper.map(
            ClaimNodeResponseMapper.MapperInput(
                claimNodeResponse = claimNodeDataModel,
                isContactSupportEnabled = isContactUsEnabled,
                isCallSupportEnabled = cloudConfigurationAccessor.isCallSupportEnabled(),
                supportPhoneNumber = cloudConfigurationAccessor.getString(LegacyLinkKey.CallUsNumberKey.INSTANCE),
                isSupportEmailEnabled = cloudConfigurationAccessor.getBoolean(EmailSupportFeatureKey),
                supportEmail = cloudConfigurationAccessor.getString(LegacyLinkKey.ContactUsEmailKey.INSTANCE),
                chatSupportEnabled = cloudConfigurationAccessor.getBoolean(ChatSupportFeatureKey),
                chatSupportUrl = cloudConfigurationAccessor.getString(ChatSupportUrlKey)
            )
        )

        // These run one after the other only once mapping has succeeded. If either throws, the
        // exception propagates and the mapped result is not returned, although the remote claim
        // has already been made.
        partnerRepository.identifyPartner()
        subscriptionSource.refresh()

        return result
    }

    /**
     * Picks the first node in the Processing state and returns null when there is none, without
     * making any network call.
     */
    override suspend fun claimUnclaimedNode(): NodeClaimingResult? {
        val unclaimedNode =
            nodeInMemoryDataSource.getNodesByState(ProcessingStatus).firstOrNull()

        // The node is set to Completed before the network call. While the claim is in flight it no
        // longer matches ProcessingStatus, so another call to this method does not pick the same
        // node.
        unclaimedNode?.let { detectedNode ->

            nodeInMemoryDataSource.updateNodeState(detectedNode, CompletedStatus)

            // Only NoInternetConnectionDomainException puts the node back into processing before
            // rethrowing. Any other exception leaves it in the Completed state.
            val nodeClaimingResult = try {
                claimNode(nodeId = detectedNode.nodeId)
            } catch (e: NoInternetConnectionDomainException) {
                nodeInMemoryDataSource.markNodeProcessing(detectedNode)
                throw e
            }

            // Maps the domain result back to the data model so the outcome can be handled by type.
            when (val claimNodeResponse =
                claimNodeResponseDomainToDataMapper.toData(nodeClaimingResult)) {
                is ClaimNodeResponse.Failure -> {
                    // Stores the claim exception inside the failed status, so the reason stays
                    // with the cached node.
                    nodeInMemoryDataSource.updateNodeState(
                        detectedNode,
                        ProcessingFailedStatus(claimNodeResponse.nodeClaimingException)
                    )
                }

                is ClaimNodeResponse.Unclaimed -> {
                    // The claimed node returns to Idle, and each id in the response is written as
                    // an Idle placeholder with an empty nickname and no Bluetooth or security
                    // data. Because of that, findUnnamedNode never selects these placeholders.
                    nodeInMemoryDataSource.updateNodeState(detectedNode, IdleStatus)
                    claimNodeResponse.nodeIds.forEach { nodeId ->
                        nodeInMemoryDataSource.updateNodeState(
                            DetectedNodeDataModel(
                                nodeId = nodeId,
                                status = IdleStatus,
                                bluetoothDeviceIdentifier = null,
                                bleSecurityInformation = null,
                                signalStrength = null,
                                nodeNickname = ""
                            ),
                            state = IdleStatus
                        )
                    }
                }

                else -> Unit
            }
            // For every other response type the node stays Completed, and the domain result is
            // returned unchanged.
            return nodeClaimingResult
        }

        return null
    }

    /**
     * PinRequested and Failure pass through untouched. Success triggers the characteristic write
     * and is re-emitted only after the write completes. A failed write becomes a Failure value
     * instead of ending the flow.
     */
    override suspend fun write(nodeConfiguration: NodeConfiguration): Flow<PairingPinState> {
        return connectBluetoothNode().map { connectionState ->
            when (connectionState) {
                is PairingPinState.Failure, is PairingPinState.PinRequested -> connectionState
                is PairingPinState.Success -> try {
                    writeCharacteristic(
                        WriteToNodeDomainModel(
                            bluetoothIdentifier = connectionState.deviceIdentifier,
                            nodeConfiguration = nodeConfiguration
                        )
                    )
                    connectionState
                } catch (e: Throwable) {
                    PairingPinState.Failure(e)
                }
            }
        }
    }

    /**
     * The whole sequence runs inside the producer block, so it starts again for each collection.
     * The flow ends when the device disconnects, when an error closes it, or when the collector
     * stops.
     */
    private suspend fun connectBluetoothNode(): Flow<PairingPinState> {
        return callbackFlow {
            // Removes every Idle node currently cached, so the wait below is satisfied only by a
            // node added to the cache after this point.
            getCachedNodes().forEach { node ->
                nodeInMemoryDataSource.removeNode(node.nodeId)
            }

            // This wait has no timeout, so the flow stays silent until a node with a pairing token
            // is cached.
            waitForClaimedConnectableNode()

            val detectedNodeDataModel = findUnnamedNode()

            // The node can disappear between the wait and this second lookup. In that case,
            // throwing here fails the flow with the mapped exception.
            if (detectedNodeDataModel == null) {
                throw bluetoothExceptionDataToDomainMapper.map(
                    BluetoothDataException(
                        100
                    )
                )
            }

            // If the node is already connected, the flow closes with a mapped error carrying the
            // Bluetooth identifier, or an empty name, and returns before any PIN fetch or connect.
            // Closing first matters: callbackFlow fails if its block returns while the channel is
            // still open.
            if (bluetoothDeviceClient.isConnected(detectedNodeDataModel.nodeId)) {
                close(
                    bluetoothExceptionDataToDomainMapper.map(
                        BluetoothDataException(
                            errorCode = 104,
                            deviceName = detectedNodeDataModel.bluetoothDeviceIdentifier
                                ?: ""
                        )
                    )
                )
                return@callbackFlow
            }
            // The PIN is fetched from the remote source before connecting, and it throws
            // MissingBluetoothTokenException if the node or its security data is gone.
            val pin = fetchBlePairingPin(detectedNodeDataModel.nodeId)
            // Falls back to an empty string when the cached node has no Bluetooth identifier, and
            // that value is used for both connect and disconnect.
            val deviceIdentifier = detectedNodeDataModel.bluetoothDeviceIdentifier ?: ""
            // Converts connection callbacks into pairing states: CONNECTING gives PinRequested,
            // CONNECTED gives Success, DISCONNECTED ends the flow normally, and other states are
            // ignored.
            val callback = object : BluetoothCallback {
                override fun onError(bluetoothDataException: BluetoothDataException) {
                    if (!isClosedForSend) close(
                        bluetoothExceptionDataToDomainMapper.map(
                            bluetoothDataException
                        )
                    )
                }

                override fun onConnectionStateChanged(
                    deviceIdentifier: String,
                    state: BluetoothConnectionState
                ) {
                    // Once the flow is closed, later state changes are dropped instead of being
                    // sent to a closed channel.
                    if (isClosedForSend) return
                    when (state) {
                        BluetoothConnectionState.CONNECTING -> {
                            trySend(
                                PairingPinState.PinRequested(
                                    pin = pin
                                )
                            )
                        }

                        BluetoothConnectionState.CONNECTED -> {
                            // Inside this callback, deviceIdentifier is the callback parameter,
                            // which shadows the outer value. Success therefore carries the
                            // identifier reported by the client, and write later uses it as the
                            // write target.
                            trySend(
                                PairingPinState.Success(
                                    deviceIdentifier = deviceIdentifier,
                                    pin = pin
                                )
                            )
                        }

                        // A disconnect closes the flow without an error, so collectors of write
                        // see normal completion.
                        BluetoothConnectionState.DISCONNECTED -> {
                            close()
                        }

                        else -> Unit
                    }
                }
            }
            // The PIN fetched above goes to connect and is also sent in the PinRequested and
            // Success states.
            bluetoothDeviceClient.connect(deviceIdentifier, callback, pin)

            // Disconnects with the same identifier and callback used for connect, both when the
            // flow closes and when the collector cancels.
            awaitClose {
                bluetoothDeviceClient.disconnect(
                    deviceIdentifier,
                    callback
                )
            }
        }
    }

    /**
     * Each remote node is upserted into the cache as Idle, keeping its nickname but with no
     * pairing token, and the mapped list is returned in remote order.
     */
    override suspend fun fetchNodes(): List<NodeDomainModel> {
        val remoteNodes = nodeRemoteSource.getRemoteNodes()
        val nodeConfigurations = remoteNodes.map { nodeDetailsToNodeMapper.map(it) }
        nodeConfigurations.forEach { node ->
            nodeInMemoryDataSource.updateNodeState(
                DetectedNodeDataModel(
                    nodeId = node.id,
                    status = IdleStatus,
                    bluetoothDeviceIdentifier = null,
                    bleSecurityInformation = null,
                    signalStrength = null,
                    nodeNickname = node.nickname
                ),
                state = IdleStatus
            )
        }
        return nodeConfigurations
    }

    // First cached node that carries a non-empty BLE pairing token
    fun findUnnamedNode(): DetectedNodeDomainModel? {
        return getCachedNodes()
            .firstOrNull {
                // A missing security record, a null token and an empty token all evaluate to
                // false.
                it.bleSecurityInformation?.blePairingToken?.isNotEmpty() ?: false
            }
    }

    /**
     * Suspends until the BluetoothOnboardingCallback, which is handed the continuation, resumes
     * it. A BluetoothDataException thrown while starting the write resumes the continuation with
     * the mapped domain exception instead.
     */
    private suspend fun writeCharacteristic(nodeCharacteristicDomainModel: WriteToNodeDomainModel) {
        suspendCancellableCoroutine { continuation ->
            val callback = BluetoothOnboardingCallback(
                continuation = continuation,
                jalneZoDataRepository = this
            )
            try {
                val serializedData = nodeConfigurationDomainToJsonStringMapper.toData(
                    nodeCharacteristicDomainModel.nodeConfiguration
                )
                // The complete serialized configuration is written to the debug log.
                logger.d("Writing characteristic value: $serializedData")
                // encodeToByteArray sends the JSON string as UTF-8 bytes.
                bluetoothCharacteristicClientProvider.value.onPacket(
                    nodeCharacteristicDomainModel.bluetoothIdentifier,
                    serializedData.encodeToByteArray(),
                    callback
                )
            } catch (e: BluetoothDataException) {
                continuation.resumeWithException(
                    exception = bluetoothExceptionDataToDomainMapper.map(
                        e
                    )
                )
            }
        }
    }

    /**
     * Needs a cached node with security information. The node's pairing token is sent to the
     * remote source, and the returned PIN is stored back as outOfBoxSsId next to the same token
     * before it is returned.
     */
    private suspend fun fetchBlePairingPin(nodeId: String): String {
        val detectedNode = nodeInMemoryDataSource.findNode(nodeId)
            ?: throw MissingBluetoothTokenException()
        val bluetoothSecurityInformation = detectedNode.bleSecurityInformation
            ?: throw MissingBluetoothTokenException()

        val pairingPinDataModel =
            nodeRemoteSource.getBlePairingPin(
                BlePairingPinRequest(
                    nodeId = nodeId,
                    blePairingToken = bluetoothSecurityInformation.blePairingToken
                )
            )

        nodeInMemoryDataSource.updateBleSecurityInformation(
            nodeId = nodeId,
            bleToken = bluetoothSecurityInformation.blePairingToken,
            outOfBoxSsId = pairingPinDataModel.blePairingPin
        )

        return pairingPinDataModel.blePairingPin
    }

    /**
     * TimeoutCancellationException is caught here and rethrown as the domain exception with the
     * original as its cause, so callers see a failure rather than a cancellation.
     */
    suspend fun waitForOnlineNodeWithTimeout(timeoutMillis: Long) {
        try {
            withTimeout(timeoutMillis) {
                awaitNodeOnline()
            }
        } catch (e: TimeoutCancellationException) {
            throw NodeNotComingOnlineDomainException(e)
        }
    }

    /**
     * The first check runs at once, and the rest follow every 2000 ms. Under the two-minute limit
     * that allows about 60 checks.
     */
    private suspend fun awaitNodeOnline() {
        while (!nodeRemoteSource.hasOnlineNode()) {
            delay(NODE_ONLINE_POLL_INTERVAL)
        }
    }

    /**
     * Only Idle nodes are returned. Nodes in the Processing, Completed or failed states are
     * excluded.
     */
    fun getCachedNodes(): List<DetectedNodeDomainModel> {
        return nodeInMemoryDataSource.getNodesByState(IdleStatus).map {
            detectedNodeDataToDomainMapper.map(it)
        }
    }

    /**
     * All the durations are in milliseconds.
     */
    private companion object {
        const val CHECK_FOR_NODE_DELAY = 200L
        const val NODE_ONLINE_POLL_INTERVAL = 2000L
        const val MAX_WAITING_TIME = 120000L
        /**
         * Used as the only service filter passed to subscribe in startScanning.
         */
        const val PARTNER_ONBOARDING_SCANNING_UUID = "0000fe71-0000-1000-8000-00805f9b34fb"
    }
}
