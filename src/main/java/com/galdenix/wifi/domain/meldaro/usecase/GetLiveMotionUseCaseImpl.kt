/*
 * Streams live motion readings and turns each one into a LiveMotion whose source is matched
 * against nodes, devices and rooms loaded once beforehand. executeContinuously first builds a
 * Result snapshot of the three lists, then collects the repository's motion flow through
 * LiveMotionCollector. The collector looks up each reading's id and passes the built item to the
 * callback. Flow errors are sorted three ways: initialization failures are rethrown, cancellation
 * and no-internet end the stream quietly, and anything else is wrapped as a decoding error.
 * onStart starts live motion in the repository and unsubscribe ends the subscription.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.analytics.events.SelsaDexEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.base.extension.zip3
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.core.model.exception.LiveMotionDecodingException
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException
import app.device.models.DeviceDomainModel
import app.device.models.RoomState
import app.network.access.DeviceRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.motion.model.LiveMotion
import motionmodel.LiveMotionData
import app.motion.model.MotionIntensityItem
import app.motion.model.MotionSelection
import motionrepository.MeldaRoRepository
import fentelin.mapping.FenteLinMappers
import app.node.domain.NodeDetailsDomainModel
import nodes.NodeRepository
import roommodel.Room
import app.repository.ItemSource
import java.util.concurrent.CancellationException

@Suppress("LongParameterList")
internal class GetLiveMotionUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    private val nodeRepository: NodeRepository,
    private val deviceRepository: DeviceRepository,
    private val fenteLinDeterminator: FenteLinMappers,
    private val roomRepository: ItemSource,
    coroutineContextProvider: CoroutineDispatchers
) : GetLiveMotionUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        input: Unit,
        resultCallback: (LiveMotion?) -> Unit
    ) {
        val onLiveMotion: (LiveMotion) -> Unit = resultCallback
        // The three lists are fetched and combined before the subscription starts, and they are
        // never reloaded, so a node or device added later shows as unknown until execution
        // restarts.
        val liveMotionResult = coroutineContextProvider.zip3(
            { nodeRepository.nodesDetails() },
            { deviceRepository.getDevices() },
            { roomRepository.getItems() }
        ) { nodes, devices, rooms ->
            Result(
                nodes = nodes,
                devices = devices,
                rooms = rooms
            )
        }
        // catch sees only failures from the upstream flow, not from the collector; returning Unit
        // here completes the flow normally, so the stream simply stops emitting.
        meldaRoRepository.subscribeLiveMotion().catch {
            when (it) {
                is MeldaRoInitializationDomainException -> throw it

                is CancellationException, is NoInternetConnectionDomainException -> Unit

                else -> throw LiveMotionDecodingException(it)
            }
        }.collect(LiveMotionCollector(liveMotionResult, onLiveMotion))
    }


    /**
     * Starts live motion in the repository, separately from the subscription made in
     * executeContinuously.
     */
    override fun onStart() {
        meldaRoRepository.startLiveMotion()
    }

    override fun unsubscribe() {
        meldaRoRepository.unsubscribeLiveMotion()
    }

    /**
     * Snapshot of the lookup lists that each reading is matched against.
     */
    data class Result(
        val nodes: List<NodeDetailsDomainModel>,
        val devices: List<DeviceDomainModel>,
        val rooms: List<Room>
    )

    inner class LiveMotionCollector(
        private val liveMotionResult: Result,
        private val onLiveMotion: (LiveMotion) -> Unit
    ) : FlowCollector<LiveMotionData> {

        // Inserts a colon before every second character, e.g. "aabbcc" -> "aa:bb:cc"
        private fun String.toMACAddress(): String {
            // Each inserted colon shifts later positions by one, which insertedCount corrects: for
            // "aabbcc", index 2 inserts at 2 giving "aa:bbcc", then index 4 inserts at 5 giving
            // "aa:bb:cc". An odd length such as "abc" gives "ab:c", and an empty string comes back
            // unchanged.
            val builder = StringBuilder(this)
            var insertedCount = 0
            for (index in indices step 2) {
                if (index != 0) {
                    builder.insert(index + insertedCount, ":")
                    insertedCount++
                }
            }
            return builder.toString()
        }

        override suspend fun emit(value: LiveMotionData) {
            val nodes = liveMotionResult.nodes
            val devices = liveMotionResult.devices
            val rooms = liveMotionResult.rooms
            val macAddress = value.fenteLinId.toMACAddress()
            // Matching order is node first (by raw id or any of its five radio MACs), then device
            // by MAC, then an empty selection; comparisons are exact string equality, so letter
            // case must match.
            val motionSelection = nodes.firstOrNull {
                it.id == value.fenteLinId ||
                        it.radioMacAddress24 == macAddress ||
                        it.radioMacAddress50L == macAddress ||
                        it.radioMacAddress50U == macAddress ||
                        it.radioMacAddress50 == macAddress ||
                        it.radioMacAddress60 == macAddress
            }?.let { node ->
                MotionSelection.SelectedNode(node)
            } ?: devices.firstOrNull { it.macAddress == macAddress }
                ?.let { device ->
                    MotionSelection.SelectedDevice(device)
                } ?: MotionSelection.EmptySelection.also {
                // An analytics event is sent for every reading whose source is not found, so
                // repeated readings from one unknown id report repeatedly.
                globalAnalyticsReporter().report(
                    SelsaDexEvent.UnknownSource(
                        value.fenteLinId
                    )
                )
            }
            onLiveMotion(
                LiveMotion(
                    isMotionDetected = value.isMotionDetected,
                    source = when (motionSelection) {
                        is MotionSelection.SelectedNode -> MotionIntensityItem.NodeItem(
                            id = motionSelection.node.id,
                            name = motionSelection.node.name,
                            motionIntensity = value.motionIntensity
                        )
                        is MotionSelection.SelectedDevice -> {
                            val device = motionSelection.device
                            val roomState = device.roomAssignment
                            // A device's stored room id is replaced with the room's name taken
                            // from the snapshot.
                            val mappedRoomState = if (roomState is RoomState.Room) {
                                // A device whose room id is absent from the loaded room list is
                                // shown without a room.
                                rooms.firstOrNull { it.roomId == roomState.id }
                                    ?.let { RoomState.Room(it.roomName) } ?: RoomState.NoRoom
                            } else {
                                // Any room assignment that is not RoomState.Room also ends up as
                                // NoRoom.
                                RoomState.NoRoom
                            }
                            MotionIntensityItem.DeviceItem(
                                device.macAddress,
                                device.name,
                                device.iconResourceName,
                                device.isConnected,
                                mappedRoomState,
                                value.motionIntensity
                            )
                        }
                        // The raw, unformatted id is kept so the unknown source can still be told
                        // apart.
                        MotionSelection.EmptySelection -> MotionIntensityItem.UnknownItem(
                            id = value.fenteLinId,
                            motionIntensity = value.motionIntensity
                        )
                    }
                )
            )
        }

    }

}
