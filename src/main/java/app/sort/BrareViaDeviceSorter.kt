package app.sort

import network.domain2.BrareViaDeviceDomainModel

/**
 * Orders the devices offered for IP reservation by name, ignoring case (NameComparator).
 */
class BrareViaDeviceSorter {
    fun sort(devices: List<BrareViaDeviceDomainModel>): List<BrareViaDeviceDomainModel> =
        devices.sortedWith(NameComparator())
}
