/*
 * Reads and writes typed keys in one SharedPreferences, each key object supplying its name and the
 * default returned when nothing is stored. Every write opens its own edit block, so each put is a
 * separate commit. Legacy string reads move the first old value found to the current key.
 */
package app.prefs2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.data.repository.AuthorizedNodesCountKey
import app.data.repository.FeatureFlagKey
import app.data.repository.FloatPersistenceKey
import app.data.repository.LegacyStringKey
import app.data.repository.LongKey
import app.data.repository.PreferenceStore as PersistenceStore
import app.data.repository.StringKey

/**
 * Default implementation of [PersistenceStore] that persists data using [SharedPreferences].
 */
class PreferenceStore(private val preferences: SharedPreferences) : PersistenceStore {
    override fun readLong(longKey: LongKey) = preferences.getLong(longKey.key, longKey.defaultValue)

    override fun hasBoolean(booleanKey: FeatureFlagKey) = preferences.getBoolean(booleanKey.key, booleanKey.defaultEnabled)

    override fun putInt(integerKey: AuthorizedNodesCountKey, value: Int) {
        preferences.edit {
            putInt(integerKey.key, value)
        }
    }

    override fun putFloat(floatKey: FloatPersistenceKey, value: Float) {
        preferences.edit {
            putFloat(floatKey.key, value)
        }
    }

    override fun readInt(integerKey: AuthorizedNodesCountKey) = preferences.getInt(integerKey.key, integerKey.defaultValue)

    override fun readFloat(floatKey: FloatPersistenceKey) = preferences.getFloat(floatKey.key, floatKey.defaultValue)

    override fun putLong(longKey: LongKey, value: Long) {
        preferences.edit {
            putLong(longKey.key, value)
        }
    }

    override fun putBoolean(booleanKey: FeatureFlagKey, value: Boolean) {
        preferences.edit {
            putBoolean(booleanKey.key, value)
        }
    }

    override fun putString(stringKey: StringKey, value: String) {
        preferences.edit {
            putString(stringKey.key, value)
        }
    }

    /**
     * getString's result is nullable, so the key's default also covers a null result.
     */
    override fun readText(stringKey: StringKey) = preferences.getString(stringKey.key, stringKey.defaultValue)
        ?: stringKey.defaultValue

    // Falls back to the legacy keys and copies the first value found to the default key.
    override fun readString(stringKey: LegacyStringKey): String? {
        val value = readText(stringKey.defaultKey)
        // A value differing from the default is returned directly; a stored value equal to the
        // default still triggers the legacy lookup.
        if (value != stringKey.defaultKey.defaultValue) return value

        for (key in stringKey.legacyKeys) {
            // stringKey.key is the default here, so a legacy key counts as found only when its
            // value differs from it.
            val legacyValue = preferences.getString(key, stringKey.key)
            if (legacyValue != stringKey.key) {
                // Copying to the current key makes later reads skip this loop; a null value is
                // stored as empty.
                putString(stringKey.defaultKey, legacyValue.orEmpty())
                return legacyValue
            }
        }
        return null
    }

    /**
     * Removes every entry in this preferences file, not just the keys this class knows.
     */
    override fun clear() {
        preferences.edit {
            clear()
        }
    }

    override fun remove(key: String) {
        preferences.edit {
            remove(key)
        }
    }
}
