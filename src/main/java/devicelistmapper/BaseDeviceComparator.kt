package devicelistmapper

import devices.presentation.DeviceItemPresentationModel

/**
 * First order of an online section of the device list: this phone first, then the other devices.
 */
class BaseDeviceComparator : Comparator<DeviceItemPresentationModel> {
    override fun compare(o1: DeviceItemPresentationModel, o2: DeviceItemPresentationModel): Int =
        compareValues(!o1.isCurrentDevice, !o2.isCurrentDevice)
}
