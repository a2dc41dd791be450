package sorting

import drasano.FlexConnectedDeviceDomainModel

// Breaks ties of the wrapped comparator by the person name, ignoring case.
class CaseInsensitiveTieBreakComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {

    /**
     * Returns the wrapped comparator's result unless it is zero; only then compares person names
     * lowercased. Throws ClassCastException if elements aren't FlexConnectedDeviceDomainModel.
     */
    override fun compare(o1: T, o2: T): Int =
        comparator.compare(o1, o2).takeIf { it != 0 }
            ?: compareValues(
                (o1 as FlexConnectedDeviceDomainModel).personName.lowercase(),
                (o2 as FlexConnectedDeviceDomainModel).personName.lowercase()
            )
}
