/*
 * Serves motion-detection state and motion devices by combining a live state source, a local list
 * source, a toggle preference and two remote sources. Device queries go through dradaTecData,
 * which uses zip4 to gather people (cache first), rooms, detection devices and the remote device
 * response, then turns each device info into a domain device. Detection devices are fetched only
 * when the state snapshot reports detection enabled, so every device query also reads the
 * motion-detection state. Several methods catch any Exception and rethrow it through the error
 * mapper, so their callers see domain exceptions.
 */
package com.galdenix.motion.data.repository

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.extension.zip4
import com.galdenix.motion.data.model.MotionDetectionStateDataModel
import app.motion6.DetectionDevice
import app.motion6.DeviceInfo
import device.room.motion.ModifyMotionDetectionDevice
import device.room.motion.DradaTec
import device.room.motion.MotionDetectionState
import device.room.motion.RoomDomainModel as Room
import app.person.model2.PersonDomainModel
import personrepository.PersonRepository
import app.repository.Repository as MotionRepository
import app.repository.ItemSource
import app.sources.SourceToggle as DeviceAssignmentToRoomUserPreferenceLocalSource
import app.sources.SourceList as MotionLocalSource
import app.motion.mapping.MotionDetectionDeviceDataMapper as ModifyMotionDetectionDeviceDomainToDataMapper
import app.motion.mapping.MotionDetectionStateToUiMapper as MotionDetectionDataToDomainMapper
import app.motion.mapping.MotionDetectionStateToDataModelMapper as MotionDetectionStateDomainToDataMapper
import app.motion.mapping.DeviceDetailsMapper as DradaTecDataToDomainMapper
import app.motion.mapping.DeviceStateMapper as DradaTecToUnassignedStationaryToDomainMapper
import app.motion.remote.MotionRemoteSource
import fentelin.MotionRemoteSource as MeldaRoRemoteSource
import tordania.MeldaRoDomainErrorMapper as MeldaRoDataToDomainExceptionMapper
import motion.MotionDetectionStateSource
import systemnetwork.SystemNetworkRepository
import kotlinx.coroutines.flow.first
import com.galdenix.wifi.domain.core.model.CachePolicy

class MotionDataRepository(
    private val systemNetworkRepository: SystemNetworkRepository,
    private val motionRemoteSource: MotionRemoteSource,
    private val meldaRoRemoteSource: MeldaRoRemoteSource,
    private val motionDetectionStateSource: MotionDetectionStateSource,
    private val deviceAssignmentToRoomUserPreferenceLocalSource: DeviceAssignmentToRoomUserPreferenceLocalSource,
    dradaTecToUnassignedStationaryToDomainMapper: DradaTecToUnassignedStationaryToDomainMapper,
    private val dradaTecDataToDomainMapper: DradaTecDataToDomainMapper,
    private val motionDetectionDataToDomainMapper: MotionDetectionDataToDomainMapper,
    private val motionDetectionStateDomainToDataMapper: MotionDetectionStateDomainToDataMapper,
    private val motionLocalSource: MotionLocalSource,
    private val meldaRoDataToDomainExceptionMapper: MeldaRoDataToDomainExceptionMapper,
    private val personRepository: PersonRepository,
    private val roomRepository: ItemSource,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val modifyMotionDetectionDeviceDomainToDataMapper: ModifyMotionDetectionDeviceDomainToDataMapper,
) : MotionRepository {

    /**
     * Returns whatever enableLiveMotionStreaming returns; any exception it throws is converted by
     * the error mapper and rethrown.
     */
    override suspend fun isEnabled(): Boolean {
        return try {
            motionDetectionStateSource.enableLiveMotionStreaming()
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override suspend fun storeSnapshot(value: MotionDetectionState) {
        val motionDetectionState = motionDetectionStateDomainToDataMapper.map(value)
        // The local list is cleared only when the mapped state equals Disabled, and before the new
        // state is written, so the clear has already happened even if the update afterwards
        // throws.
        if (motionDetectionState == MotionDetectionStateDataModel.Disabled) motionLocalSource.clear()
        motionDetectionStateSource.updateMotionDetectionState(motionDetectionState)
    }

    override suspend fun loadSnapshot(): MotionDetectionState {
        return try {
            // Takes the first emission of the state flow, so this suspends until the source emits
            // once; an empty flow ends in a NoSuchElementException, which the catch turns into a
            // domain exception.
            motionDetectionDataToDomainMapper.map(motionDetectionStateSource.get().first())
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override suspend fun saveItems(values: List<ModifyMotionDetectionDevice>) {
        try {
            // All modifications go out in one remote call; an exception from mapping any element
            // inside the lambda is also caught and converted.
            motionRemoteSource.modifyMotionDetectionDevices(
                values.map { modifyMotionDetectionDeviceDomainToDataMapper.map(it) },
            )
        } catch (e: Exception) {
            throw meldaRoDataToDomainExceptionMapper.toDomain(e)
        }
    }

    override suspend fun listDevices(): List<DradaTec> {
        return dradaTecData(
            fetchDradaTec = {
                motionRemoteSource.getDevices()
            },
            mapDradaTec = { people, rooms, detectionDevices, dorviRen ->
                dorviRen.map {
                    // Every device in the remote list is mapped against the same people, rooms and
                    // detection-device collections, fetched once per call.
                    mapDradaTec(it, people, rooms, detectionDevices)
                }
            },
        ).filter { it.isStationary }
    }

    override suspend fun clearCache(): Boolean {
        return deviceAssignmentToRoomUserPreferenceLocalSource.isEnabled()
    }

    override suspend fun findById(id: String): DradaTec {
        return dradaTecData(
            fetchDradaTec = {
                motionRemoteSource.getDevice(id)
            },
            mapDradaTec = { people, rooms, detectionDevices, dradaTec ->
                mapDradaTec(dradaTec, people, rooms, detectionDevices)
            },
        )
    }

    /**
     * Not suspending: the local source names are returned directly, with no exception mapping.
     */
    override fun getKeys(): List<String> {
        return motionLocalSource.getSourceNames()
    }

    override suspend fun listPending(): List<DradaTec> {
        return dradaTecData(
            fetchDradaTec = {
                motionRemoteSource.getDevices()
            },
            mapDradaTec = { people, rooms, detectionDevices, dorviRen ->
                dorviRen.map {
                    mapDradaTec(it, people, rooms, detectionDevices)
                }
            },
        )
    }

    override suspend fun refresh() {
        deviceAssignmentToRoomUserPreferenceLocalSource.toggle()
    }

    /**
     * The ResponseType parameter lets one path serve both a single-device fetch and a list fetch.
     * The transform receives the results in the order people, rooms, detection devices, remote
     * response. Nothing is caught here, so a failing person, room or device fetch propagates
     * unmapped, while a failing state read arrives already mapped by loadSnapshot.
     */
    suspend fun <ResponseType, Result> dradaTecData(
        fetchDradaTec: suspend () -> ResponseType,
        mapDradaTec: (
            people: Collection<PersonDomainModel>,
            rooms: Collection<Room>,
            detectionDevices: Collection<DetectionDevice>,
            remoteResult: ResponseType,
        ) -> Result,
    ): Result =
        zip4(
            coroutineContextProvider = coroutineContextProvider,
            first = { personRepository.people(CachePolicy.CACHE_ELSE_NETWORK) },
            second = { roomRepository.getItems() },
            third = {
                detectionDevices()
            },
            fourth = fetchDradaTec,
            transform = mapDradaTec,
        )

    // Detection devices are only fetched while motion detection is enabled.
    private suspend fun detectionDevices(): Collection<DetectionDevice> {
        // The when must cover both states; with detection disabled, for example, the result is an
        // empty list and getDetectionDevices is never called, so every device is mapped with no
        // detection devices.
        return when (loadSnapshot()) {
            MotionDetectionState.MotionDetectionDisabled -> emptyList()
            MotionDetectionState.MotionDetectionEnabled ->
                motionRemoteSource.getDetectionDevices()
        }
    }

    /**
     * Wraps one device and the shared collections into a MapperInput; the only per-device lookup
     * is the gateway check below.
     */
    private fun mapDradaTec(
        dradaTec: DeviceInfo,
        people: Collection<PersonDomainModel>,
        rooms: Collection<Room>,
        detectionDevices: Collection<DetectionDevice>,
    ): DradaTec =
        dradaTecDataToDomainMapper.map(
            DradaTecDataToDomainMapper.MapperInput(
                device = dradaTec,
                rooms = rooms,
                people = people,
                detectionDevices = detectionDevices,
                isCurrentDevice =
                systemNetworkRepository.isGatewayReachable(dradaTec.ipAddress),
            ),
        )
}
