package timeoutpreference

import app.data.repository.FeatureFlagKey

/** Preference keys of the location timeout. */
sealed class TimeoutPreferenceKey(key: String, defaultEnabled: Boolean = false) : FeatureFlagKey(key, defaultEnabled) {

    object BASIC_MODE : TimeoutPreferenceKey("timeoutBasicMode")

    /** Whether the timeout card's first-time hint still applies; true until the user opens the timeout settings from it. */
    object FIRST_TIME_EXPERIENCE : TimeoutPreferenceKey("timeoutFirstTimeExperience", true)
}
