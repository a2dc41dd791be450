package app.preferences2

import android.content.SharedPreferences

// The preferences are accepted but not kept.
class PreferencesHolder(preferences: SharedPreferences)
