/*
 * Comparator that keeps the delegate's order and only breaks its ties by name, lowercased with
 * Locale.ROOT so the result does not depend on the device locale; "router" and "Router" then still
 * compare equal.
 */
package app.sorting

import devices.presentation.DeviceItemPresentationModel
import java.util.Comparator
import java.util.Locale
import kotlin.comparisons.compareValues

class CaseInsensitiveSecondaryComparator<T : DeviceItemPresentationModel>(@JvmField val delegate: Comparator<T>) :
    Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        var cmp = delegate.compare(o1, o2)
        if (cmp == 0) {
            cmp = compareValues(
                o1.name.lowercase(Locale.ROOT),
                o2.name.lowercase(Locale.ROOT)
            )
        }
        return cmp
    }
}
