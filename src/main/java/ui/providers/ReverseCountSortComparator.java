/*
 * Comparator over SortableItem objects that orders them by sortKey from largest to smallest.
 */
package ui.providers;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import models.SortableItem;

public final class ReverseCountSortComparator<T> implements Comparator {
    // Arguments are swapped to sort in descending order
    @Override
    public final int compare(Object first, Object second) {
        // Null sortKeys sort last; arguments that are not SortableItem throw ClassCastException.
        return ComparisonsKt.compareValues(((SortableItem) second).sortKey, ((SortableItem) first).sortKey);
    }
}
