/*
 * Stores a residential debug configuration in primitive preferences and rebuilds it from them.
 * Plain flags map straight to boolean keys. Each ConfigurationState field is stored as a boolean
 * "overridden" key next to its value, and complex values are stored as JSON strings. Loading reads
 * these keys back: the auto sign-in model is decoded here, and the other fields come from
 * base-class getters. All reads and writes go through the one PrimitivePreferences passed to the
 * constructor.
 */
package wifi.debug.persistence

import configuration.ConfigurationState
import app.config.residential.ResidentialDebugConfigurationDataModel
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey
import app.logging.logPersistenceError
import app.persistence2.AutoSignInComplexKey
import app.persistence2.AutoSignInKey
import app.persistence2.LocationModeComplexKey
import app.persistence2.LocationModeKey
import app.persistence2.PersistenceSourceBase
import app.persistence2.PrimaryEnabledKey
import app.persistence2.PrimaryStringOverwriteEnabledKey
import app.persistence2.PrimaryStringValueKey
import app.persistence2.QuaternaryEnabledKey
import app.persistence2.QuinaryEnabledKey
import app.persistence2.SecondaryEnabledKey
import app.persistence2.SecondaryStringOverwriteEnabledKey
import app.persistence2.SecondaryStringValueKey
import app.persistence2.TertiaryEnabledKey
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import wifi.debug.model.DebugAutoSignInDataModel
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Implements DebugConfigurationSource on top of PersistenceSourceBase. The injected accessor is
 * used both directly and through its inner primitivePersistenceAccessor.
 */
class DebugConfigurationStore(
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) : PersistenceSourceBase(primitivePersistenceDataAccessor), DebugConfigurationSource {

    /**
     * Builds the model from the stored keys. It does not write anything, so calling it repeatedly
     * returns the same result until saveConfigurations runs.
     */
    override fun loadConfigurations(): ResidentialDebugConfigurationDataModel {
        return ResidentialDebugConfigurationDataModel(
            isMasterSettingEnabled = isFeatureThreeEnabled,
            cloudEnvironmentConfigurationState = getStringPreference(),
            locationControlModeConfiguration = getLocationControlMode(),
            overrideAccessTokenConfigurationState = getStringSetting(),
            limitedAccessTokenRefreshingEnabled = primitivePersistenceDataAccessor.getBoolean(SecondaryEnabledKey),
            isUpsellBasicServiceLevel = primitivePersistenceDataAccessor.getBoolean(TertiaryEnabledKey),
            isBelleTraEnabled = primitivePersistenceDataAccessor.getBoolean(QuaternaryEnabledKey),
            isTorreNixMiroNexEnabled = primitivePersistenceDataAccessor.getBoolean(QuinaryEnabledKey),
            autoSignInState = run {
                // This flag only picks the wrapper (OverriddenValue or DefaultValue). The model
                // inside is decoded the same way in both cases.
                val isAutoSignInOverridden = primitivePersistenceDataAccessor.getBoolean(AutoSignInKey)
                // The auto sign-in model is stored as JSON under a string key; fall back to the key's default.
                val storedAutoSignIn = primitivePersistenceDataAccessor.primitivePersistenceAccessor
                    .readText(StringKey.DynamicStringKey(AutoSignInComplexKey.key))
                // A missing key skips decoding and uses AutoSignInComplexKey.defaultValue.
                val autoSignIn = if (storedAutoSignIn != null) {
                    try {
                        val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                        try {
                            val json = Json { ignoreUnknownKeys = true }
                            // ignoreUnknownKeys lets stored JSON that has extra fields still
                            // decode. Because the target type is nullable, a stored literal null
                            // decodes to null, and the elvis below then replaces it with the
                            // default.
                            json.decodeFromString<DebugAutoSignInDataModel?>(storedAutoSignIn)
                        } catch (e: Exception) {
                            // A decode failure is logged here and rethrown wrapped in
                            // JsonCoderDataException. The outer catch then logs it a second time.
                            primitivePersistenceDataAccessor.logPersistenceError(AutoSignInComplexKey.key, "Decoding object", e)
                            throw JsonCoderDataException(e)
                        }
                    } catch (e: Exception) {
                        // Any failure in the inner block ends here. It is logged with a retrieval
                        // message, and the result becomes null.
                        primitivePersistenceDataAccessor.logPersistenceError(
                            AutoSignInComplexKey.key,
                            "Retrieving object from persistence",
                            e
                        )
                        // This null falls through the elvis to the key's default. As a result,
                        // corrupt stored JSON reads the same as an absent value.
                        null
                    } ?: AutoSignInComplexKey.defaultValue
                } else {
                    AutoSignInComplexKey.defaultValue
                }
                // Throws IllegalStateException only if the stored value and the key's default are
                // both null.
                checkNotNull(autoSignIn) {
                    "ComplexModelPersistenceKey should have a default: $AutoSignInComplexKey"
                }
                // Example: with AutoSignInKey true and valid stored JSON, the result is
                // OverriddenValue(decoded model). With the key false and no JSON, it is
                // DefaultValue(default model).
                if (isAutoSignInOverridden) {
                    ConfigurationState.OverriddenValue(autoSignIn)
                } else {
                    ConfigurationState.DefaultValue(autoSignIn)
                }
            }
        )
    }

    /**
     * Writes each field in a fixed order. An encoding exception stops the method partway, so keys
     * written before it keep their new values and keys after it keep their old ones.
     */
    override fun saveConfigurations(configurations: ResidentialDebugConfigurationDataModel) {
        primitivePersistenceDataAccessor.putBoolean(PrimaryEnabledKey, configurations.isMasterSettingEnabled)

        // Only OverriddenValue and DefaultValue write anything. Any other state leaves both the
        // flag and the value key as they were.
        when (val cloudEnv = configurations.cloudEnvironmentConfigurationState) {
            is ConfigurationState.OverriddenValue -> {
                primitivePersistenceDataAccessor.putBoolean(PrimaryStringOverwriteEnabledKey, true)
                // The string is written in both branches. The only difference is the flag.
                primitivePersistenceDataAccessor.putString(PrimaryStringValueKey, cloudEnv.value)
            }
            is ConfigurationState.DefaultValue -> {
                primitivePersistenceDataAccessor.primitivePersistenceAccessor.putBoolean(PrimaryStringOverwriteEnabledKey, false)
                // In the default branch the value is still stored, so it is kept alongside the
                // cleared flag.
                primitivePersistenceDataAccessor.putString(PrimaryStringValueKey, cloudEnv.value)
            }
            else -> {
                // No-op
            }
        }
        // Complex values are serialized to JSON and stored under a string key.
        when (val location = configurations.locationControlModeConfiguration) {
            is ConfigurationState.OverriddenValue -> {
                // The flag is set before encoding. If encoding throws, this flag stays true and
                // none of the later fields are saved.
                primitivePersistenceDataAccessor.putBoolean(LocationModeKey, true)
                val value = location.value
                val storage = primitivePersistenceDataAccessor.primitivePersistenceAccessor
                val key = StringKey.DynamicStringKey(LocationModeComplexKey.key)
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                val json = try {
                    // Encoding uses the default Json instance, while loadConfigurations decodes
                    // with ignoreUnknownKeys.
                    Json.encodeToString<LocationControlModeDataModel>(value)
                } catch (e: Exception) {
                    // The exception is wrapped in JsonCoderDataException and thrown, so a
                    // model that cannot be encoded aborts the save before putString runs and
                    // leaves the earlier JSON in place.
                    throw JsonCoderDataException(e)
                }
                storage.putString(key, json)
            }
            is ConfigurationState.DefaultValue -> {
                // Clears the override flag but still stores the model's JSON, so the value is kept
                // under LocationModeComplexKey.
                primitivePersistenceDataAccessor.primitivePersistenceAccessor.putBoolean(LocationModeKey, false)
                val value = location.value
                val storage = primitivePersistenceDataAccessor.primitivePersistenceAccessor
                val key = StringKey.DynamicStringKey(LocationModeComplexKey.key)
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                val json = try {
                    Json.encodeToString<LocationControlModeDataModel>(value)
                } catch (e: Exception) {
                    throw JsonCoderDataException(e)
                }
                storage.putString(key, json)
            }
            else -> {
                // No-op
            }
        }
        // The access-token state follows the same pattern as the cloud environment: a flag under
        // SecondaryStringOverwriteEnabledKey and the string under SecondaryStringValueKey.
        when (val bypass = configurations.overrideAccessTokenConfigurationState) {
            is ConfigurationState.OverriddenValue -> {
                primitivePersistenceDataAccessor.putBoolean(SecondaryStringOverwriteEnabledKey, true)
                primitivePersistenceDataAccessor.putString(SecondaryStringValueKey, bypass.value)
            }
            is ConfigurationState.DefaultValue -> {
                primitivePersistenceDataAccessor.primitivePersistenceAccessor.putBoolean(SecondaryStringOverwriteEnabledKey, false)
                primitivePersistenceDataAccessor.putString(SecondaryStringValueKey, bypass.value)
            }
            else -> {
                // No-op
            }
        }
        // These booleans are written unconditionally, with no override flag. They are read back
        // one-to-one in loadConfigurations.
        primitivePersistenceDataAccessor.putBoolean(SecondaryEnabledKey, configurations.limitedAccessTokenRefreshingEnabled)
        primitivePersistenceDataAccessor.putBoolean(TertiaryEnabledKey, configurations.isUpsellBasicServiceLevel)
        primitivePersistenceDataAccessor.putBoolean(QuaternaryEnabledKey, configurations.isBelleTraEnabled)
        primitivePersistenceDataAccessor.putBoolean(
            QuinaryEnabledKey,
            configurations.isTorreNixMiroNexEnabled
        )
        // Produces the AutoSignInKey flag and the JSON under AutoSignInComplexKey.
        // loadConfigurations reads both back to rebuild autoSignInState.
        when (val bypassSignIn = configurations.autoSignInState) {
            is ConfigurationState.OverriddenValue -> {
                // A true flag makes loadConfigurations wrap the decoded model in OverriddenValue.
                primitivePersistenceDataAccessor.putBoolean(AutoSignInKey, true)
                val value = bypassSignIn.value
                val storage = primitivePersistenceDataAccessor.primitivePersistenceAccessor
                val key = StringKey.DynamicStringKey(AutoSignInComplexKey.key)
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                val json = try {
                    Json.encodeToString<DebugAutoSignInDataModel>(value)
                } catch (e: Exception) {
                    throw JsonCoderDataException(e)
                }
                storage.putString(key, json)
            }
            is ConfigurationState.DefaultValue -> {
                // A false flag makes loadConfigurations return DefaultValue. The JSON is still
                // written so the model survives a later load.
                primitivePersistenceDataAccessor.primitivePersistenceAccessor.putBoolean(AutoSignInKey, false)
                val value = bypassSignIn.value
                val storage = primitivePersistenceDataAccessor.primitivePersistenceAccessor
                val key = StringKey.DynamicStringKey(AutoSignInComplexKey.key)
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                val json = try {
                    // If the model cannot be encoded, the exception wraps it and leaves
                    // AutoSignInKey already cleared while the earlier JSON stays in place.
                    Json.encodeToString<DebugAutoSignInDataModel>(value)
                } catch (e: Exception) {
                    throw JsonCoderDataException(e)
                }
                storage.putString(key, json)
            }
            else -> {
                // No-op
            }
        }
    }

}
