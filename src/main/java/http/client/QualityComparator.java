/*
 * Sorts Pairs by their Float second value, highest first.
 */
package http.client;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class QualityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped to give descending order, so a pair holding 0.9 sorts before
        // one holding 0.5.
        return ComparisonsKt.compareValues((Float) ((Pair) second).getSecond(), (Float) ((Pair) first).getSecond());
    }
}
