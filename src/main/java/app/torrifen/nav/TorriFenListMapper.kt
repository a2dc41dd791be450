/*
 * Builds a grouped device list. extractHeaders yields sorted headers for assigned models, and the
 * section builders gather matching devices behind a header. A section with no devices comes back
 * empty, so no bare header is produced.
 */
package app.torrifen.nav

import app.device.assignment.AssignedDeviceItem
import app.devices.model2.AssignableDevicePresentationModel

class TorriFenListMapper() {

    /**
     * Models with an empty assignedId are dropped. The sorted set keeps the first header of any
     * group whose titles match ignoring case, so "Ann" and "ann" yield one header even when their
     * ids differ.
     */
    fun extractHeaders(input: Collection<AssignableDevicePresentationModel>): Set<AssignedDeviceItem.AssignedDevicesHeader> =
        input.filter { it.assignedId.isNotEmpty() }
            .map { it -> AssignedDeviceItem.AssignedDevicesHeader(it.assignedId, it.assignedName) }
            .toSortedSet(AssignedHeaderComparator())

    /**
     * A device matches when its personId equals the header's personId. Matching devices keep their
     * input order after the header.
     */
    fun buildHeaderSection(
        assignedDevicesHeader: AssignedDeviceItem.AssignedDevicesHeader,
        devices: Collection<AssignedDeviceItem.Device>
    ): List<AssignedDeviceItem> =
        devices.filter { it.personId == assignedDevicesHeader.personId }
            .takeIf(List<AssignedDeviceItem.Device>::isNotEmpty)
            ?.let { it ->
                listOf(assignedDevicesHeader) + it
            } ?: emptyList()

    /**
     * Devices with an empty personId count as unassigned and keep their input order after the
     * shared header.
     */
    fun buildUnassignedSection(devices: Collection<AssignedDeviceItem.Device>): List<AssignedDeviceItem> =
        devices.filter { it.personId.isEmpty() }
            .takeIf(List<AssignedDeviceItem.Device>::isNotEmpty)
            ?.let { it ->
                listOf(AssignedDeviceItem.UnassignedCategoryHeader) + it
            } ?: emptyList()

    /**
     * Puts the given header first, followed by the devices in their order.
     */
    fun createDevicesListWithHeader(
        header: AssignedDeviceItem,
        devices: List<AssignedDeviceItem.Device>
    ): List<AssignedDeviceItem> = listOf(header) + devices

    private class AssignedHeaderComparator : Comparator<AssignedDeviceItem.AssignedDevicesHeader> {

        override fun compare(
            o1: AssignedDeviceItem.AssignedDevicesHeader,
            o2: AssignedDeviceItem.AssignedDevicesHeader
        ): Int {
            // Kotlin's lowercase uses the invariant locale, so "bob" sorts before "Carl".
            val first = o1.title.lowercase()
            val second = o2.title.lowercase()

            return first.compareTo(second)
        }
    }
}
