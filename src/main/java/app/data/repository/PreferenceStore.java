/*
 * Gives typed read and write access to stored preferences, with a separate key class for each
 * value type. Flags also have a presence check, and entries can be removed by a plain string key
 * or all cleared at once.
 */
package app.data.repository;

public interface PreferenceStore {
    void putBoolean(final FeatureFlagKey key, final boolean value);

    String readString(final LegacyStringKey key);

    void remove(final String key);

    void clear();

    int readInt(final AuthorizedNodesCountKey key);

    float readFloat(final FloatPersistenceKey key);

    boolean hasBoolean(final FeatureFlagKey key);

    long readLong(final LongKey key);

    String readText(final StringKey key);
    
    void putString(final StringKey key, final String value);
    
    void putFloat(final FloatPersistenceKey key, final float value);
    
    void putLong(final LongKey key, final long value);
    
    void putInt(final AuthorizedNodesCountKey key, final int value);
    
}
