package app.motion.remote

import app.motion.ModifyMotionDetectionDeviceDataModel
import app.motion6.DetectionDevice
import app.motion6.DeviceInfo

/**
 * The location's devices as motion sensing sees them, and the devices picked to sense motion, read
 * from and written to the cloud.
 */
interface MotionRemoteSource {
    suspend fun getDevices(): Collection<DeviceInfo>

    suspend fun getDetectionDevices(): List<DetectionDevice>

    suspend fun modifyMotionDetectionDevices(modifyDevices: List<ModifyMotionDetectionDeviceDataModel>)

    suspend fun getDevice(deviceId: String): DeviceInfo
}
