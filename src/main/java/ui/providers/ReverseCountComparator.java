package ui.providers;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import models.SortableItem;

/**
 * Orders SortableItem values by sortKey, largest first; any other element type throws
 * ClassCastException.
 */
public final class ReverseCountComparator<T> implements Comparator {
    // Arguments are swapped to sort in descending order
    @Override
    public final int compare(Object first, Object second) {
        // compareValues puts null before non-null, so with swapped arguments null keys end up
        // last.
        return ComparisonsKt.compareValues(((SortableItem) second).sortKey, ((SortableItem) first).sortKey);
    }
}
