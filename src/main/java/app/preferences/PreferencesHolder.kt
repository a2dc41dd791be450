/*
 * Class whose only constructor parameter is a SharedPreferences instance.
 */
package app.preferences

import android.content.SharedPreferences

class PreferencesHolder constructor(
    preferences: SharedPreferences
)
