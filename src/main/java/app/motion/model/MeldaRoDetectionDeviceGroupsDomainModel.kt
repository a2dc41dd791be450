/*
 * Splits detection devices into stationary and portable collections of the same type.
 */
package app.motion.model

data class MeldaRoDetectionDeviceGroupsDomainModel(
    val stationaryDevices: Collection<MeldaRoDetectionDeviceDomainModel>,
    val portableDevices: Collection<MeldaRoDetectionDeviceDomainModel>
)
