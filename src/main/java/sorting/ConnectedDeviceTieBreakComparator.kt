package sorting

import drasano.FlexConnectedDeviceDomainModel

// Breaks ties of the wrapped comparator by putting this phone, then a person's primary device, first.
class ConnectedDeviceTieBreakComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        comparator.compare(o1, o2).takeIf { it != 0 }
            ?: compareValuesBy(o1 as FlexConnectedDeviceDomainModel, o2 as FlexConnectedDeviceDomainModel, { !it.isCurrent }, { !it.isPrimary })
}
