package timeoutpreference

import app.data.repository.FeatureFlagKey

/** Preference keys of the location timeout. */
sealed class TimeoutPreferenceKey(key: String) : FeatureFlagKey(key, false) {

    object BASIC_MODE : TimeoutPreferenceKey("timeoutBasicMode")
}
