/*
 * Wraps a comparator and breaks its ties by comparing the items' names in lowercase. Both items
 * must be DeviceItemPresentationModel, or the casts throw ClassCastException.
 */
package app.destination3

import devices.presentation.DeviceItemPresentationModel

internal class LabelFallbackComparator<T>(private val delegate: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        var result = delegate.compare(o1, o2)
        if (result == 0) {
            result = compareValues(
                (o1 as DeviceItemPresentationModel).name.lowercase(),
                (o2 as DeviceItemPresentationModel).name.lowercase()
            )
        }
        return result
    }
}
