/*
 * Orders IpAddressPresentationModel items by creation time, newest first.
 */
package app.security.mapper;

import java.util.Comparator;

import app.security.model.IpAddressPresentationModel;
import kotlin.comparisons.ComparisonsKt;

public final class ReverseValueComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Swapping the arguments reverses the natural order; compareValues ranks nulls lowest, so
        // any null times come last.
        return ComparisonsKt.compareValues(((IpAddressPresentationModel) second).getCreatedAtInMilliseconds(), ((IpAddressPresentationModel) first).getCreatedAtInMilliseconds());
    }
}
