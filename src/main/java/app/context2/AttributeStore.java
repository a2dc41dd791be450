/*
 * Declares a map-like store whose entries are keyed by typed AttributeKey, so each key fixes the
 * type of the value read, written or removed.
 */
package app.context2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface AttributeStore {
    public abstract <T> T get(AttributeKey<T> attributeKey);

    public abstract <T> T getOrCompute(AttributeKey<T> attributeKey, Function0<? extends T> block);

    List<AttributeKey<?>> keys();

    public abstract <T> T remove(AttributeKey<T> attributeKey);

    public abstract <T> void set(AttributeKey<T> attributeKey, T value);

    boolean contains(AttributeKey<?> attributeKey);
}
