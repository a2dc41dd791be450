/*
 * Adapts MapFieldLite values to the y_2 operations: e and h expose the argument as a Map, c reads
 * field a of an x_2, f sums a size over all entries, g and b read and clear the flag b, a merges
 * one map into another, and d returns MapFieldLite.c.d(). Every method casts its Object arguments,
 * so a value of another type throws ClassCastException.
 */
package com.google.protobuf;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class z_2 implements y_2 {
    @Override // com.google.protobuf.y_2
    public Map<?, ?> e(Object obj) {
        return (MapFieldLite) obj;
    }

    @Override // com.google.protobuf.y_2
    public x_2.a_2<?, ?> c(Object obj) {
        return ((x_2) obj).a;
    }

    @Override // com.google.protobuf.y_2
    public int f(int i, Object obj, Object obj2) {
        int i2 = 0;
        MapFieldLite mapFieldLite = (MapFieldLite) obj;
        x_2 mapEntryLite = (x_2) obj2;
        // An empty map returns 0 here, so obj2 may be null in that case; requireNonNull below only
        // fails once there is an entry to size.
        if (!(!mapFieldLite.isEmpty())) {
            return 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) mapFieldLite.entrySet()) {
            int p0 = CodedOutputStream.p0(i);
            Object key = entry.getKey();
            Object value = entry.getValue();
            Objects.requireNonNull(mapEntryLite);
            int a2 = x_2.a(mapEntryLite.a, key, value);
            // Each entry adds p0(i) + r0(a2) + a2 to the running total; for example, with p0(i) =
            // 1, a2 = 5 and r0(5) = 1, that entry adds 7.
            i2 = CodedOutputStream.r0(a2) + a2 + p0 + i2;
        }
        return i2;
    }

    @Override // com.google.protobuf.y_2
    public boolean g(Object obj) {
        return !((MapFieldLite) obj).b;
    }

    @Override // com.google.protobuf.y_2
    public Object b(Object obj) {
        ((MapFieldLite) obj).b = false;
        return obj;
    }

    @Override // com.google.protobuf.y_2
    public Object a(Object obj, Object obj2) {
        MapFieldLite mapFieldLite = (MapFieldLite) obj;
        MapFieldLite mapFieldLite2 = (MapFieldLite) obj2;
        // An empty obj2 returns obj unchanged. Otherwise obj is replaced by its d() when its b is
        // false, c() runs before the merge, and by Map.putAll a key present in both maps ends up
        // with obj2's value.
        if (!mapFieldLite2.isEmpty()) {
            if (!mapFieldLite.b) {
                mapFieldLite = mapFieldLite.d();
            }
            mapFieldLite.c();
            if (!mapFieldLite2.isEmpty()) {
                mapFieldLite.putAll(mapFieldLite2);
            }
        }
        return mapFieldLite;
    }

    @Override // com.google.protobuf.y_2
    public Object d() {
        return MapFieldLite.c.d();
    }

    @Override // com.google.protobuf.y_2
    public Map<?, ?> h(Object obj) {
        return (MapFieldLite) obj;
    }
}
