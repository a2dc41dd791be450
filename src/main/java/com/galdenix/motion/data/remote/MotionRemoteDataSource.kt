/*
 * Adapts the device and motion network services to the data layer, where each call fetches API
 * models and passes them through an injected mapper to get data models. Listing and fetching
 * single devices use the device service. Listing and modifying motion-detection devices use the
 * motion service. Only the modify call translates failures, rethrowing whatever the error mapper
 * returns.
 */
package com.galdenix.motion.data.remote

import com.galdenix.wifi.data.device.remote.DeviceService
import mapperext.mapWith
import app.motion6.DetectionDevice
import app.motion6.DeviceInfo
import app.motion.ModifyMotionDetectionDeviceDataModel as MotionDetectionDeviceData
import app.motion.mapping.DetectionDeviceMapper
import app.motion.mapping.DeviceApiModelMapper
import app.motion.mapping.ModifyMotionDetectionDeviceListToApiMapper
import app.motion.mapping.MotionDetectionStateToMotionMapper as MotionDetectionStateRequestDataToApiMapper
import app.motion.remote.MotionRemoteSource
import tordania.MeldaRoInitializationErrorMapper

internal class MotionRemoteDataSource(
    private val deviceService: DeviceService,
    private val motionService: MotionService,
    motionDetectionStateRequestDataToApiMapper: MotionDetectionStateRequestDataToApiMapper,
    private val deviceToDradaTecApiToDataMapper: DeviceApiModelMapper,
    private val meldaRoApiToDataExceptionMapper: MeldaRoInitializationErrorMapper,
    private val motionDetectionDeviceApiToDataMapper: DetectionDeviceMapper,
    private val modifyMotionDetectionDevicesRequestDataToApiMapper: ModifyMotionDetectionDeviceListToApiMapper,
) : MotionRemoteSource {

    /**
     * Maps every API device in the response one by one, and any service error propagates
     * untranslated.
     */
    override suspend fun getDevices(): Collection<DeviceInfo> {
        return deviceService.devices().devices
            .map(deviceToDradaTecApiToDataMapper::map)
    }

    override suspend fun getDetectionDevices(): List<DetectionDevice> {
        return motionService.motionDetectionDevices().devices.map(motionDetectionDeviceApiToDataMapper::map)
    }

    /**
     * The request mapper turns the whole list into a single API request, so one service call
     * covers all devices.
     */
    override suspend fun modifyMotionDetectionDevices(modifyDevices: List<MotionDetectionDeviceData>) {
        try {
            motionService.modifyMotionDetectionDevices(
                modifyMotionDetectionDevicesRequestDataToApiMapper.map(modifyDevices)
            )
        } catch (exception: Throwable) {
            // Because the mapping step sits inside the try, a mapping failure is translated too,
            // and the thrown value is the mapper's result rather than the original exception.
            throw meldaRoApiToDataExceptionMapper.map(exception)
        }
    }

    /**
     * The single-device lookup uses the same mapper as getDevices, so both return the same
     * DeviceInfo shape.
     */
    override suspend fun getDevice(deviceId: String): DeviceInfo {
        return deviceService.device(deviceId)
            .mapWith(deviceToDradaTecApiToDataMapper)
    }
}
