/*
 * Holds one snapshot of device attributes and writes it into a FormParams export, where every key
 * passes through the configuration's device-object allowlist. The nested Builder gathers nullable
 * values and hands them to the constructor, and fromJson reads an export back by walking every
 * DeviceKey into a Builder. isEmpty and hasNotificationsEnabled each call forJsonPut again, so
 * both reflect the allowlist at the moment they are called. The changed flag is set only from
 * outside and is never touched by serialization.
 */
package app.core

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.DeviceKey
import com.braze.models.IPutIntoJson
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.JsonUtils
import json.FormParams
import org.json.JSONException

class DeviceInfo(
    private val configurationProvider: BrazeConfigurationProvider,
    private val androidVersion: String?,
    private val carrier: String?,
    private val model: String?,
    private val localeAndLanguage: String?,
    private val timeZone: String?,
    private val resolution: String?,
    private val isNotificationsEnabled: Boolean?,
    private val isBackgroundRestricted: Boolean?,
    private val googleAdvertisingId: String?,
    private val isAdTrackingEnabled: Boolean?
) : IPutIntoJson<FormParams>, Exportable {

    /**
     * Each setter stores its value and returns the same Builder so calls can be chained, and any
     * field that is never set stays null.
     */
    class Builder(private val configurationProvider: BrazeConfigurationProvider) {
        private var androidVersion: String? = null
        private var carrier: String? = null
        private var model: String? = null
        private var locale: String? = null
        private var timeZone: String? = null
        private var resolution: String? = null
        private var notificationsEnabled: Boolean? = null
        private var isBackgroundRestricted: Boolean? = null
        private var googleAdvertisingId: String? = null
        private var adTrackingEnabled: Boolean? = null

        fun setAndroidVersion(androidVersion: String?): Builder {
            this.androidVersion = androidVersion
            return this
        }

        fun setCarrier(carrier: String?): Builder {
            this.carrier = carrier
            return this
        }

        fun setModel(model: String?): Builder {
            this.model = model
            return this
        }

        fun setLocale(localeLanguageAndCountry: String?): Builder {
            locale = localeLanguageAndCountry
            return this
        }

        fun setTimeZone(timeZoneId: String?): Builder {
            timeZone = timeZoneId
            return this
        }

        fun setResolution(resolution: String?): Builder {
            this.resolution = resolution
            return this
        }

        fun setNotificationsEnabled(notificationsEnabled: Boolean?): Builder {
            this.notificationsEnabled = notificationsEnabled
            return this
        }

        fun setIsBackgroundRestricted(isBackgroundRestricted: Boolean?): Builder {
            this.isBackgroundRestricted = isBackgroundRestricted
            return this
        }

        fun setGoogleAdvertisingId(googleAdvertisingId: String?): Builder {
            this.googleAdvertisingId = googleAdvertisingId
            return this
        }

        fun setAdTrackingEnabled(adTrackingEnabled: Boolean?): Builder {
            this.adTrackingEnabled = adTrackingEnabled
            return this
        }

        /**
         * Hands every collected value to the constructor in declaration order, with the locale
         * field becoming localeAndLanguage.
         */
        fun build(): DeviceInfo {
            return DeviceInfo(
                configurationProvider,
                androidVersion,
                carrier,
                model,
                locale,
                timeZone,
                resolution,
                notificationsEnabled,
                isBackgroundRestricted,
                googleAdvertisingId,
                adTrackingEnabled
            )
        }
    }

    /**
     * Set only through setChanged; nothing in this class reads it except the changed getter, so
     * callers decide when it goes true or false.
     */
    private var isChanged = false

    fun setChanged(changed: Boolean) {
        isChanged = changed
    }

    val changed: Boolean
        get() = isChanged

    /**
     * Builds a full export on every read, so it is true when nothing was put, including when the
     * allowlist is enabled but contains none of the keys written here.
     */
    override val isEmpty: Boolean
        get() = forJsonPut().length() == 0

    /**
     * Checks only that the key is present, not its value, so a stored false still returns true,
     * while a key blocked by the allowlist returns false.
     */
    fun hasNotificationsEnabled(): Boolean {
        return forJsonPut().has(DeviceKey.NOTIFICATIONS_ENABLED.key)
    }

    /**
     * Every field goes through addToExport, so a key missing from an enabled allowlist is left out
     * of the result.
     */
    override fun forJsonPut(): FormParams {
        val deviceJson = FormParams()
        try {
            // These seven keys are passed to addToExport even when their value is null; the three
            // fields below are passed only when they hold a value.
            addToExport(configurationProvider, deviceJson, DeviceKey.ANDROID_VERSION, androidVersion)
            addToExport(configurationProvider, deviceJson, DeviceKey.CARRIER, carrier)
            addToExport(configurationProvider, deviceJson, DeviceKey.MODEL, model)
            addToExport(configurationProvider, deviceJson, DeviceKey.RESOLUTION, resolution)
            addToExport(configurationProvider, deviceJson, DeviceKey.LOCALE, localeAndLanguage)
            addToExport(configurationProvider, deviceJson, DeviceKey.NOTIFICATIONS_ENABLED, isNotificationsEnabled)
            addToExport(configurationProvider, deviceJson, DeviceKey.IS_BACKGROUND_RESTRICTED, isBackgroundRestricted)
            // A blank or null advertising id and a blank or null time zone are left out, as is a
            // null ad tracking flag.
            if (!googleAdvertisingId.isNullOrBlank()) {
                addToExport(configurationProvider, deviceJson, DeviceKey.GOOGLE_ADVERTISING_ID, googleAdvertisingId)
            }
            if (isAdTrackingEnabled != null) {
                addToExport(configurationProvider, deviceJson, DeviceKey.AD_TRACKING_ENABLED, isAdTrackingEnabled)
            }
            if (!timeZone.isNullOrBlank()) {
                addToExport(configurationProvider, deviceJson, DeviceKey.TIMEZONE, timeZone)
            }
        } catch (e: JSONException) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to create device JSON." }
        }
        return deviceJson
    }

    companion object {

        @JvmStatic
        fun fromJson(configurationProvider: BrazeConfigurationProvider, jsonObject: FormParams): DeviceInfo {
            val builder = Builder(configurationProvider)
            for (key in DeviceKey.values()) {
                val jsonKey = key.key
                when (key) {
                    DeviceKey.TIMEZONE -> builder.setTimeZone(JsonUtils.getOptionalString(jsonObject, jsonKey))
                    DeviceKey.CARRIER -> builder.setCarrier(JsonUtils.getOptionalString(jsonObject, jsonKey))
                    DeviceKey.ANDROID_VERSION -> builder.setAndroidVersion(JsonUtils.getOptionalString(jsonObject, jsonKey))
                    DeviceKey.RESOLUTION -> builder.setResolution(JsonUtils.getOptionalString(jsonObject, jsonKey))
                    DeviceKey.LOCALE -> builder.setLocale(JsonUtils.getOptionalString(jsonObject, jsonKey))
                    DeviceKey.MODEL -> builder.setModel(JsonUtils.getOptionalString(jsonObject, jsonKey))
                    // The three boolean flags are set only when their key is present, so a missing
                    // key leaves them null. When the key is present, the fallback passed to
                    // optBoolean is true for notifications but false for background restriction
                    // and ad tracking.
                    DeviceKey.NOTIFICATIONS_ENABLED ->
                        if (jsonObject.has(jsonKey)) {
                            builder.setNotificationsEnabled(jsonObject.optBoolean(jsonKey, true))
                        }
                    DeviceKey.IS_BACKGROUND_RESTRICTED ->
                        if (jsonObject.has(jsonKey)) {
                            builder.setIsBackgroundRestricted(jsonObject.optBoolean(jsonKey, false))
                        }
                    DeviceKey.GOOGLE_ADVERTISING_ID -> builder.setGoogleAdvertisingId(JsonUtils.getOptionalString(jsonObject, jsonKey))
                    DeviceKey.AD_TRACKING_ENABLED ->
                        if (jsonObject.has(jsonKey)) {
                            builder.setAdTrackingEnabled(jsonObject.optBoolean(jsonKey, false))
                        }
                    else -> {}
                }
            }
            return builder.build()
        }

        /**
         * When the allowlist is enabled and does not contain exportKey, the value is logged and
         * skipped; otherwise it is put under the key's string. For example, with the allowlist
         * enabled and holding only MODEL, forJsonPut writes just the model key.
         */
        fun addToExport(configurationProvider: BrazeConfigurationProvider, deviceExport: FormParams, exportKey: DeviceKey, value: Any?) {
            if (configurationProvider.isDeviceObjectAllowlistEnabled &&
                !configurationProvider.deviceObjectAllowlist.contains(exportKey)) {
                brazelog(BrazeLogger.Priority.V) { "Not adding device key <$exportKey> to export due to allowlist restrictions." }
            } else {
                deviceExport.put(exportKey.key, value)
            }
        }
    }

}
