/*
 * Orders Charset values ascending by CharsetPriorities.priority.
 */
package http.client;

import java.nio.charset.Charset;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import charsets.CharsetPriorities;

public final class CharsetPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // compareValues ranks a null priority before any non-null one, so priorities 1 and 3 give
        // a negative result.
        return ComparisonsKt.compareValues(CharsetPriorities.priority((Charset) first), CharsetPriorities.priority((Charset) second));
    }
}
