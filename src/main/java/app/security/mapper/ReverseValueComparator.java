package app.security.mapper;

import java.util.Comparator;

import app.security.model.IpAddressPresentationModel;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts IP addresses newest first by creation time, with null times last.
 */
public final class ReverseValueComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((IpAddressPresentationModel) obj2).getCreatedAtInMilliseconds(), ((IpAddressPresentationModel) obj).getCreatedAtInMilliseconds());
    }
}
