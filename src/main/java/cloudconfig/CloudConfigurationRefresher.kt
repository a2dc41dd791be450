package cloudconfig

/**
 * Asks the remote configuration service for fresh values.
 */
interface CloudConfigurationRefresher {
    fun refreshConfiguration()
}
