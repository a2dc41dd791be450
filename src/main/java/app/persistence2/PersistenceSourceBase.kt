/*
 * Serves configuration values read from primitive preferences. Each setting pairs an override flag
 * with a value key, and the two are combined into an overridden or a default configuration state.
 * Plain feature flags are read directly as booleans. A shared generic reader picks the accessor
 * from the value key's type. For keyed complex values it decodes stored JSON and falls back to the
 * key's default.
 */
package app.persistence2

import app.data.repository.KeyedValue
import app.data.repository.FeatureFlagKey
import app.data.repository.FloatPersistenceKey
import app.data.repository.AuthorizedNodesCountKey as IntKey
import app.data.repository.LongKey
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import configuration.ConfigurationState
import app.logging.logPersistenceError

abstract class PersistenceSourceBase(
    val primitivePersistenceAccessor: PrimitivePreferences
) : ConfigurationDataSource {

    override fun getLocationControlMode(): ConfigurationState<LocationControlModeDataModel> {
        return getConfigurationValue(LocationModeKey, LocationModeComplexKey)
    }

    override fun getStringSetting(): ConfigurationState<String> {
        return getConfigurationValue(SecondaryStringOverwriteEnabledKey, SecondaryStringValueKey)
    }

    override fun getStringPreference(): ConfigurationState<String> {
        return getConfigurationValue(PrimaryStringOverwriteEnabledKey, PrimaryStringValueKey)
    }

    override val isFeatureOneEnabled: Boolean
        get() = primitivePersistenceAccessor.getBoolean(TertiaryEnabledKey)

    override val isFeatureTwoEnabled: Boolean
        get() = primitivePersistenceAccessor.getBoolean(QuaternaryEnabledKey)

    override val isFeatureThreeEnabled: Boolean
        get() = primitivePersistenceAccessor.getBoolean(PrimaryEnabledKey)

    // Reads whether the value is overridden, then the stored value for the key,
    // falling back to the key's default for complex models.
    private inline fun <reified T> getConfigurationValue(
        overrideKey: FeatureFlagKey,
        valueKey: Any
    ): ConfigurationState<T> {
        // The override flag only chooses which state wraps the result; the value itself is read
        // the same way in both cases.
        val isOverridden = primitivePersistenceAccessor.getBoolean(overrideKey)
        // The first matching type branch wins, so a key is read by exactly one accessor.
        val value: Any? = when (valueKey) {
            is StringKey -> primitivePersistenceAccessor.getString(valueKey).toString()
            is FeatureFlagKey -> primitivePersistenceAccessor.getBoolean(valueKey)
            is FloatPersistenceKey -> primitivePersistenceAccessor.getFloat(valueKey)
            is LongKey -> primitivePersistenceAccessor.getLong(valueKey)
            is IntKey -> primitivePersistenceAccessor.getInt(valueKey)
            is KeyedValue<*> -> {
                // Complex values are stored as text under a dynamic string key built from the
                // keyed value's key.
                val storedValue = primitivePersistenceAccessor.primitivePersistenceAccessor.readText(StringKey.DynamicStringKey(valueKey.key))
                val model = if (storedValue != null) {
                    (try {
                        // The reified T lets the decoder target the caller's model type directly.
                        primitivePersistenceAccessor.jsonCoder.decode<T?>(storedValue)
                    } catch (e: Exception) {
                        // A decode failure is logged with the key and becomes null, so the key's
                        // default is used instead.
                        primitivePersistenceAccessor.logPersistenceError(valueKey.key, "Retrieving object from persistence", e)
                        null
                    }) ?: valueKey.defaultValue
                } else {
                    valueKey.defaultValue
                }
                // This throws IllegalStateException only when nothing usable was stored and the
                // key has no default either.
                checkNotNull(model) { "ComplexModelPersistenceKey should have a default: $valueKey" }
            }
            else -> error("Given primitive persistence key is not supported: $valueKey")
        }
        return if (isOverridden) {
            // Because T is reified, this cast is checked and throws ClassCastException on a
            // mismatch, such as a Boolean read for a String setting.
            ConfigurationState.OverriddenValue(value as T)
        } else {
            ConfigurationState.DefaultValue(value as T)
        }
    }
}
