package monitoring

/**
 * The time span whose traffic the monitoring details cover (the screen's filter chips; the data
 * layer sends it as the request's period).
 */
sealed class CategoryTypeDomain {
    object AllDevices : CategoryTypeDomain()

    object OnlineDevices : CategoryTypeDomain()

    object OfflineDevices : CategoryTypeDomain()
}
