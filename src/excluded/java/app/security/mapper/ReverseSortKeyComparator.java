/*
 * Orders WebsitePresentationModel items by sortKey, largest first.
 */
package app.security.mapper;

import java.util.Comparator;

import app.security.model.WebsitePresentationModel;
import kotlin.comparisons.ComparisonsKt;

public final class ReverseSortKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Swapping the arguments reverses the order; any other argument type throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((WebsitePresentationModel) b).sortKey, ((WebsitePresentationModel) a).sortKey);
    }
}
