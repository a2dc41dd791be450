package app.homedashboard2

import app.settings.category.SecurityCategory

/**
 * The home sections stored per location: the regular list (what the features allow) and the
 * personalised one (the user's order and hidden flags); members of HomeDashboardLocalDataSource.
 */
interface HomeDashboardDataSource {
    fun saveUserPreferences(userPreferences: List<SecurityCategory>, locationId: String)

    fun saveUserPreferencesSuspend(userPreferences: List<SecurityCategory>, locationId: String)

    fun getUserPreferences(locationId: String): List<SecurityCategory>

    fun getCachedUserPreferences(locationId: String): List<SecurityCategory>
}
