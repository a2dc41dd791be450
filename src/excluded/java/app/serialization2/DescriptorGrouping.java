/*
 * Adapts class-to-codec entries to a Kotlin Grouping keyed by each codec's serial name, reading
 * the entries lazily from the wrapped iterable.
 */
package app.serialization2;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.Grouping;
import kotlin.reflect.KClass;

public final class DescriptorGrouping implements Grouping {
    public final Iterable<Map.Entry<? extends KClass<Object>, ? extends Codec<Object>>> entries;

    public DescriptorGrouping(Iterable<Map.Entry<? extends KClass<Object>, ? extends Codec<Object>>> entries) {
        this.entries = entries;
    }

    @Override // kotlin.collections.Grouping
    public final Object keyOf(Object entry) {
        // Entries whose codecs report the same serial name fall into one group; each entry must be
        // a Map.Entry holding a Codec or the casts fail.
        return ((Codec) ((Map.Entry) entry).getValue()).getDescriptor().serialName();
    }

    @Override // kotlin.collections.Grouping
    public final Iterator<Map.Entry<? extends KClass<Object>, ? extends Codec<Object>>> sourceIterator() {
        return this.entries.iterator();
    }
}
