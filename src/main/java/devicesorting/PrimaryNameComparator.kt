package devicesorting

import devices.presentation.DeviceItemPresentationModel

/**
 * First order of the device list: this phone first, then the other devices.
 */
class PrimaryNameComparator<T : DeviceItemPresentationModel> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(!o1.isCurrentDevice, !o2.isCurrentDevice)
}
