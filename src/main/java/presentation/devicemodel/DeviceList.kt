/*
 * Groups motion detection devices for display, either under a header or without one; both variants
 * expose the list through the shared devices property.
 */
package presentation.devicemodel

sealed class DeviceList (open val devices : Collection<MotionDetectionDevicePresentationModel>){
    data class WithHeader(val header : DeviceListHeader, override val devices : Collection<MotionDetectionDevicePresentationModel>) : DeviceList(devices)
    data class WithoutHeader(override val devices : Collection<MotionDetectionDevicePresentationModel>) : DeviceList(devices)
}
