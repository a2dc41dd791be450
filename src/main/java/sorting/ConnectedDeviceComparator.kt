package sorting

import drasano.FlexConnectedDeviceDomainModel

// Puts connected (online) devices before offline ones.
class ConnectedDeviceComparator : Comparator<FlexConnectedDeviceDomainModel> {
    override fun compare(o1: FlexConnectedDeviceDomainModel, o2: FlexConnectedDeviceDomainModel): Int =
        compareValues(!o1.isOnline, !o2.isOnline)
}
