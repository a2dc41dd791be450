package app.data.repository;

/**
 * Type-safe `put` / `get` by key.
 */
public interface TypedStore {

    <T extends FeatureCapabilityOutput>
    void put(PersistableValue<? extends T> key, T value);

    <T extends FeatureCapabilityOutput>
    T get(PersistableValue<? extends T> key);
}
