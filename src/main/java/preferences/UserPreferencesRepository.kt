package preferences

/** When the user last dismissed the network connectivity notification (implemented by PreferencesTimestampRepository). */
interface UserPreferencesRepository {
    fun setNetworkConnectivityNotificationDismissedAt(timestamp: Long)
    fun getNetworkConnectivityNotificationDismissedAt(): Long
}
