/*
 * Comparator that orders DeviceDomainModel objects by first-connected timestamp, latest first;
 * other element types fail with a ClassCastException.
 */
package app.sort2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.device.models.DeviceDomainModel;

public final class FieldDescendingComparator<T> implements Comparator {
    // Arguments are swapped so that newer timestamps sort first.
    @Override
    public final int compare(final Object deviceDomainModel1, final Object deviceDomainModel2) {
        // Kotlin's compareValues ranks null lowest, so with the swapped arguments a device with no
        // timestamp sorts after every dated one.
        return ComparisonsKt.compareValues(((DeviceDomainModel) deviceDomainModel2).getFirstConnectedAtTimestamp(), ((DeviceDomainModel) deviceDomainModel1).getFirstConnectedAtTimestamp());
    }
}
