package devicelistmapper

import devices.presentation.DeviceItemPresentationModel

/**
 * Breaks ties of the wrapped comparator by putting a person's primary device first.
 */
class NameSortComparator<T : DeviceItemPresentationModel>(private val delegate: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        delegate.compare(o1, o2).takeIf { it != 0 } ?: compareValues(!o1.isPrimaryDevice, !o2.isPrimaryDevice)
}
